/*
 * Click listener for a GuideActivity. onClick calls enterApp and then finish on that activity. It
 * reports the click to the analytics click aspect from a finally block, so the report runs even
 * when either call throws.
 */
package com.brarilin.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

class GuideStartClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GuideActivity activity;

    static {
        initJoinPoints();
    }

    GuideStartClickListener(GuideActivity guideActivity)
    {
      this.activity = guideActivity;
    }
    
    private static void initJoinPoints(){
    	Factory joinPointFactory=new Factory("GuideActivity.java",GuideStartClickListener.class);
    	// The join-point description is built once in the static initializer and reused on every
    	// click, so it is set before onClick can call makeJP.
    	onClickStaticPart=joinPointFactory.makeSJP("method-execution",joinPointFactory.makeMethodSig("1","onClick","com.brarilin.ui.GuideActivity$1","android.view.View","v","","void"),95);
    }
    
    @Override
    public void onClick(View view){
    	try {
    		JoinPoint j= Factory.makeJP(onClickStaticPart, this, this, view);
    		try {
    			activity.enterApp();
    			activity.finish();
    		} finally {
    			ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(j);
    		}
    	} catch (Throwable throwable) {
    		// Any Throwable is rethrown unchanged. Because the generic cast in sneakyThrow is
    		// erased, a checked exception can leave onClick even though onClick declares none.
    		throw sneakyThrow(throwable);
    	}
    }

    // 不声明地原样抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    	throw (T) throwable;
    }
  }
