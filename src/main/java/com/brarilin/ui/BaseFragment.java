/*
 * Reports each fragment's visible period to Umeng analytics under its class name. isActive tells
 * whether the fragment is added and neither detached nor being removed.
 */
package com.brarilin.ui;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
	
	public boolean isActive(){
		return !this.isDetached() && this.isAdded() && !this.isRemoving();
	}
}
