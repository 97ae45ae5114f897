package com.brarilin.middleware.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedTask implements Runnable {
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task = this;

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

    /** The work posted on the main thread; subclasses override it. */
    @Override
    public void run() {
    }

}
