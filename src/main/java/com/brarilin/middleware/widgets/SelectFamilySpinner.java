/*
 * Wraps a Spinner that lists the family members of the current account, loaded from the UserEntity
 * singleton. members and names are parallel lists: names backs the adapter, and a selected
 * position indexes members to report the member object to the listener. refreshMembers reloads
 * both from the account and addMember appends one, each followed by an adapter refresh.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the account's family members; the owner is shown under the "owner" label.
 */
public class SelectFamilySpinner extends LinearLayout implements AdapterView.OnItemSelectedListener {

	final Spinner selector;
	/**
	 * Kept index for index with names; onItemSelected relies on that.
	 */
	private final List<LoginEntity.MemberEntity> members = new ArrayList<LoginEntity.MemberEntity>();
	private final List<String> names = new ArrayList<String>();
	private final SelectFamilySpinnerAdapter adapter;
	private OnMemberSelectListener listener;

	public SelectFamilySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		selector = new Spinner(context);
		// The adapter shows names directly, so names must be changed before notifyDataSetChanged.
		adapter = new SelectFamilySpinnerAdapter(this, context,
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		selector.setAdapter(adapter);
		selector.setOnItemSelectedListener(this);
		selector.setOnTouchListener(new HideKeyboardOnTouchListener(this));
		addView(selector, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnAttachEntity(OnMemberSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Reloads the members from the account. The selected row stays selected while it exists.
	 */
	public void refreshMembers() {
		members.clear();
		names.clear();
		for (LoginEntity.MemberEntity member : UserEntity.getInstance().getFamilyMembers()) {
			members.add(member);
			names.add(label(member));
		}
		// The position is read before the adapter refresh and restored only when it still lies
		// within the new list, e.g. row 3 survives a reload of five members but not one of two.
		int selected = selector.getSelectedItemPosition();
		adapter.notifyDataSetChanged();
		if (selected >= 0 && selected < names.size()) {
			selector.setSelection(selected);
		}
	}

	/**
	 * Appends a member and selects it.
	 */
	public void addMember(LoginEntity.MemberEntity member) {
		members.add(member);
		names.add(label(member));
		adapter.notifyDataSetChanged();
		selector.setSelection(names.size() - 1);
	}

	public String getSelectedItem() {
		// Returns the shown label, which for the owner is the localized owner string, not a user
		// name.
		return (String) selector.getSelectedItem();
	}

	/**
	 * Any member whose role is "owner", in any letter case, gets the resource string instead of
	 * the name.
	 */
	private String label(LoginEntity.MemberEntity member) {
		if ("owner".equalsIgnoreCase(member.getRole())) {
			return getResources().getString(R.string.medical_report_family_owner);
		}
		return member.getUserName();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (listener != null) {
			listener.onMemberSelected(members.get(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	public interface OnMemberSelectListener {
		void onMemberSelected(LoginEntity.MemberEntity member);
	}
}
