/*
 * Reacts to system broadcasts (screen on, off and unlock, closing of system dialogs, shutdown,
 * time change) on behalf of the StepService that registered it. Every broadcast first restarts the
 * service's step timer and refreshes its notification, then branches on the action. Most branches
 * save the latest step count. Some also change the shared timer length or call
 * StepUtils.restoreStepService.
 */
package com.brarilin.ui.step.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.step.stepcounter.StepUtils;

class StepReceiver extends WakefulBroadcastReceiver {
	private final StepService service;
	private final String tag = "StepService";

	StepReceiver(StepService stepService) {
		super();
		service = stepService;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The timer is rebuilt here, before tickInterval is changed below, so an interval set by
		// this broadcast only applies from the next restart.
		service.startStepTimer();
		service.showStepNotification();
		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			Logger.verbose(tag, "screen on");
			service.saveStepCount();
			StepService.tickInterval = 60 * 1000;
			// With the screen on, restoreStepService runs only while the launcher is in the
			// foreground. With the screen off it runs every time.
			if (AppUtils.isLauncherForeground(context)) {
				StepUtils.restoreStepService();
			}
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			Logger.verbose(tag, "screen off");
			service.saveStepCount();
			StepService.tickInterval = 2 * 60 * 1000;
			StepUtils.restoreStepService();
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
			Logger.verbose(tag, "screen unlock");
			service.saveStepCount();
			StepService.tickInterval = 60 * 1000;
		} else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
			Logger.verbose(tag, " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
			service.saveStepCount();
			StepUtils.restoreStepService();
		} else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
			Logger.verbose(tag, " receive ACTION_SHUTDOWN");
			service.saveStepCount();
			StepUtils.restoreStepService();
		} else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
			Logger.verbose(tag, " receive ACTION_TIME_CHANGED");
			service.onTimeChanged();
		}
	}
}
