/*
 * Lets the user enter a phone number, request a verification code for it, and return both as the
 * activity result. A phone is pre-filled from an optional "edit_member" extra. getVcode sends the
 * spaceless number to ApiSender with GetVcodeCallback, which starts the countdown on success.
 * onConfirmPhone returns RESULT_OK with "key_phone" and "key_vcode", but only after a code has
 * been requested and one has been typed.
 */
package com.brarilin.ui.usercenterex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.LoginEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.PhoneView;

//------------------------------------------------------------------
// Verify phone
public class UCenterVerifyPhoneActivity extends BaseActivity {

    //============= variable definition start here
    public String simpleName =  getClass().getSimpleName();

    // the phone number
    @Bind(R.id.et_phone)
    PhoneView etPhone;

    // get vcode
    @Bind(R.id.tv_get_vcode)
    TextView tvGetVcode;

    @Bind(R.id.et_import_vcode)
    EditText etImportVcode;

    @Bind(R.id.tv_finish)
    TextView tvFinish;

    // title name
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;

    /**
     * Created and started by GetVcodeCallback after a successful code request, then reused for
     * later requests.
     */
    public VerifyCodeTimer vcodeTimer;

    // member to be edited
    private LoginEntity.MemberEntity editMember;

    // has sent request
    private boolean vcodeRequested;

    //============= variable definition end here

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucenter_fragment_import_report);

        ButterKnife.bind(this);
        // Resets on each creation, so a recreated activity needs the code to be requested again
        // before it can confirm.
        vcodeRequested = false;

        if (getIntent() != null) {
            // Without this extra, editMember stays null and the phone field starts empty.
            editMember = (LoginEntity.MemberEntity) getIntent().getSerializableExtra("edit_member");
        }

        initViews();
    }

    private void initViews() {
        if (editMember != null) {
            etPhone.setText(editMember.getPhoneNumber());
        }

        tvFinish.setVisibility(View.VISIBLE);
        tvTopviewTitle.setText(R.string.verify_phone_str);
    }

    @OnClick(R.id.tv_finish)
    public void onConfirmPhone() {
        Intent intent = new Intent();
        // Spaces are removed before returning, so a phone field showing "12 34" gives "1234".
        intent.putExtra("key_phone", etPhone.getText().toString().replaceAll(" ", ""));

        String vcode = etImportVcode.getText().toString();
        // vcodeRequested only shows that getVcode passed its empty check, not that the server sent
        // a code; in either failing case nothing is returned.
        if (!vcodeRequested || TextUtils.isEmpty(vcode)) {
            AppUtils.showToast(UCenterVerifyPhoneActivity.this, getString(R.string.get_vcode_str));
            return;
        }
        intent.putExtra("key_vcode", vcode);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate by ButterKnife.bind.
        ButterKnife.unbind(this);

    }

    @OnClick(R.id.tv_get_vcode)
    public void getVcode() {
        // The check reads the raw text, spaces included.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            AppUtils.showToast(this, getString(R.string.usercenter_input_number));
            return;
        }

        // Set before the request is sent and whatever its outcome, which unlocks onConfirmPhone.
        vcodeRequested = true;

        // Sends the number with its spaces removed and the literal "BindFamily"; the reply goes to
        // GetVcodeCallback.
        ApiSender.getInstance().sendVerifyCode(this, etPhone.getText().toString().replace(" ", ""),
                "BindFamily", new GetVcodeCallback(this));
    }
}
