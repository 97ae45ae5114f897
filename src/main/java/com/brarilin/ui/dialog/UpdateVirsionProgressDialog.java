/*
 * Shows a download-progress dialog for a new version: onCreateView builds a title-less transparent
 * window that neither back nor outside taps can cancel, reads version and url from the arguments,
 * and starts the download through ApkDownloader with downloadCallback; onResume centers it at
 * dialog width by 200dp. Tapping restart_tv hides it and starts the download again.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DialogUtils;
import com.brarilin.service.ApkDownloader;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 版本更新
 */
public class UpdateVirsionProgressDialog extends BaseDialog {
    public static String TAG = UpdateVirsionProgressDialog.class.getSimpleName();
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.restart_tv)
    TextView restart_tv;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.progress)
    ProgressBar mProgressBar;

    private int width;
    private int height;
    private String url;
    private String version;
    /**
     * Created with the fragment and reused for every download attempt, including retries.
     */
    private RequestCallBack<File> downloadCallback = new UpdateDownloadCallback(this);

    @Override
    public void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_version_progress_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // The caller must set arguments holding version and url before showing, since both are
        // read here without defaults.
        version = getArguments().getString("version");
        url = getArguments().getString("url");

        title_tv.setText("新版本" + version);
        // Hidden at start; an invisible view takes no taps, so a retry can only begin once
        // something shows it again.
        restart_tv.setVisibility(View.INVISIBLE);
        if (width == 0 || height == 0) {
            width = DialogUtils.getDialogWidth();
            height = AppUtils.dpToPx(200.0f);
        }
        // Runs on each view creation, so a recreated view begins another download.
        startDownload();

        return view;
    }

    private void startDownload() {
        ApkDownloader.getInstance().download(url, this.downloadCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

    }

    @OnClick(R.id.restart_tv)
    public void click(View view) {
        // Hiding it first stops further taps until it is shown again.
        restart_tv.setVisibility(View.INVISIBLE);
        startDownload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
