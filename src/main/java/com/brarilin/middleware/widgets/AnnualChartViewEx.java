package com.brarilin.middleware.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brarilin.middleware.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the charts: holds the series, both axes and the drawing edges. show() lays the chart out
 * on the next pre-draw (ChartPreDrawListener), after which the subclass draws it.
 */
public abstract class AnnualChartViewEx extends View {

	public enum GridType {
		NONE, FULL
	}

	/** Older name for the grid types. */
	public interface Type {
		GridType NONE = GridType.NONE;
	}

	List<ChartSeries> series = new ArrayList<ChartSeries>();
	final ChartStyle style = new ChartStyle();
	final ChartAxis.HorizontalAxis horizontalAxis;
	final ChartAxis.VerticalAxis verticalAxis;

	// edges of the drawable area and the top of the inner chart, set on pre-draw
	float axisTop;
	int topEdge;
	int bottomEdge;
	int leftEdge;
	int rightEdge;
	// the value 0 on entry to pre-draw, its pixel row afterwards
	float originY;
	boolean drawReady;

	Paint gridPaint;
	// lines at each x position / at each y tick
	boolean drawXGrid;
	boolean drawYGrid;
	boolean borderEnabled;

	public AnnualChartViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		horizontalAxis = new ChartAxis.HorizontalAxis(this);
		verticalAxis = new ChartAxis.VerticalAxis(this);
		// y labels are the tick values; x labels come from the first series
		verticalAxis.useComputedLabels = true;
	}

	float getInnerChartLeft() {
		return verticalAxis.getAxisX();
	}

	float getInnerChartTop() {
		return axisTop;
	}

	/**
	 * Turns every point's value into its pixel position; the axes must be initialized.
	 */
	void layoutCharts() {
		for (ChartSeries s : series) {
			for (int i = 0; i < s.size(); i++) {
				ChartPoint point = s.points.get(i);
				point.x = horizontalAxis.toPixel(i, i);
				point.y = verticalAxis.toPixel(i, point.value);
			}
		}
	}

	/**
	 * Builds what the subclass draws from the laid-out points.
	 */
	abstract void bindSeries(List<ChartSeries> series);

	public void show() {
		drawReady = false;
		originY = 0;
		getViewTreeObserver().addOnPreDrawListener(new ChartPreDrawListener(this));
		invalidate();
	}

	/** Space between the y axis and the first point. */
	public AnnualChartViewEx setBorderSpacing(float spacing) {
		horizontalAxis.startMargin = spacing;
		return this;
	}

	public AnnualChartViewEx setChartMargin(float spacing) {
		return setBorderSpacing(spacing);
	}

	public AnnualChartViewEx setChartPadding(float spacing) {
		return setBorderSpacing(spacing);
	}

	/** FULL draws lines at every x position and y tick; NONE draws none. */
	public AnnualChartViewEx setGrid(GridType type, Paint paint) {
		gridPaint = paint;
		drawXGrid = type == GridType.FULL;
		drawYGrid = type == GridType.FULL;
		return this;
	}

	public AnnualChartViewEx setDrawXGrid(boolean draw) {
		drawXGrid = draw;
		return this;
	}

	public AnnualChartViewEx setDrawXAxisLine(boolean draw) {
		return setDrawXGrid(draw);
	}

	public AnnualChartViewEx setDrawYGrid(boolean draw) {
		drawYGrid = draw;
		return this;
	}

	public AnnualChartViewEx setDrawYAxisLine(boolean draw) {
		return setDrawYGrid(draw);
	}

	public AnnualChartViewEx setXAxis(boolean draw) {
		horizontalAxis.showAxisLine = draw;
		return this;
	}

	public AnnualChartViewEx setDrawXAxis(boolean draw) {
		return setXAxis(draw);
	}

	public AnnualChartViewEx setYAxis(boolean draw) {
		verticalAxis.showAxisLine = draw;
		return this;
	}

	public AnnualChartViewEx setDrawYAxis(boolean draw) {
		return setYAxis(draw);
	}

	public AnnualChartViewEx setXLabels(ChartAxis.AxisLabelPosition position) {
		horizontalAxis.labelPosition = position;
		return this;
	}

	public AnnualChartViewEx setXLabelPosition(ChartAxis.AxisLabelPosition position) {
		return setXLabels(position);
	}

	public AnnualChartViewEx setYLabels(ChartAxis.AxisLabelPosition position) {
		verticalAxis.labelPosition = position;
		return this;
	}

	public AnnualChartViewEx setYLabelPosition(ChartAxis.AxisLabelPosition position) {
		return setYLabels(position);
	}

	/** Shows the x labels outside the chart, or none. */
	public AnnualChartViewEx setLabelsEnabled(boolean enabled) {
		return setXLabels(enabled ? ChartAxis.AxisLabelPosition.OUTSIDE
				: ChartAxis.AxisLabelPosition.NONE);
	}

	/** Shows the y value labels outside the chart, or none. */
	public AnnualChartViewEx setValuesEnabled(boolean enabled) {
		return setYLabels(enabled ? ChartAxis.AxisLabelPosition.OUTSIDE
				: ChartAxis.AxisLabelPosition.NONE);
	}

	public AnnualChartViewEx setShowValues(boolean enabled) {
		return setValuesEnabled(enabled);
	}

	public AnnualChartViewEx setDrawValueLabels(boolean enabled) {
		return setValuesEnabled(enabled);
	}

	public AnnualChartViewEx setDrawAxisLabelText(boolean enabled) {
		return setValuesEnabled(enabled);
	}

	/** Draws a frame around the inner chart with the grid paint. */
	public AnnualChartViewEx setBorderEnabled(boolean enabled) {
		borderEnabled = enabled;
		return this;
	}

	/** The y axis runs from min to max with a tick every step. */
	public AnnualChartViewEx setAxisBorderValues(int min, int max, int step) {
		verticalAxis.minValue = min;
		verticalAxis.maxValue = max;
		verticalAxis.tickInterval = step;
		return this;
	}

	public AnnualChartViewEx setAxisRange(int min, int max, int step) {
		return setAxisBorderValues(min, max, step);
	}

	public AnnualChartViewEx setLabelsFormat(DecimalFormat format) {
		verticalAxis.format = format;
		return this;
	}

	public AnnualChartViewEx setLabelFormat(DecimalFormat format) {
		return setLabelsFormat(format);
	}

	/** Values were multiplied by scale; the y labels divide it out again. */
	public void setValueScale(int scale) {
		verticalAxis.scaleDivisor = scale;
	}

	public void setScale(int scale) {
		setValueScale(scale);
	}

	static class ChartSeries {
		final List<ChartPoint> points = new ArrayList<ChartPoint>();

		int size() {
			return points.size();
		}

		String labelAt(int index) {
			return points.get(index).label;
		}

		List<ChartPoint> points() {
			return points;
		}
	}

	static class ChartPoint {
		final String label;
		final float value;
		float x;
		float y;

		ChartPoint(String label, float value) {
			this.label = label;
			this.value = value;
		}

		float value() {
			return value;
		}

		String label() {
			return label;
		}
	}

	static class ChartStyle {
		final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final float strokeWidth = AppUtils.dpToPx(1);
		private final Rect bounds = new Rect();

		ChartStyle() {
			textPaint.setColor(0xff999999);
			textPaint.setTextSize(AppUtils.spToPx(10));
			axisPaint.setColor(0xffdddddd);
			axisPaint.setStrokeWidth(strokeWidth);
		}

		/** The height of the label's text bounds. */
		int toIndex(String label) {
			textPaint.getTextBounds(label, 0, label.length(), bounds);
			return bounds.height();
		}
	}
}
