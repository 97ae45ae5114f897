package com.brarilin.middleware.utils;

import android.os.Handler;

public abstract class DelayedTask {
    private Handler handler;
    private Runnable task;

    /**
     * Removing any pending run first keeps at most one queued; the task is posted without delay.
     */
    public void schedule() {
        cancel();
        handler.post(task);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }

}
