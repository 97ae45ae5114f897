/*
 * Reacts to a choice in BindGenePersonInfoFg's ID type spinner and reports each selection to the
 * SpinnerOnItemSelectedAspectj analytics aspect. A static join point descriptor is built once when
 * the class loads. Each call wraps its arguments into a runtime join point and runs the body. It
 * then hands the join point to the aspect in a finally block, so the selection is reported even if
 * the body throws.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.SpinnerOnItemSelectedAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PersonSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
   private static JoinPoint.StaticPart joinPoint ;
   final BindGenePersonInfoFg fragment;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint(){
      Factory factory = new Factory("BindGenePersonInfoFg.java", PersonSpinnerItemSelectedListener.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemSelected", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg$6", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 293);
  }

   PersonSpinnerItemSelectedListener(BindGenePersonInfoFg fragment){
      this.fragment = fragment;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      JoinPoint currentJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});

      try {
         // The body runs only while idtypeLl is VISIBLE (0). position indexes
         // AppUtils.reportIdTypes directly, so the spinner items must follow that array's order.
         if(this.fragment.idtypeLl.getVisibility() == 0) {
            String idTypeName = AppUtils.reportIdTypes[position];
            // This type sets the shared static idType to "1" and hides otertypeLl (8 is GONE). Any
            // other type stores its mapped code, sets the missing-info hint and shows otertypeLl.
            if(AppUtils.isFirstTypeOrOne(idTypeName)) {
               BindGenePersonInfoFg.idType = "1";
               this.fragment.otertypeLl.setVisibility(8);
            } else {
               BindGenePersonInfoFg.idType = AppUtils.reportIdTypeToCode(idTypeName);
               this.fragment.nationIndication.setText(R.string.person_missing_info);
               this.fragment.otertypeLl.setVisibility(0);
            }
         }
      } finally {
         SpinnerOnItemSelectedAspectj.aspectOf().onItemSelectedAOP(currentJoinPoint);
      }

   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
