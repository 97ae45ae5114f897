/*
 * Forwards every touch on the attached view to guidePager of BindGeneCollectGuideFg, so swipes
 * there move the pager, and the pager's return value decides whether the event is consumed.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.MotionEvent;
import android.view.View;

class GuidePagerTouchListener implements View.OnTouchListener {
    final  BindGeneCollectGuideFg   fragment;

    GuidePagerTouchListener(BindGeneCollectGuideFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.fragment.guidePager.dispatchTouchEvent(event);
    }
}
