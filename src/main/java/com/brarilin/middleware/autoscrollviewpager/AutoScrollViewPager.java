package com.brarilin.middleware.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval while auto scroll is on. A touch pauses
 * it until the finger lifts. With cycle on, the last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {

	private final Handler handler = new Handler();
	private final Runnable scrollTask = new ScrollTask();
	private long interval;
	private boolean cycle = true;
	private boolean autoScroll;
	private boolean pausedByTouch;

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		installScaledScroller();
	}

	/**
	 * Page changes animate through a ScaledScroller. ViewPager keeps its scroller and interpolator
	 * private, so both are reached by reflection.
	 */
	private void installScaledScroller() {
		try {
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);
			scroller.set(this, new ScaledScroller(getContext(), (Interpolator) interpolator.get(null)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void startAutoScroll() {
		autoScroll = true;
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeCallbacks(scrollTask);
	}

	/** The support library here has a single page change listener, so this replaces it. */
	public void addOnPageChangeListener(OnPageChangeListener listener) {
		setOnPageChangeListener(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN && autoScroll) {
			pausedByTouch = true;
			stopAutoScroll();
		} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
			pausedByTouch = false;
			startAutoScroll();
		}
		return super.dispatchTouchEvent(ev);
	}

	private class ScrollTask implements Runnable {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				int next = getCurrentItem() + 1;
				if (next < adapter.getCount()) {
					setCurrentItem(next, true);
				} else if (cycle) {
					setCurrentItem(0, true);
				}
			}
			handler.postDelayed(this, interval);
		}
	}
}
