/*
 * Shows the analysis advice of a checkup report as formatted text. newIntent stores one
 * CheckupReportAnalyseEntity under key_data, and initViews reads it back, sets the title and
 * renders the entity's advice text as HTML.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;

/**
 * 体检报告的总结页
 */
public class CheckupReportDetailSummaryActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title) TextView titleView;

    @Bind(R.id.tv_summary) TextView tvSummary;

    private CheckupReportEntity.CheckupReportAnalyseEntity analyseEntity;

    /**
     * 打开体检报告总结页Activity
     */
    public static Intent newIntent(Context context, CheckupReportEntity.CheckupReportAnalyseEntity analyseEntity) {
        Intent intent = new Intent();
        intent.setClass(context, CheckupReportDetailSummaryActivity.class);
        intent.putExtra("key_data", analyseEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkup_report_detail_summary);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化元素
     */
    private void initViews() {
        titleView.setText(R.string.analyse_title);
        // The cast matches the type that newIntent stored under the same key.
        analyseEntity = (CheckupReportEntity.CheckupReportAnalyseEntity) getIntent().getSerializableExtra("key_data");
        // The advice text passes through AppUtils.normalizeBreakTags before Html.fromHtml parses
        // it. The key_data extra must be present, because analyseEntity is dereferenced here
        // without a null check.
        tvSummary.setText(Html.fromHtml(AppUtils.normalizeBreakTags(analyseEntity.getAnalyzeAdvice())));

    }
}
