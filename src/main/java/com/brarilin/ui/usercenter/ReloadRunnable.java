package com.brarilin.ui.usercenter;

/**
 * Runnable that opens the main screen from the activity held by the given login callback and
 * closes the login screen.
 */
class ReloadRunnable implements Runnable {

    final LoginCallback target;

    ReloadRunnable(LoginCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.activity.openJJKActivity();
        target.activity.finish();
    }
}
