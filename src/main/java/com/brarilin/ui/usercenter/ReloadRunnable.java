package com.brarilin.ui.usercenter;

/**
 * Runnable that calls reload on the activity held by the given login callback.
 */
class ReloadRunnable implements Runnable {

    final LoginCallback target;

    ReloadRunnable(LoginCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.activity.reload();
    }
}
