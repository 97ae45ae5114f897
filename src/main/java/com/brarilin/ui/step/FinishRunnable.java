/*
 * Closes the given StepBlankActivity when run; StepBlankActivity posts it with a delay.
 */
package com.brarilin.ui.step;

class FinishRunnable implements Runnable {
    final StepBlankActivity activity;

    FinishRunnable(StepBlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
