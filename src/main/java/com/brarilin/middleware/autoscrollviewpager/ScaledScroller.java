package com.brarilin.middleware.autoscrollviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double scale = 1.0;
    private double duration = 400.0;
    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
    public void setScale(double scale){
        this.scale = scale;
    }

    // The requested duration is ignored; the configured duration scaled by the factor is used instead
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With the default 400 ms and a scale of 1.5 the scroll lasts 600 ms; the cast drops any
        // fraction.
        super.startScroll(startX, startY, dx, dy, (int)(this.duration * scale));
    }
    public void setDuration(double y){
        this.duration = y;
    }
}
