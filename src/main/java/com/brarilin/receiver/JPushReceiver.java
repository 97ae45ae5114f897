/*
 * Receives push-service broadcasts, refreshes the step service on each one, and then branches on
 * the intent action. A new registration id is uploaded to the server. A tapped notification that
 * carries extra JSON is parsed into a MessageEntity, saved through MessageManager and then opened:
 * directly when the app is in the foreground, or through SplashActivity when it is in the
 * background. Custom messages, plain notifications and connection changes are only logged.
 * uploadRegistrationId lets other code resend the current id once a user id and token exist, and
 * both upload paths share RegistrationCallback.
 */
package com.brarilin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.ui.SplashActivity;
import com.brarilin.ui.step.stepcounter.StepUtils;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	// Runs before the action is checked, so every broadcast that reaches this receiver
    	// refreshes the step-counting service, including the unhandled ones.
    	StepUtils.refreshStepService(context);
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        	String rId=bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.warn("JPushReceiver", "[MyReceiver] 接收Registration Id : " + rId);
            ApiSender.getInstance().uploadJPushRegistrationId(rId,new RegistrationCallback());
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.warn("JPushReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            //不作任何处理
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.warn("JPushReceiver", "[MyReceiver] 接收到推送下来的通知");
            //不作任何处理
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.warn("JPushReceiver", "[MyReceiver] 用户点击打开了通知");
            //如果没有额外的数据就不用管了
            String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // EXTRA_EXTRA holds the JSON payload. A tapped notification without one is ignored, so
            // nothing is stored or opened for it.
            if(!TextUtils.isEmpty(message)) {
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                // The payload is parsed twice, once in storeMessage and again in
                // openMessageIntent. Each parse has its own try block, so a failure in one does
                // not stop the other.
                storeMessage(message,title,true);
                openMessageIntent(context, message, title);
            }
        }else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.debug("JPushReceiver", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Logger.warn("JPushReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
    
    /**
     * Parses the JSON into a MessageEntity, stamps it with the notification title and saves it.
     * Any exception, such as malformed JSON, is logged at debug level and the message is dropped.
     */
    private void storeMessage(String message,String title,boolean isNotification){
    	try {
			MessageEntity messageEntity = new Gson().fromJson(message, MessageEntity.class);
			messageEntity.setTitle(title);
			MessageManager.getInstance().saveMessage(messageEntity);
		} catch (Exception e) {
			Logger.debug("JPushReceiver", e.getMessage());
		}
    }
    
    /**
     * 打开消息对应的Activity
     * @param context
     * @param extra 要传的参数
     * @param title 消息标题
     */
    public static void openMessageIntent(Context context,String extra,String title){
		try {
			Logger.warn("JPushReceiver", "[pushdev] Message clicked isAppIsBackground:  "+AppUtils.isAppInBackground(context));
			MessageEntity messageEntity = new Gson().fromJson(extra, MessageEntity.class);
			messageEntity.setTitle(title);
			// In the foreground the message's own target screen is opened. In the background the
			// app is started through SplashActivity, with the entity passed as an extra under
			// key_jpush_message; SplashActivity reads that key back in its onCreate.
			boolean isAppIsBackground = AppUtils.isAppInBackground(context);
			if(!isAppIsBackground){
				Intent intent = MessageManager.buildMessageIntent(context,messageEntity,title);
				// buildMessageIntent may return null, in which case the tap opens nothing.
				if(intent!=null){
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    // NEW_TASK lets startActivity work from a non-activity context such as the
				    // receiver's.
				    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}else{
				Intent intent = new Intent();
				intent.setClass(context, SplashActivity.class);
				intent.putExtra("key_jpush_message", messageEntity);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Sends the id only when the user id, the token and the registration id are all non-empty, and
	 * otherwise returns quietly, so it can be called at any time without checks by the caller.
	 */
	public static void uploadRegistrationId() {
		String userId=UserEntity.getInstance().getUserId();
		String rId = JPushInterface.getRegistrationID(JJKApplication.getContext());
        Logger.warn("JPushReceiver", "uploadChannelOnUserIdChanged(), userId = " + userId);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(UserEntity.getInstance().getmToken())
                || TextUtils.isEmpty(rId)) {
            return;
        }
        
		ApiSender.getInstance().uploadJPushRegistrationId(rId,new  RegistrationCallback());

	}
	
	/**
	 * Success and failure responses are ignored; only a network error is logged.
	 */
	private static class RegistrationCallback implements NetCallback{

		@Override
		public void onSuccess(String response) {
			
		}

		@Override
		public void onFailure(String exception) {
			
		}

		@Override
		public void onNetworkError() {
			Logger.warn("JPushReceiver","uploadRegistrationID.onException");
		}
		
	}
}
