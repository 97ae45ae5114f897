/*
 * Starts the report download screen for a genetic card. A click logs a "dna_download" analytics
 * event and then launches ReportDownloadActivity with an intent built from the card's bar code,
 * with the adapter supplying the context for both steps.
 */
package com.brarilin.ui.customviews.usercenter;

import android.content.Intent;
import android.view.View;

import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.medicalrecord.ReportDownloadActivity;

class GeneReportDownloadClickListener implements View.OnClickListener {

    final ReportExpandListView.HealthRecordListAdapter adapter;

    /**
     * Only the bar code is read, and it is read when the click happens.
     */
    final GeneticCardEntity cardEntity;

    GeneReportDownloadClickListener(ReportExpandListView.HealthRecordListAdapter adapter, GeneticCardEntity cardEntity) {

        this.adapter = adapter;

        this.cardEntity = cardEntity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.onEventKeyValue(adapter.context, "myreport", "link", "dna_download");
        Intent intent = ReportDownloadActivity.createIntent(adapter.context,cardEntity.getBarCode());
        adapter.context.startActivity(intent);
    }
}
