/*
 * Background service that reads the hardware step counter, hands each cumulative reading to
 * StepUtils and keeps a foreground notification showing the day's count. onCreate registers a
 * StepReceiver for screen, time and shutdown broadcasts. onStartCommand registers the sensor
 * listener, starts the timer and shows the notification. A self-rearming StepTimer fires every
 * tickInterval milliseconds to save the count, call restoreStepService and refresh the
 * notification. onDestroy unregisters the receiver and the sensor and cancels the timer.
 */
package com.brarilin.ui.step.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.SplashActivity;
import com.brarilin.ui.step.stepcounter.StepUtils;

public class StepService extends Service implements SensorEventListener{

	private final String tag = "StepService";

	private Messenger messenger = new Messenger(new IncomingHandler());
	/**
	 * Package-visible and static so StepReceiver can switch it between one and two minutes. It is
	 * read only when startStepTimer builds a new timer, so a timer that is already running keeps
	 * its old length.
	 */
	static int tickInterval = 30000;
	private SensorManager sensorManager;
    /**
     * -1 means no sensor event has arrived yet; saveStepCount skips it so nothing is stored before
     * the first reading.
     */
    private int stepCount = -1;
    private StepTimer stepTimer;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private WakefulBroadcastReceiver screenReceiver;
    

    private static class IncomingHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			int state = msg.what;
			super.handleMessage(msg);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerScreenReceiver();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startSensorIfEnabled();
		startStepTimer();
		showStepNotification();
		// START_STICKY has the system recreate the service after killing it and call this again,
		// possibly with a null intent. The intent is never read here.
		return START_STICKY;
	}

	private void registerScreenReceiver() {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		localIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
		localIntentFilter.addAction(Intent.ACTION_SHUTDOWN);
		localIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		localIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
		localIntentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		screenReceiver = new StepReceiver(this);
		registerReceiver(screenReceiver, localIntentFilter);
	}

	final void onTimeChanged() {
	}

	/**
	 * Cancelling first keeps at most one timer alive. Only onFinish does work, so the 1000 ms tick
	 * is irrelevant: with tickInterval 60000, onFinish runs about a minute later.
	 */
	final void startStepTimer() {
		cancelStepTimer();
		stepTimer = new StepTimer(tickInterval, 1000);
		stepTimer.start();
	}

	private void cancelStepTimer() {
		if (stepTimer != null) {
			stepTimer.cancel();
		}
	}

	/**
	 * Runs only when the user needs the step service. The text shows "Today's steps: N steps",
	 * where N comes from StepUtils.getStepCount2, not from the stepCount field. startForeground
	 * and notify share the id R.string.app_name, so each call replaces the same notification
	 * instead of adding one. Priority -2 is the minimum.
	 */
	final void showStepNotification() {
		if (UserEntity.getInstance().needStepService()) {
			String contentText = ("今日步数：" + StepUtils.getStepCount2()) + " 步";
			this.notificationBuilder = new NotificationCompat.Builder(this);
			this.notificationBuilder.setPriority(-2);
			Intent intent = new Intent(this, SplashActivity.class);
			PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
			this.notificationBuilder.setContentIntent(pi);
			this.notificationBuilder.setSmallIcon(R.drawable.launcher_logo);
			this.notificationBuilder.setTicker(getString(R.string.app_name));
			this.notificationBuilder.setContentTitle(getString(R.string.app_name));
			this.notificationBuilder.setOngoing(true);
			this.notificationBuilder.setContentText(contentText);
			Notification notification = this.notificationBuilder.build();
			startForeground(R.string.app_name, notification);
			this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			this.notificationManager.notify(R.string.app_name, notification);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.messenger.getBinder();
	}

	private void startSensorIfEnabled() {
		if (StepUtils.isStepSensorAvailable()) {
			registerStepSensor();
		}
	}

	private void registerStepSensor() {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		sensorManager.registerListener(StepService.this, stepSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onSensorChanged(SensorEvent e) {
		Sensor sensor = e.sensor;
		// A step counter reports steps accumulated since boot as a float in values[0]. The value
		// is truncated to int, then saved and shown on every event.
		stepCount = (int)e.values[0];
		Logger.verbose(tag, "[stepdev] onSensorChanged: " + stepCount);
		saveStepCount();
		showStepNotification();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	final void saveStepCount() {
		if (stepCount >= 0) {
			StepUtils.updateStepCount(stepCount);
		}
	}

	@Override
	public void onDestroy() {
		// Teardown mirrors setup: leave the foreground, then unregister the receiver from onCreate
		// and the sensor listener, which exists only if startSensorIfEnabled registered it.
		stopForeground(true);
		unregisterReceiver(screenReceiver);
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		cancelStepTimer();
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	class StepTimer extends CountDownTimer {
		public StepTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			// The finished timer is cancelled, the work is done, and startStepTimer arms a fresh
			// one with the current tickInterval. The loop runs until onDestroy cancels it.
			stepTimer.cancel();
			saveStepCount();
			StepUtils.restoreStepService();
			showStepNotification();
			Logger.verbose(tag, "[stepdev] step tick: " + DateUtils.formatDateTimeSecString(System.currentTimeMillis() + ""));
			startStepTimer();
		}
	}
}
