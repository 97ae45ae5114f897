/*
 * Base activity that reports page start and resume, and page end and pause, to the Umeng
 * MobclickAgent. On API 19 and 20 only, it also lays a coloured bar the height of the status bar
 * over the top of the content view.
 */
package com.brarilin.ui;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.brarilin.R;
import com.umeng.analytics.MobclickAgent;

public class StatusBarActivity extends FragmentActivity{
	private String pageName ;
	private boolean statusBarAdded;

	public StatusBarActivity(){
		this.pageName = getPageName();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageName = getPageName();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
        super.onStart();
        // The flag stops the bar from being added again on later onStart calls.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21 && !statusBarAdded) {
            try {
                ViewGroup mContentView = (ViewGroup) this.findViewById(android.R.id.content);
                View statusBarView = new View(this);
                ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarActivity.getStatusBarHeight(this));
                statusBarView.setBackgroundColor(getResources().getColor(R.color.v6_primary_black));
                // The first child is made to fit system windows, so it is padded by the status-bar
                // inset, while the appended bar view covers that strip at the top.
                mContentView.getChildAt(0).setFitsSystemWindows(true);
                mContentView.addView(statusBarView, lParams);
                // The flag is set only after addView succeeds. Any exception is swallowed and
                // leaves it false, so the next onStart tries again.
                statusBarAdded = true;
            } catch (Exception e) {
            }
        }
    }

	/**
	 * 获取状态栏高度(像素), 取不到时返回 0
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system dimension is not found, so this check keeps the
		// result at 0.
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the pageName stored by the latest onResume, so this page end matches that page
		// start.
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}


	protected String getPageName() {
		String className = this.getClass().getSimpleName();
		return className;
	}

}
