/*
 * Shows every checkup unit of a report in a list with sticky section headers. newIntent places the
 * unit list and the whole report into the intent as serializable extras. initViews reads them
 * back, copies the units into the activity's own list and builds a CheckupReportItemAdapter over
 * that list and the report. onDestroy unbinds the ButterKnife views that onCreate bound.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.CheckupReportItemAdapter;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.widgets.stickylistheaders.StickyListHeadersListView;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 体检检测项目所有单位单目的列表展示
 */
public class CheckupReportAllDetailListActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title) TextView titleView;

    @Bind(R.id.lv_header_items) StickyListHeadersListView lvHeaderItem;

    /**
     * Starts as an empty list, so the adapter never receives null even when the extra is missing.
     */
    private ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> units = new ArrayList<>();

    private CheckupReportItemAdapter adapter;

    private CheckupReportEntity reportEntity;

    /**
     * 打开体检列表Activity
     */
    public static Intent newIntent(Context context, ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> units, CheckupReportEntity report) {
        Intent intent = new Intent();
        intent.setClass(context, CheckupReportAllDetailListActivity.class);
        intent.putExtra("key_list_data", units);
        intent.putExtra("key_all_data", report);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkup_report_all_detail_list);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the view references bound in onCreate.
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    /**
     * 初始化View
     */
    private void initViews() {
        Intent intent = getIntent();
        // The cast matches the ArrayList that newIntent stored under the same key.
        ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> units = (ArrayList<CheckupReportEntity.CheckupReportUnitsEntity>) intent.getSerializableExtra("key_list_data");
        reportEntity = (CheckupReportEntity) intent.getSerializableExtra("key_all_data");
        //设置标题
        titleView.setText(R.string.all_checkup_item);
        // A null or empty extra leaves this.units empty, and the list then shows no rows.
        if (units != null && units.size() > 0) {
            this.units.clear();
            this.units.addAll(units);
        }
        // true is passed here, while the single-unit detail screen passes false to the same
        // adapter.
        adapter = new CheckupReportItemAdapter(this, this.units, true, reportEntity);
        lvHeaderItem.setVerticalScrollBarEnabled(false);
        // Zero divider height and a transparent selector leave row spacing and press feedback to
        // the adapter's own views.
        lvHeaderItem.setDividerHeight(0);
        lvHeaderItem.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        lvHeaderItem.setVisibility(View.VISIBLE);
        //设置详细列表数据
        lvHeaderItem.setAdapter(adapter);
    }

    private void initListeners() {

    }
}
