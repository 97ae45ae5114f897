package com.brarilin.ui;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.b_2.a(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.b_2.b(getClass().getSimpleName());
	}
	
	public boolean isActive(){
		return !this.isDetached() && this.isAdded() && !this.isRemoving();
	}
}
