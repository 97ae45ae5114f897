/*
 * Handles a tap on a recommendation page. It logs an analytics event, then opens the detail screen
 * with the full list and the tapped item's real index.
 */
package com.brarilin.adapter;

import android.content.Intent;
import android.view.View;

import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.health.MealRecomDetailActivity;

class MealRecomClickListener implements View.OnClickListener {
    final int position;
    final MealRecomAdapter adapter;

    MealRecomClickListener(MealRecomAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.onEventKeyValue(adapter.context, "health_home", "action", "food");
        // The virtual page index is reduced modulo realCount, so page 7 with 3 items opens item 1.
        Intent intent = MealRecomDetailActivity.createIntent(adapter.context, adapter.items, position % adapter.realCount);
        adapter.context.startActivity(intent);
    }
}
