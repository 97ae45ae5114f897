/*
 * Shows a full-screen info popup for one NewsEntity, with its text and a rounded image, closable
 * only through its button. newInstance places the entity in the arguments under "data".
 * onCreateView binds the views, reads the entity back, fills the text and image, and records the
 * screen size, which onResume applies to the window. The dialog therefore has to be created
 * through newInstance with a non-null entity, because onCreateView dereferences both the arguments
 * and the entity.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.NewsEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.DialogUtils;

public class InfoDialog extends BaseDialog {

	public static String tag = InfoDialog.class.getSimpleName();

	@Bind(R.id.button)
	ImageButton button;

	@Bind(R.id.textView)
	TextView mTextView;

	@Bind(R.id.imageView)
	ImageView mImageView;

	private int screenWidth;
	private int screenHeight;

	private NewsEntity news;

	public static InfoDialog newInstance(NewsEntity data) {
		InfoDialog fragment = new InfoDialog();
		Bundle bundle = new Bundle();
		// The entity is stored as a Serializable, so it is restored together with the fragment's
		// arguments.
		bundle.putSerializable("data", data);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dialog_ad_layout, container, false);

		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside touches do not dismiss the dialog; the button's close() does.
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ButterKnife.bind(this, root);

		// The key must match the one written in newInstance.
		news = (NewsEntity) getArguments().getSerializable("data");

		screenWidth = DeviceUtils.getScreenWidth();
		screenHeight = DeviceUtils.getScreenHeight();

		mTextView.setText(news.getContent());
		// The corner radius of 4 dp is converted to pixels first, and info_icon is passed as the
		// drawable for when the image URL yields no picture.
		ImageLoaderHelper.displayRounded(news.getImgUrl(), AppUtils.dpToPx(4.0F), 1, R.drawable.info_icon, mImageView);

		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		// The size read in onCreateView is applied on every resume, keeping the window full
		// screen.
		window.setLayout(screenWidth, screenHeight);
		window.setGravity(Gravity.CENTER);
	}

	@OnClick(R.id.button)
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
