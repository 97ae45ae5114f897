/*
 * Shows a fixed-size, centred share dialog. onCreateView inflates the layout, drops the title and
 * background and binds the views, and onResume sizes the window and resets the bottom area to the
 * share buttons. sharetoFirends and sharetoTimeline, the handlers for the two share rows, swap
 * that area for the QR code block and schedule a ShareScreenshotRunnable. The activity is recorded
 * only when the dialog is opened through show(FragmentActivity), and that runnable is posted only
 * when the activity is set.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.MediageReportEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DialogUtils;

public class MaShareDialog extends DialogFragment {

    public static String TAG = "MaShareDialog";
    @Bind(R.id.tv_medi_age)
    TextView mTvMediage;
    @Bind(R.id.tv_actual_age)
    TextView mTvActualage;
    @Bind(R.id.tv_diff_age)
    TextView mTvDiffage;
    @Bind(R.id.rl_content)
    ViewGroup rlContent;
    @Bind(R.id.bottom_share)
    ViewGroup bottomShare;
    @Bind(R.id.bottom_qrcode)
    ViewGroup bottomQrcode;
    private int dialogWidth;
    private int dialogHeight;
    FragmentActivity activity;

    public void show(FragmentActivity activity) {
        this.activity = activity;
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads from it.
     */
    public static MaShareDialog newInstance() {
        MaShareDialog fragment = new MaShareDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mashare_layout, container, false);

        // These calls come before the view is returned, because a window feature must be requested
        // before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // Converted once here and applied in onResume, which runs after onCreateView: 287.33 by
        // 330.67 dp.
        this.dialogWidth = AppUtils.dpToPx(287.33f);
        this.dialogHeight = AppUtils.dpToPx(330.67f);
        return view;
    }

    /**
     * Bound to the looper of the thread that constructs the dialog, so the delayed share task runs
     * on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(dialogWidth, dialogHeight);
        window.setGravity(Gravity.CENTER);

        // Each resume brings back the share buttons, so a QR code block shown before the dialog
        // was paused is hidden again.
        bottomShare.setVisibility(View.VISIBLE);
        bottomQrcode.setVisibility(View.GONE);
        //读取测试年龄
        String result = "";
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            MediageReportEntity mediageReportEntity = gson.fromJson(result, MediageReportEntity.class);
            if (mediageReportEntity != null) {
                mTvActualage.setText(String.valueOf(mediageReportEntity.getActualAge()));
                float diffNum = mediageReportEntity.getMediAge();
                if (diffNum < 0) {
                    mTvDiffage.setText(String.valueOf(diffNum));
                } else {
                    mTvDiffage.setText("+" + diffNum);
                }
                mTvMediage.setText(String.valueOf(mediageReportEntity.getActualAge() + diffNum));
            }
        }

    }

    @OnClick(R.id.ll_shareto_firends)
    public void sharetoFirends() {

        showQrcode(false);

    }

    @OnClick(R.id.ll_shareto_timeline)
    public void sharetoTimeline() {

        showQrcode(true);

    }

    /**
     * Both share handlers lead here; isTimeline is false for friends and true for timeline, and it
     * is only passed on to the runnable.
     */
    private void showQrcode(boolean isTimeline) {
        bottomShare.setVisibility(View.GONE);
        bottomQrcode.setVisibility(View.VISIBLE);
        // activity is null unless show(FragmentActivity) was used, and rlContent is null after
        // unbind; in either case only the view switch above happens.
        if (activity != null && rlContent != null) {
            // Posted with a 50 ms delay instead of running now, so it runs after this click
            // returns and after the visibility change above has been queued.
            handler.postDelayed(new ShareScreenshotRunnable(this, isTimeline), 50);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so later view access, such as the rlContent check in
        // showQrcode, sees null.
        ButterKnife.unbind(this);
    }
}
