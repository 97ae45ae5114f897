/*
 * Shows a guide overlay the size of the screen that closes only when its content area is tapped,
 * because touching outside the dialog does not cancel it. onCreateView binds the content view and
 * reads the screen size, onResume applies that size to the window, and unbinding in onDestroyView
 * drops the view reference. show adds the dialog under its class-name tag.
 */
package com.brarilin.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.DialogUtils;

public class HomeGuideDialog extends BaseDialog {

	public static String tag = HomeGuideDialog.class.getSimpleName();

	@Bind(R.id.rl_content)
	RelativeLayout rl_content;

	private int screenWidth;
	private int screenHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dialog_home_guide, container, false);

		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside touches are ignored, so close() via rl_content is the in-dialog way to dismiss.
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ButterKnife.bind(this, root);

		// The screen size is read once at creation and reused by every onResume.
		screenWidth = DeviceUtils.getScreenWidth();
		screenHeight = DeviceUtils.getScreenHeight();

		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		window.setLayout(screenWidth, screenHeight);
		window.setGravity(Gravity.CENTER);
	}

	@OnClick(R.id.rl_content)
	public void close() {
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void show(FragmentActivity fragmentActivity) {
		DialogUtils.showDialog(
			fragmentActivity.getSupportFragmentManager(), this, tag);
	}

}
