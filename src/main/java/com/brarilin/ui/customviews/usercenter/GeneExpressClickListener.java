/*
 * Opens the logistics web page for a genetic card. A click reads the cached logistics service list
 * and takes only its first entry. If that entry has a non-empty URL, it logs a "dna_logistics"
 * event and starts a web view intent built from that URL, the card id and a localized title. When
 * the list is null or empty, or the first URL is empty, the click does nothing, not even the
 * analytics event.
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

class GeneExpressClickListener implements View.OnClickListener {

    final ReportExpandListView.HealthRecordListAdapter adapter;

    /**
     * Supplies the id passed to the web view intent, read at click time.
     */
    final GeneticCardEntity cardEntity;

    GeneExpressClickListener(ReportExpandListView.HealthRecordListAdapter adapter, GeneticCardEntity cardEntity) {

        this.adapter = adapter;

        this.cardEntity = cardEntity;
    }

    @Override
    public void onClick(View v) {
        List<ServiceConfigItemEntity> list_services = ServiceConfigCache.getInstance().getLogisticsInfo();
        if (list_services != null && list_services.size() > 0) {
            ServiceConfigItemEntity serviceConfigItemEntity = list_services.get(0);
            if (!TextUtils.isEmpty(serviceConfigItemEntity.getServiceUrl())) {
                AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "dna_logistics");
                String cardURL = serviceConfigItemEntity.getServiceUrl();
                Intent intent = CommonWebviewActivity.createGensExpressIntent(adapter.context, cardURL, cardEntity.getId(), adapter.context.getString(R.string.gene_express_title));
                adapter.context.startActivity(intent);
            }
        }
    }
}
