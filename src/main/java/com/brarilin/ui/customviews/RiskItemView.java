/*
 * Horizontal row of two TextViews, name then percent, which setData aligns to the left or the
 * right side.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 风险项：疾病名与百分比，左列靠左、右列靠右 */
public class RiskItemView extends LinearLayout {
    private final TextView tvName;
    private final TextView tvPercent;

    public RiskItemView(Context context) {
        super(context);
        tvName = new TextView(context);
        tvPercent = new TextView(context);
        addView(tvName);
        addView(tvPercent);
    }

    public void setData(boolean left, String name, String percent) {
        setGravity(left ? Gravity.LEFT : Gravity.RIGHT);
        tvName.setText(name);
        // The leading space separates the percent from the name, since the two views sit side by
        // side with no margin.
        tvPercent.setText(" " + percent);
    }
}
