/*
 * Handles a click on a family member row by selecting that member through
 * MyFamilyListAdapter.dispatchSelectMember, then reporting the click to
 * ViewOnClickListenerAspectj. The join-point static part is built once at class load and reused by
 * every click.
 */
package com.brarilin.adapter;

import android.view.View;

import com.brarilin.entity.LoginEntity.MemberEntity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamilyMemberClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final MyFamilyListAdapter adapter;
   final MemberEntity member;

   private static void initStaticParts() {
      Factory factory = new Factory("MyFamilyListAdapter.java", FamilyMemberClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.MyFamilyListAdapter$2", "android.view.View", "v", "", "void"), 86);
   }

   static {
      initStaticParts();
   }

   FamilyMemberClickListener(MyFamilyListAdapter adapter, MemberEntity member) {
      this.adapter = adapter;
      this.member = member;
   }

   @Override
   public void onClick(View v) {
      // The finally block reports the click even if selection throws, and any Throwable from
      // either step is rethrown unchecked by sneakyThrow.
      try {
         JoinPoint ajcInjectedJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

         try {
            MyFamilyListAdapter.dispatchSelectMember(adapter, member);
         } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajcInjectedJoinPoint);
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }

   }

   /**
    * The unchecked, erased cast lets checked exceptions escape onClick, which declares none.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
