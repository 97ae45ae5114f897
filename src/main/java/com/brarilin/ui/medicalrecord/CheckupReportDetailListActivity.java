/*
 * Shows the checked items of one checkup unit in a list inside a scroll view, together with the
 * unit's diagnosis summary and an optional doctor-advice entry. newIntent packs the units, the
 * report, an abnormal-sale record and the family and user IDs. onCreate binds the views and then
 * loadData reads those extras, decides whether tv_doctor_advice is visible, fills the adapter and
 * shows or hides the summary block. Tapping the advice view closes this screen, logs an analytics
 * event and opens HealthAbnormalActivity with the same record and IDs.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.CheckupReportItemAdapter;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.entity.health.HealthAbnormalSaleData;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.health.HealthAbnormalActivity;

import java.util.ArrayList;

public class CheckupReportDetailListActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title) TextView titleView;

    @Bind(R.id.lv_items) FixedHighListView lvItem;

    @Bind(R.id.sv_items) ScrollView svItem;

    @Bind(R.id.tv_doctor_advice) TextView tvDoctorAdvice;

    @Bind(R.id.tv_summary) TextView tvSummary;

    @Bind(R.id.ll_summary) LinearLayout llSummary;

    @Bind(R.id.tv_summary_title) TextView tvSummaryTitle;

    /**
     * Activity-owned copy of the passed units; getFirstUnit reads from this field rather than from
     * the intent.
     */
    private ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> units = new ArrayList<>();

    private CheckupReportItemAdapter adapter;

    private CheckupReportEntity reportEntity;

    /**
     * Record that both controls the advice view's visibility and is passed on when the advice view
     * is tapped.
     */
    private HealthAbnormalSaleData abnormalSale;

    private String familyId;

    private String userId;

    /**
     * 打开体检列表Activity
     */
    public static Intent newIntent(Context context, ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> units, CheckupReportEntity report, String familyId, String userId, HealthAbnormalSaleData abnormalSale) {
        Intent intent = new Intent();
        intent.setClass(context, CheckupReportDetailListActivity.class);
        intent.putExtra("key_list_data", units);
        intent.putExtra("key_all_data", report);
        intent.putExtra("key_abnormal_sale", abnormalSale);
        intent.putExtra("key_familyid", familyId);
        intent.putExtra("key_userid", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkup_report_detail_list);
        ButterKnife.bind(this);

        // loadData must follow ButterKnife.bind, because it writes to the bound view fields, which
        // are null before binding.
        loadData();
        initExtras();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void loadData() {
        Intent intent = getIntent();
        ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> units = (ArrayList<CheckupReportEntity.CheckupReportUnitsEntity>) intent.getSerializableExtra("key_list_data");
        reportEntity = (CheckupReportEntity) intent.getSerializableExtra("key_all_data");
        abnormalSale = (HealthAbnormalSaleData) intent.getSerializableExtra("key_abnormal_sale");
        familyId = intent.getStringExtra("key_familyid");
        userId = intent.getStringExtra("key_userid");

        //有异常活动数据且家庭、用户ID不为空时，若为同一体检则显示医生建议
        if (abnormalSale != null && !TextUtils.isEmpty(familyId) && !TextUtils.isEmpty(userId)) {
            // Visible only when the record's check id equals the report's; for example, ids "A"
            // and "A" show the view, while "A" and "B" hide it.
            if (isSameCheckup(abnormalSale, reportEntity)) {
                tvDoctorAdvice.setVisibility(View.VISIBLE);
            } else {
                tvDoctorAdvice.setVisibility(View.GONE);
            }
        } else {
            tvDoctorAdvice.setVisibility(View.GONE);
        }

        //设置标题
        if (units != null && units.size() > 0)
            titleView.setText(units.get(0).getUnitName());
        // The title and the list both come from the same extra; when it is null or empty the title
        // keeps its layout text and the list stays empty.
        if (units != null && units.size() > 0) {
            this.units.clear();
            this.units.addAll(units);
        }
        // false is passed here, while the all-items screen passes true to the same adapter.
        adapter = new CheckupReportItemAdapter(this, this.units, false, reportEntity);
        lvItem.setDividerHeight(0);
        lvItem.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        svItem.setVisibility(View.VISIBLE);
        lvItem.setVisibility(View.VISIBLE);
        //设置详细列表数据
        lvItem.setAdapter(adapter);

        // This call must come after the copy into this.units above; called earlier, it would find
        // the list empty and return null.
        CheckupReportEntity.CheckupReportUnitsEntity unit = getFirstUnit();
        // The summary block appears only when a first unit exists and its diagnosis text is
        // non-empty, and it uses that unit's name as its heading.
        if (unit == null || TextUtils.isEmpty(unit.getDiagResult())) {
            llSummary.setVisibility(View.GONE);
        } else {
            llSummary.setVisibility(View.VISIBLE);
            tvSummaryTitle.setText(unit.getUnitName());
            tvSummary.setText(unit.getDiagResult());
        }
    }

    /**
     * 获取单位单目中的单位
     */
    private CheckupReportEntity.CheckupReportUnitsEntity getFirstUnit() {
        // Returns the first unit or null for an empty list, so callers must handle null.
        if (units != null && units.size() > 0) {
            return units.get(0);
        } else {
            return null;
        }
    }

    /***
     * 是否为同一体检项
     */
    private boolean isSameCheckup(HealthAbnormalSaleData abnormalSale, CheckupReportEntity checkupReport) {
        // Returns false when the record, its check id or the report is missing, so the advice view
        // stays hidden in those cases.
        if (abnormalSale == null || TextUtils.isEmpty(abnormalSale.getSglcheckId()) || checkupReport == null) {
            return false;
        } else {
            // equals is called on the record's id, which was checked as non-empty above, so a null
            // id on the report gives false rather than an exception.
            if (abnormalSale.getSglcheckId().equals(checkupReport.getSglCheckId()))
                return true;
            else
                return false;
        }
    }

    private void initExtras() {


    }

    @OnClick(R.id.tv_doctor_advice)
    void doctorAdviceClick() {
        // The view is shown only when abnormalSale is non-null, and this check also covers a click
        // in any other state.
        if (abnormalSale != null) {
            // Calling finish before starting the next screen removes this one from the back stack,
            // so pressing back from HealthAbnormalActivity does not return here.
            finish();
            AnalyticsUtils.onEventKeyValue(this, "checkup_page", "action", "report_advice");
            startActivity(HealthAbnormalActivity.newIntent(this, abnormalSale, userId, familyId, false));
        }
    }
}
