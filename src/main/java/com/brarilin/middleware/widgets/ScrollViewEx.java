/*
 * Forwards each scroll position change, with the new and old offsets and the view itself, to one
 * optional listener, after the ScrollView has handled it.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a listener.
 */
public class ScrollViewEx extends ScrollView {

	private OnScrollListener listener;

	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollViewListener(OnScrollListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// The super call runs first so the ScrollView finishes its own handling before the
		// listener sees the new position.
		super.onScrollChanged(x, y, oldX, oldY);
		if (listener != null) {
			listener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	public interface OnScrollListener {
		void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
	}
}
