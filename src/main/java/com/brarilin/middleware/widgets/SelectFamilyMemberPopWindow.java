/*
 * Drop-down popup listing family members, with a footer row that opens UCenterFamilyEditActivity.
 * setMembers hands the list to the adapter and resizes the list to at most five visible rows.
 * setMemberListener registers the callback for member taps. A tap on a member row goes to that
 * callback. A tap on the footer, or any tap made while there is no listener or member list, opens
 * the activity. showAt places the popup below an anchor view.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarilin.R;
import com.brarilin.adapter.MemberSelectAdapter;
import com.brarilin.entity.LoginEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.usercenterex.UCenterFamilyEditActivity;

import java.util.List;

public class SelectFamilyMemberPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	private Context context;
	private ListView listView;
	private MemberSelectAdapter adapter;
	private OnMemberSelectedListener memberListener;
	private List<LoginEntity.MemberEntity> members;
	private int offsetX;
	private int offsetY;

	public SelectFamilyMemberPopWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.select_family_member_popwindow, null);
		setContentView(view);

		setWidth(context.getResources().getDimensionPixelSize(R.dimen.family_member_popwindow_width));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
		setFocusable(true);

		adapter = new MemberSelectAdapter(context);
		listView = (ListView) view.findViewById(R.id.popup_listview);
		View addView = View.inflate(context, R.layout.select_family_member_pop_item_layout, null);
		// The footer is added before setAdapter, so the list wraps the adapter and positions past
		// the last member belong to the footer.
		listView.addFooterView(addView);
		listView.setOnItemClickListener(this);
		listView.setVerticalScrollBarEnabled(true);
		listView.setAdapter(adapter);

		offsetX = AppUtils.dpToPx(80); // 相对锚点向左的偏移
		offsetY = AppUtils.dpToPx(12);
	}

	/**
	 * When the adapter exists, the member list is kept here as well as in the adapter, because
	 * onItemClick maps a clicked position back to a member entry using this list.
	 */
	public void setMembers(List<LoginEntity.MemberEntity> members) {
		if (adapter != null) {
			this.members = members;
			adapter.setMembers(members);
			adapter.notifyDataSetChanged();

			adjustHeight(listView);
		}
	}

	public void setMemberListener(OnMemberSelectedListener memberListener) {
		this.memberListener = memberListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();

		// The footer sits at position members.size(), so the bounds check sends footer taps to the
		// else branch. Example: with 3 members, position 3 is the footer.
		if (memberListener != null && members!=null && position < members.size()) {
			memberListener.onMemberSelected(members.get(position));
		} else {
			Intent intent = new Intent();
			// member_operation 0 is passed unchanged to UCenterFamilyEditActivity.
			intent.putExtra("member_operation", 0);
			intent.setClass(context, UCenterFamilyEditActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Negative offsets move the popup left by 80dp and up by 12dp from the anchor's lower-left
	 * corner.
	 */
	public void showAt(View anchor) {
		// 显示在锚点下方，向左、向上偏移
		showAsDropDown(anchor, -offsetX, -offsetY);
	}

	public interface OnMemberSelectedListener {
		void onMemberSelected(LoginEntity.MemberEntity member);
	}

	/**
	 * Estimates the list height from the first row alone, which assumes every row, footer
	 * included, has the same height. measure(0, 0) passes UNSPECIFIED for both dimensions, so the
	 * row reports its natural size.
	 */
	private void adjustHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		View listItem = adapter.getView(0, null, listView);
		// The count comes from the wrapped adapter, so it includes the footer row. With 3 members
		// it is 4.
		int count = adapter.getCount();
		listItem.measure(0, 0);
		int itemHeight = listItem.getMeasuredHeight();
		int listViewDivider = listView.getDividerHeight();
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// The height is capped at five rows. Example: row 48, divider 1, and 8 rows give 5 * 48 +
		// 4 = 244. Exactly 5 rows also give 244, and 3 rows give 146.
		if (count > 5) {
			params.height = (itemHeight * 5) + (listViewDivider * (5 - 1));  
		} else if (count == 5){
			params.height = (itemHeight * 5) + (listViewDivider * (5 - 1));   
	        // At five rows or fewer everything fits, so the scroll bar turned on in initView is
	        // switched off. Above five it stays on because the list scrolls.
	        listView.setVerticalScrollBarEnabled(false);
        } else {
        	params.height = (itemHeight * count) + listViewDivider * (count - 1); 
        	listView.setVerticalScrollBarEnabled(false);
        }  
        
        // The new height only takes effect once the changed params are set back on the list.
        listView.setLayoutParams(params);  
	}
}
