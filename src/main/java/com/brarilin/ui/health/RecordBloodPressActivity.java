/*
 * Lets the user record a blood-pressure reading. newIntent passes a user id, onCreate binds the
 * views and shows the current date and time, and tvSubmitClick validates both inputs before
 * sending them. Both fields must be non-empty and parse as floats between 0 and 300. Only then is
 * a loading dialog shown and the typed strings sent through ApiSender, with a
 * BloodPressSubmitCallback handling the reply.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DateUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.BaseActivity;

import java.util.Calendar;

/**
 * @describe 记录血压页面
 */
public class RecordBloodPressActivity extends BaseActivity {
    private final String tag = getClass().getSimpleName();

    @Bind(R.id.title_bar) View title_bar;
    @Bind(R.id.tv_topview_title) TextView tvTitle;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.et_press_high) EditText etPressHigh;
    @Bind(R.id.et_press_low) EditText etPressLow;

    private Calendar calendar;
    private String userId;

    /**
     * The id stored under key_userid is read back in initViews and sent with the record unchanged,
     * so a null id passed here would be sent as null.
     */
    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, RecordBloodPressActivity.class);
        intent.putExtra("key_userid", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_bloodpress);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The calendar is read only once, so the date and time shown are from when the screen
        // opened, not from when the user submits.
        calendar = Calendar.getInstance();
        tvTitle.setText(R.string.record_bloodpress);
        tvDate.setText(DateUtils.formatMonthDayYear(calendar.getTime()));
        tvTime.setText(DateUtils.formatTimeWithPeriod(calendar.getTime()));
        userId = getIntent().getStringExtra("key_userid");
    }

    @OnClick(R.id.tv_submit)
    void tvSubmitClick() {
        if (etPressHigh.getText().toString().isEmpty()) {
            AppUtils.showToastResource(this, R.string.input_bloodpress_high_title);
            return;
        }
        if (etPressLow.getText().toString().isEmpty()) {
            AppUtils.showToastResource(this, R.string.input_bloodpress_low_title);
            return;
        }
        try {
            float bloodHigh = Float.parseFloat(etPressHigh.getText().toString());
            float bloodLow = Float.parseFloat(etPressLow.getText().toString());
            // Both bounds are inclusive, so 0 and 300 pass while -1 or 300.5 show the range toast.
            // Text such as "abc" makes parseFloat throw, and the catch below shows the same toast.
            if (bloodHigh < 0f || bloodHigh > 300 || bloodLow < 0f || bloodLow > 300) {
                AppUtils.showToast(this, getResources().getString(R.string.input_bloodpress_range_error, "0.0", "300.0"));
                return;
            }
        } catch (Exception e) {
            Logger.error(tag, e.getMessage());
            AppUtils.showToast(this, getResources().getString(R.string.input_bloodpress_range_error, "0.0", "300.0"));
            return;
        }
        AppUtils.showLoadingDialog(this, getString(R.string.jjk_loading));
        // The typed text is sent, not the parsed floats, so "120" and "120.0" both arrive exactly
        // as entered.
        ApiSender.getInstance().addXueyaRecord(userId, etPressHigh.getText().toString(), etPressLow.getText().toString(), new BloodPressSubmitCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Clears the view fields that ButterKnife.bind set in onCreate.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
