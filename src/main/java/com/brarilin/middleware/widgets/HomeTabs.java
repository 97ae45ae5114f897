/*
 * Holds the home screen's tabs as parallel arrays: index i in each array refers to the same tab.
 * Each tab has a fragment, view ids for its icon, text and container, and a selected and an
 * unselected icon. The view arrays start with null entries and are sized from the number of
 * fragments. One shared instance is created lazily by getInstance.
 */
package com.brarilin.middleware.widgets;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.ui.navifragment.HealthFragment;
import com.brarilin.ui.navifragment.HealthLectureFragment;
import com.brarilin.ui.navifragment.UserCenterFragment;

public class HomeTabs {

	/**
	 * The order of these arrays fixes the tab order, and the id and icon arrays must list their
	 * entries in the same order to stay aligned with it.
	 */
	public Fragment[] fragments = { new HealthFragment(),
			new HealthLectureFragment(), new UserCenterFragment(), };

	public int[] imageIds = { R.id.checkup_image, R.id.health_image,
			R.id.user_image };

	public int[] textIds = { R.id.checkup_text, R.id.health_text,
			R.id.user_text };

	public int[] layoutIds = { R.id.checkup_layout, R.id.health_layout,
			R.id.user_layout };

	public int[] selectedIcons = { R.drawable.homepage_health_selected,
			R.drawable.homepage_class_selected,
			R.drawable.homepage_usercenter_selected };

	public int[] unselectedIcons = { R.drawable.homepage_health_unselected,
			R.drawable.homepage_class_unselected,
			R.drawable.homepage_usercenter_unselected };

	/**
	 * count reads fragments.length and the view arrays read count, so these declarations must stay
	 * below fragments.
	 */
	public int count = fragments.length;

	public ImageView[] imageViews = new ImageView[count];

	public TextView[] textViews = new TextView[count];

	public ViewGroup[] layouts = new ViewGroup[count];

	public static HomeTabs instance;

	public static HomeTabs getInstance() {
		if (instance == null)
			instance = new HomeTabs();
		return instance;
	}
}
