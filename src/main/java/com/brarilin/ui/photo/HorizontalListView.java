/*
 * Gesture callbacks change nextX or start the scroller, then request a layout; onLayout builds all
 * children once per adapter or data change, works out maxX from their widths, clamps nextX into
 * 0..maxX and places them from the left padding minus nextX. While a fling runs, each layout posts
 * a follow-up so the position keeps moving. dataChanged is never set in this class; onLayout
 * clears it.
 */
package com.brarilin.ui.photo;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right that scrolls and flings sideways. It holds a view for every item
 * (the photo strip has at most a handful) and reports taps through the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    GestureDetector gestureDetector;
    /** Set when the adapter's data changed; the next layout rebuilds the children. */
    boolean dataChanged;
    boolean dataStateNotified;
    private ListAdapter adapter;
    private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);
    /**
     * Started by fling and read by onLayout; onDown and reset stop it.
     */
    private final Scroller scroller;
    /**
     * Scroll offset in pixels; gestures may push it out of range, and onLayout clamps it.
     */
    private int nextX;
    /**
     * Largest allowed offset from the last layout, 0 when the content fits; fling uses it as its
     * upper bound.
     */
    private int maxX;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Unregistering first stops the old adapter's changes from reaching this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Clearing the children makes onLayout rebuild them from the new adapter; with a null
        // adapter the view stays empty.
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Drops every child and scrolls back to the start. */
    void reset() {
        // Stopping the scroller keeps a later layout from reading a fling position over nextX.
        scroller.forceFinished(true);
        nextX = 0;
        removeAllViewsInLayout();
    }

    /** Any tap in progress no longer points at the right item. */
    void onDataSetUpdated() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPressed(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
        }
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        // Children are created only when none exist, with getView called once per item and no
        // convert view.
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // The true flag avoids asking for another layout while in the middle of one.
                addViewInLayout(child, -1, params, true);
                // Width is unconstrained so each child picks its own; height is exactly the inner
                // height.
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            totalWidth += getChildAt(i).getMeasuredWidth();
        }
        // For example, three 200 px children in a 480 px inner width give maxX 120; in a 700 px
        // inner width, maxX is 0.
        maxX = Math.max(0, totalWidth - (right - left - getPaddingLeft() - getPaddingRight()));
        // True while a fling runs, and it moves getCurrX to the current point.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        nextX = Math.max(0, Math.min(nextX, maxX));
        int x = getPaddingLeft() - nextX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        if (!scroller.isFinished()) {
            post(new HorizontalListViewLayoutRunnable(this));
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A finger moving left gives a positive distance, so the content moves left.
            nextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The velocity is negated because a rightward swipe must lower the offset.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect rect = new Rect();
            // Children are in adapter order, so index i is the adapter position; a tap on padding
            // returns false.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    performItemClick(child, i, adapter.getItemId(i));
                    return true;
                }
            }
            return false;
        }
    }
}
