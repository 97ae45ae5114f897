/*
 * Shows a list-backed popup pinned near the top-right of the screen. The constructor inflates the
 * layout, gives it a fixed width from a dimension resource, wraps its height and makes it
 * focusable. The caller supplies the rows with setAdapter and a click listener with
 * setItemClickListener, then calls showAt. A row tap first dismisses the popup and then forwards
 * the same click arguments to the caller's listener.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;

public class CommonPopWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {

	private Context context;
	private ListView listView;
	private AdapterView.OnItemClickListener itemClickListener;
	private int offsetX;
	private int offsetY;

	public CommonPopWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.common_popwindow, null);
		setContentView(view);

		setWidth(context.getResources().getDimensionPixelSize(
				R.dimen.common_popwindow_width));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.common_pop_bg));
		// Being focusable lets the popup take input focus, so a touch outside it or the back key
		// can dismiss it.
		setFocusable(true);
		listView = (ListView) view.findViewById(R.id.popup_listview);
		listView.setOnItemClickListener(this);
		listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER); // 去掉滚动拖拽发光现象
		offsetX = AppUtils.dpToPx(11); // 偏移屏幕右边界
		// Both offsets are converted from dp, so the popup keeps the same physical distance from
		// the corner on every screen density.
		offsetY = AppUtils.dpToPx(56);
	}

	public void setAdapter(ListAdapter adapter) {
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dismissing before the callback means the listener runs with the popup already closed, so
		// it can open another window or screen without this one staying on top.
		dismiss();

		if (itemClickListener != null) {
			itemClickListener.onItemClick(parent, view, position, id);
		}
	}

	/**
	 * With RIGHT gravity the x offset is measured inward from the right edge, so offsetX keeps a
	 * gap from the screen edge and offsetY moves the popup down from the top.
	 */
	public void showAt(View anchor) {
		// 定位到屏幕右上角
		showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
	}

	public static class PopItem {
		public String text;
		public int value;

		public PopItem(String text, int value) {
			this.text = text;
			this.value = value;
		}
	}

}
