/*
 * Shows a fixed list of doctors in a list view with pull-to-refresh and load-more turned off.
 * newInstance stores the list and an enterprise-user flag in the arguments bundle. onCreateView
 * reads them back and hands both to DoctorListAdapter, which renders the rows.
 */
package com.brarilin.ui.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.DoctorListAdapter;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorListFragment extends BaseFragment{
	@Bind(R.id.lv_doctor)
	protected XListView mListView;
	private ArrayList<DoctorListItem> doctors;
	private DoctorListAdapter adapter;
	private String isEnterpriseUser;
	
	@Override
	public void onResume() {
		super.onResume();
	}
	//参数是我们想要传递进来的值
	public static DoctorListFragment newInstance(List<DoctorListItem> doctors, String isEnterpriseUser){
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable) doctors);
		bundle.putString("key_isEnterpriseUser", isEnterpriseUser);
		DoctorListFragment fragment = new DoctorListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.health_manager_view,container,false);
		ButterKnife.bind(this, view);
		// The stored list is cast to ArrayList, so the list given to newInstance must actually be
		// an ArrayList, or this line throws ClassCastException.
		doctors = (ArrayList<DoctorListItem>) getArguments().getSerializable("data"); // 得到传过来的值
		isEnterpriseUser = getArguments().getString("key_isEnterpriseUser");
		// With both pull gestures off, the view only displays what it was given; no paging or
		// refresh is driven from here.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		// Only the exact string "1" counts as an enterprise user; null or any other value passes
		// false to the adapter.
		adapter = new DoctorListAdapter(getActivity(), doctors, "1".equals(isEnterpriseUser));
		mListView.setAdapter(adapter);
		return view;
	}
}
