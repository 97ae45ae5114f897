/*
 * Launch screen that shows the splash layout and keeps any pushed message handed to it: a
 * MessageEntity from JPushReceiver or a Rong push notification. tryFastLogin starts a fast login
 * with the stored account and password, passing the result to LoginResponseCallback, or goes
 * straight to navigateNext when no password is stored. navigateNext sends the user to the guide,
 * the main screen or login, and finishes the splash in every case.
 */
package com.brarilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.brarilin.JJKActivity;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.MessageManager;
import com.brarilin.ui.im.IMManager;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;

import io.rong.push.notification.PushNotificationMessage;

/** 闪屏页面 */
public class SplashActivity extends BaseActivity{
	private MessageEntity messageEntity;
	private PushNotificationMessage pushMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = View.inflate(this, R.layout.splash, null);
		setContentView(view);

		Intent intent = getIntent();
		if (intent != null) {
			messageEntity = (MessageEntity) intent.getSerializableExtra("key_jpush_message");
			pushMessage = intent.getParcelableExtra("key_rong_message");
		}

		// An alpha animation from 1 to 1 changes nothing visible; it runs for 800 ms and reports
		// its events to SplashAnimationListener.
		AlphaAnimation animation = new AlphaAnimation(1f, 1f);
		animation.setDuration(800);
		view.startAnimation(animation);
		animation.setAnimationListener(new SplashAnimationListener(this));
		AppUtils.isAliInstalled(getApplicationContext());
	}


	final void tryFastLogin() {
		final String account = UserEntity.getInstance().getmNumber();
		final String pwd = UserEntity.getInstance().getmFastLoginPwd();
		// Only the password is checked, so a stored password with an empty account still attempts
		// a login.
		if (!TextUtils.isEmpty(pwd)){
			NetCallback fastLoginCallback = new LoginResponseCallback(SplashActivity.this, account, pwd);
			ApiSender.getInstance().fastLogin(JJKApplication.getContext(), account, pwd, fastLoginCallback);
		} else {
			navigateNext();
		}
	}

	final void navigateNext(){
		// The guide takes priority over everything else, so a pending push message is not opened
		// on this path.
		if(!UserEntity.getInstance().getGuideShowed()){
			startActivity(new Intent(SplashActivity.this,GuideActivity.class));//到引导界面
		}else{
			if (UserEntity.getInstance().isTokenRefreshed()){
				// The main screen is started first and the message screen after it with CLEAR_TOP
				// and NEW_TASK. A JPush message is checked before a Rong one.
				Intent intent = new Intent(SplashActivity.this,JJKActivity.class);
				startActivity(intent);
				//打开系统消息界面
				if (messageEntity != null) {
					Intent registerMessageIntent = MessageManager.buildMessageIntent(SplashActivity.this, messageEntity, messageEntity.getTitle());
					if (registerMessageIntent != null) {
						registerMessageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						registerMessageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(registerMessageIntent);
					}
				} else if(pushMessage != null){
					// The Rong message is only stored in IMManager.pendingPushMessage; it is not
					// opened here.
					IMManager.pendingPushMessage = pushMessage;
				}
			}else{
				startActivity(new Intent(SplashActivity.this,UserCenterLoginActivity.class));//到登录界面
			}
		}
		// Runs on every branch, so the splash always finishes after starting its next screen.
		finish();
	}
}
