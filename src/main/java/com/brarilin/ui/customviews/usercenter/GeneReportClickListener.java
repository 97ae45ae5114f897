/*
 * Opens the gene report web page for a genetic card. A click looks up the cached report service
 * list, and a non-empty URL in its first entry is written into the adapter's reportView.cardId. It
 * then always logs a "dna_report" event. Last, it starts a web view intent from the card id, bar
 * code, reportView.cardId, a localized title and reportView.userId.
 */
package com.brarilin.ui.customviews.usercenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brarilin.R;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.common.CommonWebviewActivity;

import java.util.List;

class GeneReportClickListener implements View.OnClickListener {

    final ReportExpandListView.HealthRecordListAdapter adapter;

    final GeneticCardEntity cardEntity;

    GeneReportClickListener(ReportExpandListView.HealthRecordListAdapter adapter, GeneticCardEntity cardEntity) {

        this.adapter = adapter;

        this.cardEntity = cardEntity;
    }

    @Override
    public void onClick(View v) {
        List<ServiceConfigItemEntity> list_services = ServiceConfigCache.getInstance().getGensReport();
        // Use the configured report URL when one is available
        if (list_services != null && list_services.size() > 0) {
            ServiceConfigItemEntity serviceConfigItemEntity = list_services.get(0);
            if (!TextUtils.isEmpty(serviceConfigItemEntity.getServiceUrl())) {
                // The value stays in reportView after this click. When no URL is configured,
                // whatever cardId already held is passed to the intent unchanged.
                adapter.reportView.cardId = serviceConfigItemEntity.getServiceUrl();
            }
        }
        AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "dna_report");
        Intent intent = CommonWebviewActivity.createGenesReportIntent(adapter.context, cardEntity.getId(), cardEntity.getBarCode(), adapter.reportView.cardId, adapter.reportView.getResources().getString(R.string.gene_report_detail), adapter.reportView.userId);
        adapter.context.startActivity(intent);
    }
}
