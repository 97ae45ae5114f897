/*
 * Turns vertical drags into the size of two views: the header's layout height while the first row
 * is showing, and the footer's bottom padding while the last row is. On release, a header pulled
 * past its full height starts a refresh and a footer pulled past pullLoadDelta starts a load. One
 * Scroller, stepped by computeScroll, then eases the pulled view back. Callers end each phase with
 * stopRefresh or stopLoadMore.
 */
package com.brarilin.middleware.widgets.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.brarilin.middleware.utils.AppUtils;

/**
 * ListView with pull-down-to-refresh and pull-up (or tap the footer) to load more. The refresh
 * header is always list position 0.
 */
public class XListView extends ListView implements View.OnClickListener {

	// drag is damped by this factor
	private static final float DRAG_RATIO = 1.8f;
	private static final int SCROLL_DURATION = 400;

	private final Scroller scroller = new Scroller(getContext(), new DecelerateInterpolator());
	private XListViewListener listener;
	/**
	 * -1 means no position is recorded; the next event then takes its own position, so a move
	 * right after it gives a delta of 0.
	 */
	private float lastY = -1;
	// whether the running scroller animation moves the header (else the footer)
	private boolean scrollingHeader;

	private LinearLayout header;
	private LinearLayout headerContent;
	private ProgressBar headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	/**
	 * Full height of the header content; a pull past it arms the refresh, and during a refresh the
	 * header rests at this height.
	 */
	private int headerHeight;
	private boolean refreshEnabled = true;
	private boolean refreshing;

	private LinearLayout footer;
	private TextView footerHint;
	/**
	 * Footer pull, as bottom padding in pixels, beyond which a release starts a load.
	 */
	private int pullLoadDelta;
	private boolean loadEnabled;
	private boolean loading;
	private boolean footerAdded;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerHeight = AppUtils.dpToPx(60);
		pullLoadDelta = AppUtils.dpToPx(50);

		headerContent = new LinearLayout(context);
		headerContent.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(View.GONE);
		headerContent.addView(headerProgress);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		texts.setPadding(AppUtils.dpToPx(8), 0, 0, 0);
		headerHint = smallText(context, 14);
		headerTime = smallText(context, 12);
		texts.addView(headerHint);
		texts.addView(headerTime);
		headerContent.addView(texts);
		header = new LinearLayout(context);
		header.setGravity(Gravity.BOTTOM);
		header.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
		// A header of height 0 is closed; dragging and the scroller change this height.
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		setHeaderState(false);
		addHeaderView(header);

		footer = new LinearLayout(context);
		footer.setGravity(Gravity.TOP);
		footerHint = smallText(context, 14);
		footerHint.setGravity(Gravity.CENTER);
		footerHint.setOnClickListener(this);
		footer.addView(footerHint, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50)));
		setFooterState(false);
		// The footer takes no space until setPullLoadEnable(true) shows the hint.
		footerHint.setVisibility(View.GONE);
	}

	private static TextView smallText(Context context, int sp) {
		TextView tv = new TextView(context);
		tv.setTextSize(sp);
		tv.setTextColor(0xff999999);
		return tv;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, after any footers the caller added.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		if (enable) {
			// Enabling drops any load still marked as running and resets the footer text.
			loading = false;
			setFooterState(false);
			footerHint.setVisibility(View.VISIBLE);
		} else {
			footerHint.setVisibility(View.GONE);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		// Only a running refresh is stopped; the header then animates back to 0.
		if (refreshing) {
			refreshing = false;
			setHeaderState(false);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			setFooterState(false);
		}
	}

	private void setHeaderState(boolean ready) {
		headerProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		// A running refresh wins over the ready text, which wins over the idle pull hint.
		headerHint.setText(refreshing ? "正在加载..." : ready ? "松开刷新数据" : "下拉刷新");
	}

	private void setFooterState(boolean ready) {
		footerHint.setText(loading ? "正在加载..." : ready ? "松开载入更多" : "查看更多");
	}

	private int getHeaderVisibleHeight() {
		return header.getLayoutParams().height;
	}

	private void setHeaderVisibleHeight(int height) {
		// Clamped at 0, so an upward drag closes the header but cannot make the height negative.
		header.getLayoutParams().height = Math.max(0, height);
		header.requestLayout();
	}

	private void setFooterPull(int pull) {
		footer.setPadding(0, 0, 0, Math.max(0, pull));
	}

	/**
	 * While refreshing with a 120px header: pulled to 180 it animates back to 120, pulled to 90 it
	 * stays. When not refreshing, any open header animates to 0.
	 */
	private void resetHeaderHeight() {
		int height = getHeaderVisibleHeight();
		// While refreshing, a header pulled further than its height springs back to that height.
		if (height == 0 || (refreshing && height <= headerHeight)) {
			return;
		}
		int target = refreshing ? headerHeight : 0;
		scrollingHeader = true;
		// startScroll takes a start and a delta, so the delta is target minus current height;
		// computeScroll applies the steps.
		scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
		invalidate();
	}

	private void resetFooterPull() {
		int pull = footer.getPaddingBottom();
		if (pull > 0) {
			scrollingHeader = false;
			scroller.startScroll(0, pull, 0, -pull, SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		loading = true;
		setFooterState(false);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		// Taps during a load, or while loading is disabled, do nothing.
		if (loadEnabled && !loading) {
			startLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Header branch: the list is at the top and the header is already open or the finger
			// is moving down. A 90px drag changes the height by 50px.
			if (refreshEnabled && getFirstVisiblePosition() == 0
					&& (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				setHeaderVisibleHeight(getHeaderVisibleHeight() + (int) (deltaY / DRAG_RATIO));
				if (!refreshing) {
					setHeaderState(getHeaderVisibleHeight() > headerHeight);
				}
				setSelection(0);
			} else if (loadEnabled && !loading && getLastVisiblePosition() == getCount() - 1
					&& (footer.getPaddingBottom() > 0 || deltaY < 0)) {
				// An upward move (negative delta) adds padding; 90px up adds 50px.
				setFooterPull(footer.getPaddingBottom() - (int) (deltaY / DRAG_RATIO));
				setFooterState(footer.getPaddingBottom() > pullLoadDelta);
			}
			break;
		default:
			// up or cancel
			lastY = -1;
			// On release at the top, a header opened past its full height starts the refresh, and
			// resetHeaderHeight then settles it at that height or closes it.
			if (getFirstVisiblePosition() == 0) {
				if (refreshEnabled && !refreshing && getHeaderVisibleHeight() > headerHeight) {
					refreshing = true;
					setHeaderState(false);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			// Likewise at the bottom, a pull past pullLoadDelta starts a load, and the padding
			// always eases back to 0.
			if (getLastVisiblePosition() == getCount() - 1) {
				if (loadEnabled && !loading && footer.getPaddingBottom() > pullLoadDelta) {
					startLoadMore();
				}
				resetFooterPull();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame, the scroller's value becomes the header height or the footer padding, as
		// scrollingHeader says; postInvalidate asks for the next frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollingHeader) {
				setHeaderVisibleHeight(scroller.getCurrY());
			} else {
				setFooterPull(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	public interface XListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
