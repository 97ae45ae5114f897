/*
 * Full-screen host for a doctor list. newIntent packs the doctors and an enterprise-user flag into
 * the intent. onCreate reads them back, sets the title, and places a DoctorListFragment built from
 * the same two values into the container, so the fragment does the display.
 */
package com.brarilin.ui.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.ui.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class DoctorListActivity extends BaseActivity {
	@Bind(R.id.tv_topview_title)
	protected TextView mTopTitle;
	private List<DoctorListItem> doctors;
	private String isEnterpriseUser;

	/**
	 * The list is stored as a Serializable extra, so its concrete class and DoctorListItem must be
	 * serializable, or putting it into the intent fails when the intent is marshalled.
	 */
	public static Intent newIntent(Context context,List<DoctorListItem> doctors, String isEnterpriseUser) {
		Intent intent = new Intent(context, DoctorListActivity.class);
		intent.putExtra("key_doctorList", (Serializable)doctors);
		intent.putExtra("key_isEnterpriseUser", isEnterpriseUser);
		return intent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_list);
		ButterKnife.bind(this);
		// These keys must match the ones written in newIntent; a missing extra yields null here
		// and is passed on to the fragment as null.
		doctors = (List<DoctorListItem>)getIntent().getSerializableExtra("key_doctorList");
		isEnterpriseUser = getIntent().getStringExtra("key_isEnterpriseUser");
		setupTitle();
		// Uses replace rather than add, so the container holds only this fragment each time
		// onCreate runs.
		DoctorListFragment doctorListFragment = DoctorListFragment.newInstance(doctors,isEnterpriseUser);
		getSupportFragmentManager().beginTransaction().
		replace(R.id.container, doctorListFragment).commit();
	}
	
	private void setupTitle(){
		mTopTitle.setText(R.string.discover_alldoctor_title);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the bound title view after the base teardown.
		ButterKnife.unbind(this);
	}
}
