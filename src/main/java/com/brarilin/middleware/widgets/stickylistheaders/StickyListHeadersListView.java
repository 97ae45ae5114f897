package com.brarilin.middleware.widgets.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * ListView that shows a section header above the first row of each section, and keeps the header
 * of the top section pinned at the top until the next section's header pushes it out.
 */
public class StickyListHeadersListView extends ListView {

	private StickyListHeadersAdapter adapter;
	private View sticky;

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(StickyListHeadersAdapter adapter) {
		this.adapter = adapter;
		sticky = null;
		super.setAdapter(new SectionAdapter());
	}

	private boolean startsSection(int position) {
		return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition();
		if (adapter == null || getChildCount() == 0 || first >= adapter.getCount()) {
			return;
		}
		sticky = adapter.getHeaderView(first, sticky, this);
		if (sticky.getVisibility() != VISIBLE) {
			return;
		}
		// a laid-out TextView without layout params fails on its next setText
		if (sticky.getLayoutParams() == null) {
			sticky.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		sticky.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = sticky.getMeasuredHeight();
		sticky.layout(0, 0, width, height);
		int top = getPaddingTop();
		if (getChildCount() > 1 && first + 1 < adapter.getCount() && startsSection(first + 1)) {
			top = Math.min(top, getChildAt(1).getTop() - height);
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), top);
		canvas.clipRect(0, 0, width, height);
		sticky.draw(canvas);
		canvas.restore();
	}

	/**
	 * Each row is the item, with its section header above it when the row starts a section. The
	 * row keeps its header view in its tag for reuse.
	 */
	private class SectionAdapter extends BaseAdapter {

		// the adapter this wrapper was made for, which keeps the list's observer after a new setAdapter
		private final StickyListHeadersAdapter observed = adapter;

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			observed.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			observed.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = (LinearLayout) convertView;
			View item = null;
			if (row == null) {
				row = new LinearLayout(getContext());
				row.setOrientation(LinearLayout.VERTICAL);
			} else {
				item = row.getChildAt(row.getChildCount() - 1);
				row.removeAllViews();
			}
			if (startsSection(position)) {
				View header = adapter.getHeaderView(position, (View) row.getTag(), row);
				row.setTag(header);
				row.addView(header);
			}
			row.addView(adapter.getView(position, item, row));
			return row;
		}
	}
}
