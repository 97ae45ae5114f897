/*
 * Opens the detail list for one checkup report unit when its row is tapped, after first logging an
 * analytics event. The tapped unit is wrapped in a one-element list and passed to
 * CheckupReportDetailListActivity together with the adapter's report. Only the unit whose name
 * equals the adapter's summaryItemTitle also receives the adapter's extra info, extra text and
 * sale data. Every other unit gets empty strings and null in those places. The join point is
 * handed to the analytics click aspect in finally.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.CheckupReportDetailListActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckupReportUnitsClickListener implements View.OnClickListener {
    final CheckupReportEntity.CheckupReportUnitsEntity unitEntity;
    final CheckupReportUnitsAdapter adapter;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        CheckupReportUnitsClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CheckupReportUnitsAdapter.java", CheckupReportUnitsClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.CheckupReportUnitsAdapter$1", "android.view.View", "view", "", "void"),
                83);
    }

    CheckupReportUnitsClickListener(final CheckupReportUnitsAdapter adapter, final
    CheckupReportEntity.CheckupReportUnitsEntity unitEntity) {
        this.adapter = adapter;
        this.unitEntity = unitEntity;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint clickPoint = Factory.makeJP(CheckupReportUnitsClickListener.joinPoint, this, this, view);
        try {
            // The event is logged before the intent is built, so it is recorded even if navigation
            // then fails.
            AnalyticsUtils.onEventKeyValue(this.adapter.context, "checkup_page", "action", "items");
            final ArrayList<CheckupReportEntity.CheckupReportUnitsEntity> list = new ArrayList<>();
            list.add(this.unitEntity);
            Intent intent;


            // equals is called on the adapter's title, so a null unit name simply takes the else
            // branch. For example, with summaryItemTitle "Summary", a unit named "Summary" gets
            // the extra data and a unit named "Blood" gets empty values.
            if (this.adapter.summaryItemTitle.equals(this.unitEntity.getUnitName())) {

                intent = CheckupReportDetailListActivity
                        .newIntent(this.adapter.context,
                                list,
                                this.adapter.report,
                                this.adapter.extraInfo,
                                this.adapter.extraText,
                                this.adapter.saleData);

            } else {
                intent = CheckupReportDetailListActivity
                        .newIntent(this.adapter.context,
                                list,
                                this.adapter.report,
                                "",
                                "",
                                null);
            }
            this.adapter.context.startActivity(intent);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
        }
    }
}
