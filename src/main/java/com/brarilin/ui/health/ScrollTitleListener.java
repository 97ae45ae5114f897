/*
 * Switches HealthManageActivity's title bar between two looks: transparent with empty text while
 * the vertical scroll offset is below scrollDistance, and white with the title text once the
 * offset reaches it.
 */
package com.brarilin.ui.health;

import android.widget.ScrollView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.ScrollViewEx;

class ScrollTitleListener implements ScrollViewEx.OnScrollListener {
    final HealthManageActivity activity;

    ScrollTitleListener(HealthManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (y < activity.scrollDistance) {
            // isExpanded records the current look, so the background and text change only when y
            // crosses the threshold, not on every scroll event.
            if (!activity.isExpanded) {
                activity.isExpanded=true;
                activity.title_bar.setBackgroundResource(R.color.transparent);
                activity.tvTitle.setText("");
            }
        } else {
            if (activity.isExpanded) {
                activity.isExpanded = false;
                activity.title_bar.setBackgroundResource(R.color.white);
                activity.tvTitle.setText("健康管理");
            }
        }
    }
}
