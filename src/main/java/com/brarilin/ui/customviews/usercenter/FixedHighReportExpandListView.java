package com.brarilin.ui.customviews.usercenter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ReportExpandListView that is as tall as all its rows, for use inside a ScrollView.
 */
public class FixedHighReportExpandListView extends ReportExpandListView {

    public FixedHighReportExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
