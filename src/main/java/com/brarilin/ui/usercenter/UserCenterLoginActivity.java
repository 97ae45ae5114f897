/*
 * Phone-number login with an SMS verification code. onCreate binds the views and loads the
 * preferences. It also registers this activity as the click listener for the code request, the
 * login button and the help link. onClick validates the typed phone number and either asks
 * ApiSender for a code, with VcodeCallback taking the reply, or goes through submitFastLogin,
 * whose login reply goes to LoginCallback.
 */
package com.brarilin.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConnectivityMonitor;
import com.brarilin.middleware.utils.DialogManager;
import com.brarilin.middleware.utils.PhoneValidator;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.common.CommonWebviewActivity;

public class UserCenterLoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_about_login)
    TextView tvAboutLogin;

    @Bind(R.id.rl_fast_login)
    RelativeLayout rlFastLayout;
    @Bind(R.id.et_fast_login_phone)
    EditText etFastPhone;
    @Bind(R.id.et_fast_login_vcode)
    EditText etFastVcode;
    @Bind(R.id.tv_get_vcode)
    TextView tvGetVcode;
    @Bind(R.id.submit_fast_login)
    TextView tvFastLogin;

    String phone;

    /**
     * Read only by updateFastLoginVisibility; it starts true, so the fast-login layout is shown.
     */
    private boolean fastLoginVisible = true;
    String vcode;
    /**
     * Set to this activity in initFields and passed wherever a Context is needed.
     */
    Context context3;

    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_center_login);

        ButterKnife.bind(this);

        // Order matters: views must be bound before initListeners uses them, and initFields must
        // set prefs before initListeners reads it.
        initFields();
        initListeners();
        updateFastLoginVisibility();
    }

    /**
     * 初始化
     */
    private void initFields() {
        context3 = this;
        prefs = getSharedPreferences(UserEntity.USER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 添加事件监听
     */
    private void initListeners() {
        tvFastLogin.setOnClickListener(this);
        tvGetVcode.setOnClickListener(this);
        tvAboutLogin.setOnClickListener(this);
        // The saved phone is restored only when UserEntity already has a number; otherwise the
        // field starts empty.
        if (UserEntity.getInstance().getmNumber() != null) {
            etFastPhone.setText(prefs.getString(UserEntity.USER_PHONE, null));
        }
    }

    /**
     * 显示或隐藏快速登录视图
     */
    private void updateFastLoginVisibility() {
        if (fastLoginVisible) {
            rlFastLayout.setVisibility(View.VISIBLE);
        } else {
            rlFastLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog that DialogManager still shows when this screen returns to the
        // foreground.
        DialogManager.getInstance().dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_vcode:
                // Only spaces are removed, so "123 4567" becomes "1234567" before the empty check
                // and PhoneValidator.
                phone = etFastPhone.getText().toString().replace(" ", "");
                if (phone.equalsIgnoreCase("")) {
                    AppUtils.showToast(context3, getString(R.string.usercenter_input_number));
                } else if (!PhoneValidator.isValidPhoneNumber(phone)) {
                    AppUtils.showToast(context3, getString(R.string.usercenter_incorrect_number));
                } else {
                    // Sends the number with the purpose string "FastLogin"; the reply goes to
                    // VcodeCallback.
                    ApiSender.getInstance().sendVerifyCode(context3, phone, "FastLogin", new VcodeCallback(this));
                }
                break;
            case R.id.submit_fast_login:
                submitFastLogin();
                break;
            case R.id.tv_about_login:
                startActivity(CommonWebviewActivity.createLoginAboutIntent(this,
                        "http://help.example/h5/dlwt.html", getResources().getString(R.string.login_about_title)));
                break;
        }
    }

    /**
     * 提交快速登录事件
     */
    private void submitFastLogin() {
        phone = etFastPhone.getText().toString().replace(" ", "");
        vcode = etFastVcode.getText().toString();
        // Checks run in order (missing phone, missing code, invalid phone, then connectivity) and
        // only the first failure is shown. The code itself is not stripped of spaces.
        if (phone.equalsIgnoreCase("")) {
            AppUtils.showToast(this, getString(R.string.usercenter_input_number));
        } else if (vcode.equalsIgnoreCase("")) {
            AppUtils.showToast(context3, getString(R.string.usercenter_input_vcode));
        } else if (!PhoneValidator.isValidPhoneNumber(phone)) {
            AppUtils.showToast(this, getString(R.string.usercenter_incorrect_number));
        } else {
            if (ConnectivityMonitor.getInstance().isConnected()) {
                // The loading dialog is not closed anywhere in this method.
                AppUtils.showLoadingDialog(this, getResources().getString(R.string.login_ing));
                ApiSender.getInstance().fastLogin(context3, phone, vcode, new LoginCallback(this));
            } else {
                AppUtils.showToast(this, getString(R.string.user_center_check_network));
            }
        }
    }

    /**
     * 创建主页
     */
    final void openJJKActivity() {
        // Starts JJKActivity without finishing this screen.
        Intent intent = new Intent(this, JJKActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and then calls finishAll instead of returning to a previous
        // screen.
        finish();
        finishAll();
    }
}
