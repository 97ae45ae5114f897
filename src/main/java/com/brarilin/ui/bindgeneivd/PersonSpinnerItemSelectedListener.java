package com.brarilin.ui.bindgeneivd;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.SpinnerOnItemSelectedAspectj;

class PersonSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
   private static b.b.a.a_2.a_3 joinPoint ;
   final BindGenePersonInfoFg fragment;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint(){
      b.b.b.b.b_2 factory = new b.b.b.b.b_2("BindGenePersonInfoFg.java", PersonSpinnerItemSelectedListener.class);
      joinPoint = factory.a("method-execution", factory.a("1", "onItemSelected", "com.brarilin.ui.bindgeneivd.BindGenePersonInfoFg$6", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 293);
  }

   PersonSpinnerItemSelectedListener(BindGenePersonInfoFg fragment){
      this.fragment = fragment;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Built before the try so the finally block can pass it on for this selection.
      b.b.a.a_2 currentJoinPoint = b.b.b.b.b_2.a(joinPoint, this, this, new Object[]{parent, view, b.b.b.a.a_2.a(position), b.b.b.a.a_2.a(id)});

      try {
         // 0 is View.VISIBLE: id types are handled only while that row is shown.
         if(this.fragment.idtypeLl.getVisibility() == 0) {
            // position indexes AppUtils.reportIdTypes, so the spinner entries must keep that
            // array's order.
            String idTypeName = AppUtils.reportIdTypes[position];
            if(AppUtils.isFirstTypeOrOne(idTypeName)) {
               // idType is static, so the value is shared by every instance of the fragment.
               BindGenePersonInfoFg.idType = "1";
               // 8 is View.GONE.
               this.fragment.otertypeLl.setVisibility(8);
            } else {
               BindGenePersonInfoFg.idType = AppUtils.reportIdTypeToCode(idTypeName);
               this.fragment.nationIndication.setText(R.string.person_missing_info);
               this.fragment.otertypeLl.setVisibility(0);
            }
         }
      } finally {
         // In finally so the aspect is told of every selection, even if handling throws.
         SpinnerOnItemSelectedAspectj.aspectOf().onItemSelectedAOP(currentJoinPoint);
      }

   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
