package com.brarilin.middleware.widgets.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout, one per data item.
 */
public abstract class TagAdapter<T> {

	private final List<T> datas;
	// the layout showing this adapter, if any
	TagFlowLayout layout;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	int getCount() {
		return datas.size();
	}

	T getItem(int position) {
		return datas.get(position);
	}

	public abstract View getView(FlowLayout parent, int position, T t);

	/** Rebuilds the tag views of the layout showing this adapter. */
	public void notifyDataChanged() {
		if (layout != null) {
			layout.showTags();
		}
	}

	public void prepareTags() {
		notifyDataChanged();
	}
}
