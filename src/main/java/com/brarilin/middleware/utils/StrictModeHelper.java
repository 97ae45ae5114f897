/*
 * Lets the calling thread read from disk under StrictMode and later restores the earlier thread
 * policy; on API levels below 9 it does nothing.
 */
package com.brarilin.middleware.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

@TargetApi(9)
class StrictModeHelper extends CompatHelper {

    private static StrictMode.ThreadPolicy diskReadPolicy = null;
    private static StrictMode.ThreadPolicy backupPolicy = null;

    StrictModeHelper() {
    }

    @Override
    public void setCompatEnabled(boolean enable) {
        if (Build.VERSION.SDK_INT < 9) {
            return;
        }

        if (enable) {
            //allow disk reads, keeping the previous policy
            if (diskReadPolicy == null) {
                // allowThreadDiskReads returns the policy that was in force before, which is kept
                // for the restore. A second enable without a disable keeps the first saved policy.
                diskReadPolicy = StrictMode.allowThreadDiskReads();
            }
        } else {
            //restore the previous policy
            if (diskReadPolicy != null) {
                StrictMode.setThreadPolicy(diskReadPolicy);
                // Cleared so that the next enable saves a fresh previous policy.
                diskReadPolicy = null;
            }
        }
    }
}
