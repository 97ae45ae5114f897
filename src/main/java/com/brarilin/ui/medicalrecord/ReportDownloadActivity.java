/*
 * Lets the user ask for a checkup report, identified by a bar code from the intent, to be sent to
 * an email address typed twice. getReport checks the two entries for emptiness, then email format,
 * then equality, and shows the first failing message in the error label. Only when all three pass
 * does it call getReportByEmail with a ReportDownloadCallback. Editing either field hides the
 * error again.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.CollectionUtils;
import com.brarilin.ui.BaseActivity;

public class ReportDownloadActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.et_input_mailbox)
    EditText etInputMailbox;
    @Bind(R.id.et_confirm_mailbox)
    EditText etConfirmMailbox;
    @Bind(R.id.tv_error_tips)
    TextView tvErrorTips;

    private String barCode;

    /**
     * A null bar code is left out of the intent, so readBarCode later reads null.
     */
    public static Intent createIntent(Context context, String barCode) {
        Intent intent = new Intent();
        intent.setClass(context, ReportDownloadActivity.class);
        if (barCode != null) {
            intent.putExtra("key_bar_code", barCode);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_download);
        ButterKnife.bind(this);
        initViews();
        readBarCode();
    }

    private void initViews() {
        tvTopviewTitle.setText(R.string.report_download_title);
        // The error label starts hidden; INVISIBLE keeps its space in the layout, so the form
        // keeps its position when an error appears.
        hideError();
        etInputMailbox.addTextChangedListener(this);
        etConfirmMailbox.addTextChangedListener(this);
    }

    private void readBarCode() {
        Intent intent = getIntent();
        barCode = intent.getStringExtra("key_bar_code");
    }

    @OnClick(R.id.btn_get_report)
    void getReport() {
        String inputMailbox = etInputMailbox.getText().toString();
        String confirmMailbox = etConfirmMailbox.getText().toString();

        // 为空
        if (TextUtils.isEmpty(inputMailbox) || TextUtils.isEmpty(confirmMailbox)) {
            showError(getString(R.string.report_mailbox_empty));
            return;
        }
        // 不合法
        if (!CollectionUtils.isValidEmail(inputMailbox) || !CollectionUtils.isValidEmail(confirmMailbox)) {
            showError(getString(R.string.report_mailbox_error));
            return;
        }

        // 不一致
        if (!inputMailbox.equals(confirmMailbox)) {
            showError(getString(R.string.report_mailbox_inconsistent));
            return;
        }

        // The bar code may be null here when the intent carried none.
        ApiSender.getInstance().getReportByEmail(barCode, inputMailbox, new ReportDownloadCallback(this));
    }

    private void showError(String errorTips) {
        tvErrorTips.setText(errorTips);
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        tvErrorTips.setText("");
        tvErrorTips.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Registered on both mailbox fields, so any keystroke in either one clears a shown error.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        hideError();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
