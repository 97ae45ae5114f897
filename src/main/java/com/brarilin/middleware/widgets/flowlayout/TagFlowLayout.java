/*
 * Connects the layout and its adapter both ways: setAdapter stores the adapter, gives it a
 * reference back to this layout and builds the tags at once, so a later notifyDataChanged on the
 * adapter rebuilds them here. The enable flag and the listener are read only when a tag is
 * clicked, so changing either needs no rebuild.
 */
package com.brarilin.middleware.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout filled from a TagAdapter; tags report clicks while the layout is enabled.
 */
public class TagFlowLayout extends FlowLayout {

	private TagAdapter adapter;
	private OnTagClickListener listener;
	private boolean enable = true;

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter adapter) {
		this.adapter = adapter;
		adapter.layout = this;
		showTags();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.listener = listener;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	@SuppressWarnings("unchecked")
	void showTags() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tag = adapter.getView(this, i, adapter.getItem(i));
			// The handler keeps the index the tag had when it was built.
			tag.setOnClickListener(new TagClick(i));
			addView(tag);
		}
	}

	private class TagClick implements View.OnClickListener {
		private final int position;

		TagClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (enable && listener != null) {
				listener.onTagClick(v, position, TagFlowLayout.this);
			}
		}
	}

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}
}
