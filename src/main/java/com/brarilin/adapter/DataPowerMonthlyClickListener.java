/*
 * Opens a web page for a monthly data entry when its row is tapped. The entity's URL and title go
 * into an intent from CommonWebviewActivity, which is started from the owning adapter's context.
 * The logic matches the daily listener and differs only in the adapter type that supplies the
 * context. Taps on entries without a URL still reach the analytics click aspect, because that call
 * sits in finally.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarilin.entity.DataPowerEntity;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DataPowerMonthlyClickListener implements View.OnClickListener {
    final DataPowerEntity entity;
    final DataPowerMonthlyAdapter adapter;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        DataPowerMonthlyClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DataPowerMonthlyAdapter.java", DataPowerMonthlyClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.DataPowerMonthlyAdapter$1", "android.view.View", "v", "", "void"),
                65);
    }

    DataPowerMonthlyClickListener(final DataPowerMonthlyAdapter adapter, final DataPowerEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint clickPoint = Factory.makeJP(DataPowerMonthlyClickListener.joinPoint, this, this, view);
        try {
            // A null or zero-length URL skips navigation entirely.
            if (!TextUtils.isEmpty(this.entity.getUrl())) {
                final Intent dataPowerIntent = CommonWebviewActivity.createDataPowerIntent(this.adapter.context,
                        this.entity.getUrl(), this.entity.getTitle());
                this.adapter.context.startActivity(dataPowerIntent);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
        }
    }
}
