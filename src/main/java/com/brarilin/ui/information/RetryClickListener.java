/*
 * Reloads the activity's stored URL when the error pane's refresh button is tapped. openUrl
 * appends the noshare parameter again, and the page callbacks switch the panes.
 */
package com.brarilin.ui.information;

import android.view.View;

/**
 * 加载失败后重新打开页面
 */
class RetryClickListener implements View.OnClickListener {

    final InformationDetailActivity activity;

    RetryClickListener(InformationDetailActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl(activity.url);

    }

}
