/*
 * Logs each broadcast it receives under a boot-completed tag and asks StepUtils to refresh the
 * step-counting service, whatever the intent's action is.
 */
package com.brarilin.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.step.stepcounter.StepUtils;

public class StepCallReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	Logger.debug("BootCompleteReceiver", "boot_completed");
    	StepUtils.refreshStepService(context);
    }
}
