/*
 * A genetic-card view that, when clicked, logs a "view_report" analytics event for the homepage
 * card and opens the gene report in a web view screen. The report is identified by the card
 * entity's id and barcode plus the stored report URL. The screen title comes from a string
 * resource.
 */
package com.brarilin.ui.customviews.geneticcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brarilin.R;
import com.brarilin.entity.GeneticCardEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.widgets.magicprogress.MagicProgressCircle;
import com.brarilin.ui.common.CommonWebviewActivity;

public class GenCardCompletedView extends RelativeLayout implements View.OnClickListener{
    private Context context;
    @Bind(R.id.circle_left)
    MagicProgressCircle circleLeft;
    @Bind(R.id.num_left)
    TextView numLeft;
    @Bind(R.id.circle_mid)
    MagicProgressCircle circleMid;
    @Bind(R.id.num_mid)
    TextView numMid;
    @Bind(R.id.circle_right)
    MagicProgressCircle circleRight;
    @Bind(R.id.num_right)
    TextView numRight;
    @Bind(R.id.completed_title)
    TextView completedTitle;
    @Bind(R.id.completed_username)
    TextView completedUsername;

    /**
     * Supplies the id and barcode for the report intent, so it must be set before the view is
     * clicked.
     */
    private GeneticCardEntity cardEntity;
    private String reportUrl;

    @Override
    public void onClick(View v){
        AnalyticsUtils.onEventKeyValue(context, "homepage_card", "status", "view_report");
        // The title is resolved from resources at click time, and the final argument is passed as
        // null.
        Intent intent = CommonWebviewActivity.createGenesReportIntent(context, cardEntity.getId(), cardEntity.getBarCode(), reportUrl, getResources().getString(R.string.gene_report_detail), null);
        context.startActivity(intent);
    }

    protected GenCardCompletedView() {
        super(null);
    }

}
