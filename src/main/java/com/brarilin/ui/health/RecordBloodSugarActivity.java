/*
 * Records a blood-sugar reading together with a meal period. initViews shows the current date and
 * time and sets the period label to the before-meal string. Tapping the period row opens
 * SugarDinnerMenuActivity for a result, and onActivityResult copies the chosen text into the
 * label. A submit needs a value that parses to between 0 and 50; a loading dialog is then shown
 * and ApiSender receives the user id, the typed value and the label text.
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
 * @describe 记录血糖页面
 */
public class RecordBloodSugarActivity extends BaseActivity {
    private final String tag = getClass().getSimpleName();

    @Bind(R.id.title_bar) View title_bar;
    @Bind(R.id.tv_topview_title) TextView tvTitle;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_sugar_dinner) TextView tvSugarDinner;
    @Bind(R.id.et_sugar) EditText etSugar;

    private Calendar calendar;
    private String userId;

    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, RecordBloodSugarActivity.class);
        intent.putExtra("key_userid", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_bloodsugar);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Read only once, so the date and time shown are from when the screen opened.
        calendar = Calendar.getInstance();
        tvTitle.setText(R.string.record_bloodsugar);
        tvDate.setText(DateUtils.formatMonthDayYear(calendar.getTime()));
        tvTime.setText(DateUtils.formatTimeWithPeriod(calendar.getTime()));
        // The label's text is also the period value that gets submitted, so changing this string
        // changes what is sent.
        tvSugarDinner.setText(R.string.sugar_before_dinner);
        userId = getIntent().getStringExtra("key_userid");
    }

    @OnClick(R.id.tv_submit)
    void tvSubmitClick() {
        if (etSugar.getText().toString().isEmpty()) {
            AppUtils.showToastResource(this, R.string.input_blood_sugar);
            return;
        }
        try {
            float bloodSugar = Float.parseFloat(etSugar.getText().toString());
            // Both bounds are inclusive, so 0 and 50 pass while 50.1 fails. Text such as "1.2.3"
            // makes parseFloat throw and reaches the catch, which shows the same toast.
            if (bloodSugar < 0f || bloodSugar > 50f) {
                AppUtils.showToast(this, getResources().getString(R.string.input_bloodsugar_range_error, "0.0", "50.0"));
                return;
            }
        } catch (Exception e) {
            Logger.error(tag, e.getMessage());
            AppUtils.showToast(this, getResources().getString(R.string.input_bloodsugar_range_error, "0.0", "50.0"));
            return;
        }
        AppUtils.showLoadingDialog(this, getString(R.string.jjk_loading));
        ApiSender.getInstance().addXuetangRecord(userId, etSugar.getText().toString(), tvSugarDinner.getText().toString(), new BloodSugarSubmitCallback(this));
    }

    @OnClick(R.id.rl_sugar_dinner_select)
    void dinnerPeriodClick() {
        // Request code 5000 must match the check in onActivityResult.
        startActivityForResult(new Intent(this, SugarDinnerMenuActivity.class), 5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned non-null data updates the label. Backing out
        // of the menu without a result gives null data and leaves the label unchanged.
        if (requestCode == 5000 && data != null) {
            String periodStr = data.getStringExtra("key_return");
            tvSugarDinner.setText(periodStr);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
