/*
 * Opens a web page with details of one checkup report item when its row is tapped. The page
 * address is taken from the first entry of the cached check-item-detail service config. If that
 * list is null or empty, the tap does nothing. Otherwise the row's item and its name go into an
 * intent built by CommonWebviewActivity, which is started from the adapter's context. The join
 * point is reported to the analytics click aspect in finally, whether or not a page opens.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.common.CommonWebviewActivity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckupReportItemClickListener implements View.OnClickListener {
    final CheckupReportItemAdapter.ItemRow item;
    final CheckupReportItemAdapter adapter;
    /**
     * Static part of the join point, created once in the static initializer.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        CheckupReportItemClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CheckupReportItemAdapter.java", CheckupReportItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.CheckupReportItemAdapter$1", "android.view.View", "view", "", "void"),
                122);
    }

    CheckupReportItemClickListener(final CheckupReportItemAdapter adapter, final CheckupReportItemAdapter.ItemRow item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint clickPoint = Factory.makeJP(CheckupReportItemClickListener.joinPoint,
                this, this, view);
        try {
            // This check guards the get(0) below. Only index 0 is read, so any further config
            // entries are ignored.
            if (ServiceConfigCache.getInstance().getCheckItemDetail() != null && ServiceConfigCache
                    .getInstance()
                    .getCheckItemDetail()
                    .size() > 0) {
                final Intent checkItemDetailIntent = CommonWebviewActivity
                        .createCheckItemDetailIntent(
                                this.adapter.context,
                                ((ServiceConfigItemEntity) ServiceConfigCache.getInstance()
                                        .getCheckItemDetail().get(0)).getServiceUrl(),
                                this.item.item.getItemName(),
                                this.item.item,
                                null);
                this.adapter.context.startActivity(checkItemDetailIntent);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickPoint);
        }
    }
}
