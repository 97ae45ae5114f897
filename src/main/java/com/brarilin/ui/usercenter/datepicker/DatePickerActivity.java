/*
 * Shows a year-month-day picker over a tinted background and returns the chosen date, formatted as
 * text, through the static callback stored by DatePickerLauncher. The selectable years run from a
 * hundred years before the current year up to the current year. A selection sets confirmed and
 * selectedDate through DatePickerSelectListener. Background taps, outside taps and dismissal all
 * call finish, which delivers only when confirmed and then clears the callback.
 */
package com.brarilin.ui.usercenter.datepicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarilin.R;
import com.brarilin.middleware.widgets.pickerview.DatePickerView;
import com.brarilin.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择界面
 */
public class DatePickerActivity extends BaseActivity {

    View rootView;
    DatePickerView pickerView;
    String selectedDate;
    boolean confirmed = false;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DatePickerActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the city picker layout, which supplies the rl_root view used as the tap-to-close
        // background.
        setContentView(R.layout.activity_city_picker);
        rootView = findViewById(R.id.rl_root);
        rootView.setBackgroundResource(R.color.transparent_menu);
        rootView.setOnClickListener(clickListener);

        pickerView = new DatePickerView(this, DatePickerView.DatePickerType.YEAR_MONTH_DAY);
        pickerView.setOnOutsideClickListener(clickListener);
        pickerView.setTitle("选择日期");
        pickerView.setCyclic(true);//支持循环
        //设置范围
        pickerView.setRange(Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.YEAR));

        pickerView.setTime((Date) null);

        pickerView.setOnDismissListener(new DatePickerDismissListener(this));//时间选择被放弃
        pickerView.setOnDateSelectListener(new DatePickerSelectListener(this));//时间选择后回调
        pickerView.show();

    }

    private View.OnClickListener clickListener = new DatePickerCloseListener(this);

    @Override
    public void finish() {
        // The callback is cleared after delivery, so if finish runs again the date is not reported
        // a second time.
        if (confirmed && DatePickerLauncher.callback != null) {
            DatePickerLauncher.callback.onResult(selectedDate);
            DatePickerLauncher.callback = null;
        }
        rootView.setBackgroundResource(R.color.transparent);
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The yyyy-MM-dd pattern gives a zero-padded, dash-separated date in the default time zone.
     * Creating a new formatter on each call avoids sharing SimpleDateFormat, which is not
     * thread-safe.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

}
