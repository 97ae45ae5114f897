/*
 * Base activity that records every live instance in a static list, so finishAll and
 * finishActivitiesContaining can close screens from anywhere. As the default NetCallback it
 * ignores successes, dismisses the loading dialog on a failure or network error, and turns a
 * failure's JSON into a toast through handleError. VerifyCodeTimer is a reusable countdown: it
 * disables a text view and shows the remaining seconds until it ends, then re-enables the view
 * with a retry label.
 */
package com.brarilin.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarilin.R;
import com.brarilin.entity.NetResultEntity;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.net.NetErrorCodes;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;

import java.util.ArrayList;

public class BaseActivity extends StatusBarActivity implements NetCallback {

	private static String logTag="BaseActivity";

	/**
	 * Each instance is added in onCreate and removed in onDestroy, so the list holds the
	 * activities in creation order.
	 */
	public static ArrayList<Activity> activityStack=new ArrayList<Activity>();

	private Context context;

    public static class VerifyCodeTimer extends CountDownTimer{

		private TextView textView;
		/**
		 * -1 means no custom background, so the default half-circle drawable is used.
		 */
		private int backgroundRes = -1;

		/**
		 * @param millisInFuture -- The number of millis in the future from the call to start() until the countdown is done and onFinish() is called.
		 * @param countDownInterval --The interval along the way toreceive onTick(long) callbacks.
		 */
		public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.textView = textView;
			backgroundRes = -1;
		}

		public void setBackgroundRes(int resource){
			this.backgroundRes = resource;
		}

		@Override
		public void onFinish() {
			if (textView != null) {
				textView.setEnabled(true);
				textView.setText(R.string.reget_vcode);
				if(backgroundRes == -1)
					textView.setBackgroundResource(R.drawable.shape_rect_blackmixedblue_half_circle);
				else
					textView.setBackgroundResource(backgroundRes);
			}
		
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (textView != null) {
				textView.setEnabled(false);
				if(backgroundRes == -1)
					textView.setBackgroundResource(R.drawable.shape_rect_blackmixedblue_half_circle);
				else
					textView.setBackgroundResource(backgroundRes);
				// Seconds are truncated; for example, 59800 ms remaining shows 59.
				textView.setText(millisUntilFinished / 1000 + "秒");
			}
		}
	
	}

    public VerifyCodeTimer verifyTimer;

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before any content view is set, which subclasses do after
		// calling this.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context=this;
		activityStack.add(this);
	}

	protected void onDestroy(){
		super.onDestroy();
		activityStack.remove(this);
	}

	public void goBack(View v){
		this.onBackPressed();
	}

	public static void finishAll(){
			// finish only schedules destruction, so the entries are removed later in onDestroy and
			// the indices stay valid during this loop.
			if (activityStack.size() > 0) {
				for (int i = 0; i < activityStack.size(); i++) {
					activityStack.get(i).finish();
				}
			}
	}

	protected void showToast(String msg){
        AppUtils.showToastWithDuration(this, msg, Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(String data) {
		
	}

	@Override
	public void onFailure(String data) {
		AppUtils.dismissLoadingDialog();
		// A null body is ignored. Unparseable JSON is printed and no toast appears.
		if (data != null) {
			try {
				Logger.warn(logTag, data);
				NetResultEntity entity = new Gson().fromJson(data,
						NetResultEntity.class);
				handleError(this,entity.getResultMsg(), entity.getResultCode());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 处理一些第一种公共的errono
	 * @param context
	 * @param errorno
	 */
	public void handleError(Context context, String resultCode,
			String errorno) {
		// Nothing is shown unless both strings are non-null, and all matching ignores case. Two
		// separate chains run, so one call can show up to two toasts.
		if (resultCode != null && errorno != null) {
			if (resultCode.equalsIgnoreCase(NetErrorCodes.ALREADY_REGISTERED_PHONE_NUMBER)) {
				AppUtils.showToast(this.context, getString(R.string.usercenter_number_registered));
			} else if (resultCode.equalsIgnoreCase(NetErrorCodes.TOO_FREQUENT_REQUEST)) {
                AppUtils.showToast(this.context, getString(R.string.usercenter_number_frequent));
            } else if (resultCode.equalsIgnoreCase(NetErrorCodes.NOT_REGISTERED_USER)) {
                AppUtils.showToast(this.context, getString(R.string.usercenter_not_registered_user));
            }
			// This is a new if, not an else-if, so this chain is checked even when the one above
			// matched.
			if (resultCode.equalsIgnoreCase(NetErrorCodes.NOT_BUSINESS_USER)) {
				Toast.makeText(this.context,	getString(R.string.usercenter_not_business_user), Toast.LENGTH_SHORT).show();
			} else if (resultCode.equalsIgnoreCase(NetErrorCodes.WRONG_PHONE_NUMBER)) {
                AppUtils.showToast(this.context, getString(R.string.usercenter_wrong_number));
            } else if (resultCode.equalsIgnoreCase(NetErrorCodes.NOT_REGISTERED_PHONE_NUMBER)) {
                AppUtils.showToast(this.context, getString(R.string.usercenter_number_notregistered));
            } else if (resultCode.equalsIgnoreCase(NetErrorCodes.WRONG_PASSWORD)) {
                AppUtils.showToast(this.context, getString(R.string.usercenter_wrong_password));
            } else if (resultCode.equalsIgnoreCase(NetErrorCodes.ALREADY_BIND_PHONE_NUMBER)) {
                AppUtils.showToast(this.context, getString(R.string.usercenter_bind_number));
            }else if(resultCode.equalsIgnoreCase(NetErrorCodes.ERROR_VCODE_FORMAT)){
                AppUtils.showToast(this.context,getString(R.string.err_jjk3n3007));
            }else if(errorno.equalsIgnoreCase(NetErrorCodes.ERROR_PASSWORD_FORMAT)){
                AppUtils.showToast(this.context,getString(R.string.err_jjk3n1001));
            }else if(errorno.equalsIgnoreCase(NetErrorCodes.ERROR_INVALID_TOKEN)){
                AppUtils.showToast(this.context, getString(R.string.usercenter_token_invalid));
            }else if(errorno.equalsIgnoreCase(NetErrorCodes.ERROR_WRONG_VCODE)){
                AppUtils.showToastResource(this.context,R.string.err_jjk3n3007);
            }
		}
	}

	@Override
	public void onNetworkError() {
		AppUtils.dismissLoadingDialog();
	}

	/**
	 * 关闭指定的 Activity
	 */
	public void finishActivitiesContaining(String[] activities){
			// Matches on a substring of the component name, so one entry can finish several
			// activities. For example, "Login" matches every class whose name contains it.
			for(Activity activity:activityStack){
				for(String act : activities){
					if(activity.getComponentName().toString().contains(act))
						activity.finish();
				}
			}
	}

}
