/*
 * Handles a click on an address row. It builds a confirm dialog with the delete-address tip text,
 * stores it in the adapter's tipsDialog and shows it on the adapter's host. Confirming the dialog
 * hands off to DeleteConfirmListener, which sends the delete request. Each click is then reported
 * to ViewOnClickListenerAspectj, even if the dialog steps throw.
 */
package com.brarilin.adapter;

import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.ui.dialog.PopTipsDialog;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteAddressClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final UserAddressAdapter.ViewHolder holder;
   final UserAddressEntity address;

   /**
    * Builds the join-point static part once, from fixed signature strings, when the class loads.
    * onClick reuses it for every click.
    */
   private static void initStaticParts() {
      Factory factory = new Factory("UserAddressAdapter.java", DeleteAddressClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.UserAddressAdapter$ViewHolder$1", "android.view.View", "v", "", "void"), 139);
   }

   static {
      initStaticParts();
   }

   DeleteAddressClickListener(UserAddressAdapter.ViewHolder holder, UserAddressEntity address) {
      this.holder = holder;
      this.address = address;
   }

   @Override
   public void onClick(View v) {
      try {
         JoinPoint ajcInjectedJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

         try {
            holder.adapter.tipsDialog = PopTipsDialog.newConfirmDialog();
            holder.adapter.tipsDialog.setMessage(holder.adapter.host.getResources().getString(R.string.delete_address_tips));
            holder.adapter.tipsDialog.setConfirmListener(new DeleteConfirmListener(this));
            holder.adapter.tipsDialog.show(holder.adapter.host);
         } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajcInjectedJoinPoint);
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }

   }

   /**
    * Rethrows any Throwable without declaring it. The cast to T is unchecked and erased, so
    * checked exceptions pass through unchanged, and the return type only lets the caller write
    * throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
