/*
 * Click handler that starts UpdateService with the download URL given at construction and shows a
 * toast saying the download runs in the background. Each click builds an AspectJ join point from a
 * static part prepared once at class load. The join point is passed to the Sensors Analytics click
 * aspect in a finally block, so the click is reported even if starting the service throws.
 */
package com.brarilin;

import android.content.Intent;
import android.view.View;

import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.service.UpdateService;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UpdateClickListener implements View.OnClickListener
{
	final JJKActivity activity;
	final String downloadUrl;
	
	UpdateClickListener(JJKActivity activity, String downloadUrl) 
	{
		this.activity = activity;
		this.downloadUrl = downloadUrl;
	}

	/**
	 * Built once in the static initializer below; every click reuses it when making its join
	 * point.
	 */
	private static JoinPoint.StaticPart clickAspect = null;
    static {  
    	buildJoinPoints();
    }  
    @Override
    public void onClick(android.view.View v) 
	{
          JoinPoint joinPoint=Factory.makeJP(clickAspect, this, this, v);
          try{
        	    Intent serviceIntent = UpdateService.newIntent(activity, downloadUrl);
              activity.startService(serviceIntent);
              AppUtils.showToast(activity, "后台下载中");	
          }finally{  
               ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);  
         }  
      
	}  
    private static void buildJoinPoints(){  
      // The signature describes a public method onClick with a View parameter named v, returning
      // void, declared in class JJKActivity$7.
      Factory factory=new Factory("JJKActivity.java", UpdateClickListener.class);
      String method="onClick";   
      clickAspect=factory.makeSJP("method-execution",
      factory.makeMethodSig("1", method, "com.brarilin.JJKActivity$7", "android.view.View", "v", "", "void"),
      617);  
      
    }  
}
