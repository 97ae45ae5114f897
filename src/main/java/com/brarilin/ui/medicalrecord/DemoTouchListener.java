/*
 * Sends move events on the touched view to the activity's onTouchEvent and every other action to
 * the view's own onTouchEvent.
 */
package com.brarilin.ui.medicalrecord;

import android.view.MotionEvent;
import android.view.View;

class DemoTouchListener implements View.OnTouchListener {
    final CheckupShowDemoActivity activity;

    DemoTouchListener(CheckupShowDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The returned flag tells Android whether the event was consumed, so it comes from
        // whichever handler took the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                return activity.onTouchEvent(event);
            default:
                return v.onTouchEvent(event);
        }
    }
}
