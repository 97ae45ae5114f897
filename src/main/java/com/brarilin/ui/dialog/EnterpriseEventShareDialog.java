/*
 * Shows a full-screen dialog for sharing enterprise event results, in either a personal or a team
 * mode chosen by the int argument that newInstance stores. onCreateView reads that mode and the
 * current user id, binds the views, and then calls bindByType. bindByType shows one of the two
 * panels and fills it from the entity that ConfigManager holds for that user. Tapping either share
 * button hides the share row, shows the QR row, and 50 ms later posts a ShareBitmapRunnable
 * carrying the timeline flag. The dialog should be built with newInstance and shown with
 * show(FragmentActivity), because only that path records the host activity that showQrCode
 * requires.
 */
package com.brarilin.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.entity.enterprise.EnterPriseGroupEntity;
import com.brarilin.entity.enterprise.MyMotionEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.DialogUtils;

import java.util.List;

public class EnterpriseEventShareDialog extends DialogFragment {

	/**
	 * Tag under which DialogUtils.showDialog adds this fragment.
	 */
	public static String tag = "EnterpriseEventShareDialog";

	/**
	 * Mode value for the personal panel. It is also the default when the argument is missing, and
	 * any other value, such as 2 or 3, selects the team panel.
	 */
	public static int personalType = 1;
	public static int teamType = 2;

	/**
	 * Bundle key that newInstance writes the mode to and onCreateView reads it back from.
	 */
	private static String typeKey = "key_type";

	@Bind(R.id.iv_person_head)
	ImageView ivPersonHead;

	@Bind(R.id.tv_persion_rank)
	TextView tvPersionRank;

	@Bind(R.id.tv_persion_step)
	TextView tvPersionStep;

	@Bind(R.id.tv_persion_calorie)
	TextView tvPersionCalorie;

	@Bind(R.id.tv_persion_tips)
	TextView tvPersionTips;

	@Bind(R.id.tv_persion_step_total)
	TextView tvPersionStepTotal;

	@Bind(R.id.tv_persion_distance_total)
	TextView tvPersionDistanceTotal;

	@Bind(R.id.tv_persion_calorie_total)
	TextView tvPersionCalorieTotal;

	@Bind(R.id.tv_persion_tips1)
	TextView tvPersionTips1;

	@Bind(R.id.tv_team_calorie_total)
	TextView tvTeamCalorieTotal;

	@Bind(R.id.tv_team_distance_total)
	TextView tvTeamDistanceTotal;

	@Bind(R.id.tv_team_name)
	TextView tvTeamName;

	@Bind(R.id.tv_team_rank)
	TextView tvTeamRank;

	@Bind(R.id.tv_team_step)
	TextView tvTeamStep;

	@Bind(R.id.tv_team_step_title)
	TextView tvTeamStepTitle;

	@Bind(R.id.tv_team_step_total)
	TextView tvTeamStepTotal;

	/**
	 * Only one of personLayout and teamLayout is visible at a time; bindByType sets both
	 * visibilities on every call.
	 */
	@Bind(R.id.person_layout)
	ViewGroup personLayout;

	@Bind(R.id.team_layout)
	ViewGroup teamLayout;

	/**
	 * showQrCode swaps llShare out for llQrcode.
	 */
	@Bind(R.id.ll_share)
	ViewGroup llShare;

	@Bind(R.id.ll_qrcode)
	ViewGroup llQrcode;

	@Bind(R.id.rl_content)
	ViewGroup rlContent;

	@Bind(R.id.rl_root)
	ViewGroup rl_root;

	/**
	 * Both are set to MATCH_PARENT in onCreateView and applied to the window in onResume, so the
	 * dialog covers the whole screen.
	 */
	private int layoutWidth;
	private int layoutHeight;
	private int dialogType;

	private String userId;
	/**
	 * Assigned only in show(FragmentActivity). If the fragment is shown any other way it stays
	 * null, and showQrCode then posts nothing.
	 */
	FragmentActivity hostActivity;
	/**
	 * Created when the fragment object is constructed, on the looper of that thread, and used to
	 * delay the share runnable.
	 */
	private Handler handler = new Handler(Looper.myLooper());

	public void show(FragmentActivity fragmentActivity) {
		hostActivity = fragmentActivity;
		DialogUtils.showDialog(fragmentActivity.getSupportFragmentManager(), this, tag);
	}

	public static EnterpriseEventShareDialog newInstance(int type) {
		EnterpriseEventShareDialog fragment = new EnterpriseEventShareDialog();
		Bundle bundle = new Bundle();
		bundle.putInt(typeKey, type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dialog_enterprise_layout, container, false);
		// A missing key falls back to personalType, so the personal panel appears.
		dialogType = getArguments().getInt(typeKey, personalType);
		// This user id is the key for both ConfigManager lookups in the bind methods.
		userId = UserEntity.getInstance().getUserId();

		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Binding must happen before bindByType, which writes into the bound views.
		ButterKnife.bind(this, root);

		// Only stored here; onResume applies them to the window.
		layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;

		bindByType();

		return root;
	}

	private void bindByType() {
		if (dialogType != personalType) {
			personLayout.setVisibility(View.GONE);
			teamLayout.setVisibility(View.VISIBLE);

			bindTeamData();
		} else {
			personLayout.setVisibility(View.VISIBLE);
			teamLayout.setVisibility(View.GONE);

			bindPersonData();
		}
	}

	/**
	 * Fills the personal panel. Each section is guarded separately, so a null entity or sub-object
	 * leaves those views with their layout defaults.
	 */
	private void bindPersonData() {
		EnterPriseEntity item = ConfigManager.getInstance().getEnterprise(userId);
		String image = UserEntity.getInstance().getUserImgUrl();

		// The default avatar is set first, so it stays in place when the URL is empty and while a
		// remote image loads.
		ivPersonHead.setImageResource(R.drawable.usercenter_setting_userface);
		if (!TextUtils.isEmpty(image)) {
			ImageLoaderHelper.displayImage(image, ivPersonHead);
		}

		if(item != null){
			MyMotionEntity myInfoData = item.getTodayMyInfoData();
			if (myInfoData != null) {
				// For example, rank 3, 420 calories and 6000 steps produce "第3名", "420卡路里" and
				// "6000步".
				String myRank = "第" + myInfoData.getRank() + "名";
				String myCalorie = myInfoData.getCalorie() + "卡路里";
				String myStep = myInfoData.getStepNumber() + "步";
				tvPersionRank.setText(myRank);
				tvPersionStep.setText(myStep);
				tvPersionCalorie.setText(myCalorie);
			}

			List<?> stepDetailData = item.getStepDetailInfo();
			if (stepDetailData != null) {
				// The entry count is passed as a string; for example, 5 detail entries give the
				// argument "5".
				tvPersionTips.setText(getString(R.string.share_person_tip, ""+stepDetailData.size()));
			}

			//总活动数据
			EnterPriseEntity.TotalMyInfoData totalData = item.getTotalMyInfoData();
			if (totalData != null) {
				tvPersionStepTotal.setText(totalData.getStepNumber());
				tvPersionDistanceTotal.setText(totalData.getTotalDistance());
				tvPersionCalorieTotal.setText(totalData.getCalorie());
			}
			//个人所在活动地区
			EnterPriseEntity.PointData pointData = item.getPointData();
			if (pointData != null) {
				String address = pointData.getName();
				// The point name fills both format arguments of the tip string.
				tvPersionTips1.setText(getString(R.string.share_person_tip1, address, address));
			}
		}

	}

	/**
	 * Fills the team panel only when both the group entity and its MyGroupInfo are present.
	 */
	private void bindTeamData() {
		EnterPriseGroupEntity item = ConfigManager.getInstance().getEnterpriseGroup(userId);
		if (item != null) {
			//我的小组
			EnterPriseGroupEntity.MyGroupInfo myGroupInfo = item.getMyGroupInfo();
			if (myGroupInfo != null) {
				tvTeamName.setText(myGroupInfo.getGroupName());
				tvTeamRank.setText("第" + myGroupInfo.getRank() + "名");

				EnterPriseGroupEntity.ActivityInfo activityInfo = item.getActivityInfo();
				boolean isAverage = false;
				// When sort_type equals "2", ignoring case, the average-step title and value are
				// shown. Any other value, or a missing ActivityInfo, shows the total-step pair.
				if (activityInfo != null && "2".equalsIgnoreCase(activityInfo.getSort_type())) {
					isAverage = true;
				}

				if (isAverage) {
					tvTeamStepTitle.setText(getString(R.string.enterprise_group_by_average_step));
					tvTeamStep.setText(myGroupInfo.getAverageStepNumber() + "步");
				} else {
					tvTeamStepTitle.setText(getString(R.string.enterprise_group_by_total_step));
					tvTeamStep.setText(myGroupInfo.getTotalStepNumber() + "步");
				}

				//总活动数据
				tvTeamStepTotal.setText(myGroupInfo.getTotalStepNumber());
				tvTeamDistanceTotal.setText(myGroupInfo.getTotalDistance());
				tvTeamCalorieTotal.setText(myGroupInfo.getTotalCalorie());
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		// This runs on every resume, so the full-screen size is reapplied after the dialog returns
		// from the background.
		window.setLayout(layoutWidth, layoutHeight);
		window.setGravity(Gravity.CENTER);
	}

	@OnClick(R.id.tv_share_firends)
	public void sharetoFirends() {
		showQrCode(false);
	}

	@OnClick(R.id.tv_share_timeline)
	public void sharetoTimeline() {
		showQrCode(true);
	}

	@OnClick(R.id.rl_root)
	public void rootClick() {
		dismiss();
	}

	/**
	 * toTimeLine is passed through unchanged: false from the friends button and true from the
	 * timeline button.
	 */
	private void showQrCode(boolean toTimeLine){
		llShare.setVisibility(View.GONE);
		llQrcode.setVisibility(View.VISIBLE);
		if (hostActivity != null && rlContent != null) {
			// The 50 ms delay runs the runnable after the visibility change has been posted,
			// rather than within the same click callback.
			handler.postDelayed(new ShareBitmapRunnable(EnterpriseEventShareDialog.this,
					toTimeLine), 50);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding releases the view references once the view hierarchy is destroyed.
		ButterKnife.unbind(this);
	}
}
