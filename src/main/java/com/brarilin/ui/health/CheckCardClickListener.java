/*
 * Opens a check card's report page in CommonWebviewActivity when the card is tapped, after logging
 * an analytics event.
 */
package com.brarilin.ui.health;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarilin.entity.CheckCardEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.common.CommonWebviewActivity;

class CheckCardClickListener implements View.OnClickListener {
    final DataCollectionFragment fragment;
    final CheckCardEntity entity;

    CheckCardClickListener(DataCollectionFragment fragment, CheckCardEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Logs the tap under key "homepage_card" with status "tap_report" before navigating away.
        AnalyticsUtils.onEventKeyValue(fragment.getActivity(), "homepage_card", "status", "tap_report");

        // The intent carries the card's URL and name, with null for the last argument; the
        // fragment's activity serves both as the context and as the starter.
        Intent intent = CommonWebviewActivity.createCheckReportIntent((Context) fragment.getActivity(),
                entity.getUrl(), entity.getName(), (String) null);
        fragment.getActivity().startActivity(intent);
    }

}
