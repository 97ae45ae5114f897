/*
 * Draws one row: the name, a colored bar whose length is percent measured against maxPercent, and
 * the percent as a whole number after the bar.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** 高风险项：名称、按最大值比例画出的色条与百分比 */
public class RecommendTopRiskItemView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String name = "";
    private int color;
    private float percent;
    private float maxPercent;

    public RecommendTopRiskItemView(Context context) {
        super(context);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setData(String name, int color, float percent, float maxPercent) {
        this.name = name;
        this.color = color;
        this.percent = percent;
        this.maxPercent = maxPercent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is twice the text size, and the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (paint.getTextSize() * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The bar starts after a label column of a quarter of the width, widened when the name
        // needs more room.
        float label = Math.max(getWidth() / 4f, paint.measureText(name) + 8);
        paint.setColor(0xff333333);
        canvas.drawText(name, 0, h * 0.65f, paint);
        // Half the width is a full bar: width 400, percent 0.3 and max 0.6 give a 100 px bar, and
        // a maxPercent of 0 or less draws no bar.
        float bar = maxPercent > 0 ? getWidth() / 2f * percent / maxPercent : 0;
        paint.setColor(color);
        canvas.drawRect(label, h * 0.3f, label + bar, h * 0.7f, paint);
        // percent is a fraction, so 0.305 is shown as 30%.
        canvas.drawText((int) (percent * 100) + "%", label + bar + 8, h * 0.65f, paint);
    }
}
