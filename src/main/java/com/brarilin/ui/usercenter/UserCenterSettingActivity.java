/*
 * Settings and about screen. It shows the app version and a title, and it handles four rows: about
 * us, user agreement, rate in an app store, and check for updates. Opening the screen binds views
 * through ButterKnife and starts an automatic version check. Pressing the check row starts a
 * manual check, and both checks are answered by CheckVersionCallback. showUpdateDialog builds the
 * update dialog on first use and shows that same instance afterwards.
 */
package com.brarilin.ui.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.dialog.UpdateVirsionDialog;


public class UserCenterSettingActivity extends BaseActivity implements
        View.OnClickListener {

    private UpdateVirsionDialog updateDialog;
    @OnClick({R.id.ll_about_us, R.id.ll_user_agreement,
            R.id.ll_grade_us, R.id.ll_check_version})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_about_us:
                intent = new Intent(this, UserCenterCiMingInfoDetailsActivity.class);
                intent.putExtra(AppConstants.infoKey, AppConstants.statusOk);
                startActivity(intent);
                break;
            case R.id.ll_user_agreement:
                intent = new Intent(this, UserCenterCiMingInfoDetailsActivity.class);
                intent.putExtra(AppConstants.infoKey, AppConstants.statusSuccess);
                startActivity(intent);
                break;

            case R.id.ll_grade_us:
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("market://details?id=" + getPackageName()));
                // resolveActivity returns null when no installed app handles market: URIs.
                // Checking it first avoids ActivityNotFoundException and shows a toast instead.
                if (in.resolveActivity(getPackageManager()) != null) {
                    startActivity(in);
                } else {
                    AppUtils.showToast(this, "您的系统中没有安装应用市场");
                }
                break;

            case R.id.ll_check_version:
                // false marks this as a manual check, unlike the automatic one started in
                // initViews.
                checkVersion(false);
                break;
            default:
                break;
        }
    }

    @Bind(R.id.version_txt)
    TextView versionTxt;

    /**
     * isAutoCheck goes to the callback, so the response can be handled differently for automatic
     * and manual checks.
     */
    private void checkVersion(boolean isAutoCheck){
        ApiSender.getInstance().checkVersion(new CheckVersionCallback(this,isAutoCheck));
    }

    @Bind(R.id.tv_topview_title)
    TextView tvTopTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_setting);
        // bind must follow setContentView, because the views are looked up in the content view
        // just set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        versionTxt.setText("当前版本" + DeviceUtils.getAppVersion(AppConstants.packageName));
        tvTopTitle.setText(R.string.usercenter_about_us);
        // Runs an automatic version check each time the screen is created.
        checkVersion(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view references after the activity is destroyed.
        ButterKnife.unbind(this);
    }

    String updateContent;
    String updateTitle;

    /**
     * The dialog and its confirm listener are created only on the first call. Later calls show the
     * same dialog with its first content, confirm text and url.
     */
    void showUpdateDialog(String content[], String confirm, String url) {
        if (updateDialog == null) {
            updateDialog = UpdateVirsionDialog.newInstance(content, confirm);
            updateDialog.setConfirmListener(new DownloadUpdateClickListener(this, url));
        }
        updateDialog.show(this);
    }
}
