package com.brarilin.middleware.widgets;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * internal class to allow drawing after the init to finish
 */
class ChartPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final AnnualChartViewEx chart;

	ChartPreDrawListener(AnnualChartViewEx chart) {
		this.chart = chart;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onPreDraw() {
		// The listener removes itself first, so layout runs only on the first pre-draw.
		chart.getViewTreeObserver().removeOnPreDrawListener(this);

		// Edges are set before any initAxis because both axes read them. The vertical axis must be
		// initialized before originY is converted with its toPixel.
		chart.axisTop = chart.getPaddingTop() + chart.verticalAxis.getTextSize()/2;
		chart.topEdge = chart.getPaddingTop();
		chart.bottomEdge = chart.getMeasuredHeight()
				- chart.getPaddingBottom();
		chart.leftEdge = chart.getPaddingLeft();
		chart.rightEdge = chart.getMeasuredWidth()
				- chart.getPaddingRight();
		
		// initialize the y-axis
		chart.verticalAxis.initAxis();
		chart.originY = chart.verticalAxis.toPixel(0, chart.originY);

		// initialize the x-axis
		chart.horizontalAxis.initAxis();

		// generate the layout for each series
		chart.layoutCharts();

		// bind the data to the view
		chart.bindSeries(chart.series);
		if (Build.VERSION.SDK_INT >= 11)
			chart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		chart.drawReady = true;

		// Returning true lets this frame draw.
		return true;
	}

}
