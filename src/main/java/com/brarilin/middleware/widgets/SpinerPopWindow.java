/*
 * Popup that shows a list in a window sized to wrap its content and reports taps by position. The
 * list is created in initView from the constructor, which must run before setAdapter can install a
 * MedicalRecordSpinnerAdapter. A tap dismisses the popup and then calls the registered
 * OnSpinnerSelectListener with the tapped index, if one is set.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarilin.R;
import com.brarilin.adapter.MedicalRecordSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpinerPopWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {

	private Context context;
	private ListView listView;
	private MedicalRecordSpinnerAdapter.OnSpinnerSelectListener itemClickListener;
	private MedicalRecordSpinnerAdapter adapter;
	private List<String> items = new ArrayList<String>();

	public SpinerPopWindow(Context context) {
		super(context);
		this.context = context;
		
		initView();
	}

	public void setItemClickListener(
			MedicalRecordSpinnerAdapter.OnSpinnerSelectListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setAdapter(MedicalRecordSpinnerAdapter adapter) {
		this.adapter = adapter;
		// This relies on listView having been created by initView in the constructor.
		listView.setAdapter(adapter);
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.medialrecord_spiner_popwindow, null);
		setContentView(view);

		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);

		listView = (ListView) view.findViewById(R.id.popup_listview);
		listView.setOnItemClickListener(this);
		// Turning off over-scroll removes the glow effect when the list is dragged past its ends.
		listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
	}

     @Override
     public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
          dismiss();
          if (itemClickListener != null) {
        	  // Only the position is reported, so the listener must look up the item in its own
        	  // data.
        	  itemClickListener.onSelect(pos);
          }
     }
}
