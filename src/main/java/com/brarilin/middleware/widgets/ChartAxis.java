package com.brarilin.middleware.widgets;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brarilin.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Abstract class that defines the basic behavior of an axis of a chart.
 */
public abstract class ChartAxis {

	public static enum AxisLabelPosition {
		NONE, OUTSIDE, INSIDE
	};

	// the containing chart
	protected AnnualChartViewEx chart;
	// the width of each step
	protected float step;
	// the edge amount before the first value
	protected float startMargin;
	// the edge amount after the final value
	protected float endMargin;
	// the spacing between the value and the label
	protected int labelOffset;
	// the space between items; 1 indicates auto-spacing
	protected float spacing;// 间隔
	// the step between consecutive tick values
	protected int tickInterval;
	// the position of the labels
	protected AxisLabelPosition labelPosition;
	// the offset for the x or y axis
	protected float axisOffset;
	// the values on the axis
	protected ArrayList<Integer> values;
	// the labels on the axis
	protected ArrayList<String> labels;
	// the positions of items on the axis
	protected ArrayList<Float> positions;
	// the number of values
	protected int count;
	// the minimum extent of the axis
	protected int minValue;
	// the maximum extent of the axis
	protected int maxValue;
	// the format for labels
	protected DecimalFormat format;
	// the size of the text for labels
	protected int textSize;
	// whether or not to draw the line of the axis
	protected boolean showAxisLine;
	// whether or not to use automatically-labeling
	protected boolean useComputedLabels;
	// whether or not to draw every label
	protected boolean drawAllLabels;
	// the desired scale upon which to divide the values
	public int scaleDivisor;

	public ChartAxis(AnnualChartViewEx chart) {
		this.chart = chart;
		labelOffset = (int) chart.getResources().getDimension(
				R.dimen.axis_dist_from_label);
		spacing = 0;
		startMargin = 0;
		endMargin = 0;
		tickInterval = 1;
		labelPosition = AxisLabelPosition.OUTSIDE;
		format = new DecimalFormat();
		axisOffset = 0;
		minValue = 0;
		maxValue = 0;
		textSize = -1;
		showAxisLine = true;
		useComputedLabels = false;
		drawAllLabels = false;
		scaleDivisor = 0;
	}

	public ChartAxis(AnnualChartViewEx chart, TypedArray attr) {
		this(chart);
	}

	/**
	 * generates and loads the x or y axis
	 */
	protected void loadData() {
		values = buildTicks();
		if (useComputedLabels) {
			labels = formatValues();
		} else {
			labels = loadLabels();
		}
		count = labels.size();
	}

	/**
	 * computes the space between items on the axis
	 * 
	 * @param startPos
	 *            the earliest pixel position on the axis
	 * @param endPos
	 *            the most distal pixel position on the axis
	 */
	protected void computeSpacing(float startPos, float endPos) {
		// A spacing of exactly 1 means "auto" and is replaced by the computed value. The result is
		// half the per-item share of the length left after both start margins. Example: length
		// 400, startMargin 10, count 4 gives (400 - 20) / 4 / 2 = 47.5.
		if (spacing == 1) // auto-space
			spacing = (endPos - startPos - (startMargin * 2)) / count / 2;
	}

	/**
	 * computes the position of each item on the axis
	 * 
	 * @param startPos
	 *            the earliest pixel position on the axis
	 * @param endPos
	 *            the most distal pixel position on the axis
	 */
	protected void computePositions(float startPos, float endPos) {
		positions = new ArrayList<Float>(count);
		// The horizontal axis splits the usable length into count + 1 steps and starts one step
		// in, so no item sits on either edge. The vertical axis uses count - 1 steps, so its first
		// and last items land on the ends. Example: 300 usable px and count 5 give a horizontal
		// step of 50 and a vertical step of 75.
		if (this instanceof HorizontalAxis) {
			step = (endPos - startPos - endMargin - (startMargin * 2) - (spacing * 2))
					/ (count + 1);
			startPos += step;
		} else {
			step = (endPos - startPos - endMargin - (startMargin * 2) - (spacing * 2))
					/ (count - 1);
		}
		float pos = startPos + startMargin + spacing;
		for (int i = 0; i < count; i++) {
			positions.add(pos);
			pos += step;
		}
	}

	/**
	 * turns the tick values into labels, dividing them by the scale divisor
	 * on the vertical axis when one is set
	 * 
	 * @return the labels
	 */
	private ArrayList<String> formatValues() {
		// format values if necessary
		ArrayList<String> returnVals;
		int count = values.size();
		returnVals = new ArrayList<String>(count);
		// Only the vertical axis applies scaleDivisor. Example: value 1500 with divisor 1000 gives
		// "1.5", and 2000 gives "2.0".
		if (this instanceof VerticalAxis) {
			if (scaleDivisor != 0)
				for (int i = 0; i < count; i++)
					returnVals
							.add((float) values.get(i) / (float) scaleDivisor
									+ "");
			else
				for (int i = 0; i < count; i++)
					returnVals.add(values.get(i) + "");
		} else {
			for (int i = 0; i < count; i++)
				returnVals.add(values.get(i) + "");
		}

		return returnVals;
	}

	/**
	 * loads labels for the x axis
	 * 
	 * @return an array of labels for the axis
	 */
	protected ArrayList<String> loadLabels() {
		// Labels come from the first series only, so count follows that series' size.
		int dataCount = chart.series.get(0).size();
		ArrayList<String> data = new ArrayList<String>(dataCount);

		for (int i = 0; i < dataCount; i++)
			data.add(chart.series.get(0).labelAt(i));

		return data;
	}

	/**
	 * finds the minimum and maximum values in the dataset
	 * 
	 * @return an array of the min and max, respectively
	 */
	private float[] findRange() {
		float[] data = new float[2];
		// With no points at all, min stays above max. buildTicks then clamps both extents to 0,
		// giving the single tick 0.
		float min = Integer.MAX_VALUE;
		float max = Integer.MIN_VALUE;
		Iterator<AnnualChartViewEx.ChartSeries> siter = chart.series.iterator();

		while (siter.hasNext()) {
			AnnualChartViewEx.ChartSeries series = siter.next();
			Iterator<AnnualChartViewEx.ChartPoint> piter = series.points().iterator();
			while (piter.hasNext()) {
				AnnualChartViewEx.ChartPoint point = piter.next();
				if (point.value() >= max)
					max = point.value();

				if (point.value() <= min)
					min = point.value();
			}
		}

		data[0] = min;
		data[1] = max;

		return data;
	}

	/**
	 * finds tick-marks based on the range of data
	 * 
	 * @return the tick marks of the axis
	 */
	private ArrayList<Integer> buildTicks() {
		float[] range = findRange();
		float min = range[0];
		float max = range[1];

		ArrayList<Integer> ticks = new ArrayList<Integer>();

		// Automatic extents always include 0. They are used only when neither extent has been set.
		if (minValue == 0 && maxValue == 0) {
			// if no extent was specified, set max to the maximum range
			// if the max is less than 0, set it to 0
			if (max < 0)
				maxValue = 0;
			else
				maxValue = (int) Math.ceil(max);

			// if the min is greater than 0, set it to 0
			if (min > 0)
				minValue = 0;
			else
				minValue = (int) Math.floor(min);

			// This grows maxValue until the range is a whole number of intervals, so tickInterval
			// must be positive. Example: min -3, max 7.2, interval 5 gives maxValue 12 and ticks
			// -3, 2, 7, 12.
			while ((maxValue - minValue) % tickInterval != 0)
				maxValue++;
		}

		int counter = minValue;
		while (counter <= maxValue) {
			ticks.add(counter);
			counter = counter + tickInterval;
		}

		// Caller-set extents may not align with the interval, so maxValue is appended as a final
		// tick. This relies on minValue <= maxValue, so that at least one tick exists.
		if (ticks.get(ticks.size() - 1) < maxValue)
			ticks.add(maxValue);

		return ticks;
	}

	/**
	 * gets the size of the text for ticks along the axis
	 * 
	 * @return the size of the text
	 */
	protected int getTextSize() {
		// -1 means "not computed yet". The first label with a non-zero chart.style.toIndex decides
		// the size. If there is none, 0 is cached and the loop does not run again.
		if (textSize == -1) {
			Iterator<AnnualChartViewEx.ChartPoint> iter = chart.series.get(0).points()
					.iterator();
			int ret = 0;
			while (iter.hasNext()) {
				ret = chart.style.toIndex(iter.next().label());
				if (ret != 0)
					break;
			}

			textSize = ret;
		}

		return textSize;
	}

	/**
	 * an abstract method that is implemented in both the x and y axis as this
	 * is the final step
	 * 
	 * @param canvas
	 *            the canvas that is drawn on
	 */
	protected abstract void drawAxis(Canvas canvas);

	public static class HorizontalAxis extends ChartAxis {
		private float lastLabelWidth;
		private int labelY;

		public HorizontalAxis(AnnualChartViewEx chart) {
			super(chart);
		}

		public HorizontalAxis(AnnualChartViewEx chart, TypedArray attr) {
			super(chart);
		}

		protected void initAxis() {
			// labelY must be set before loadData, and lastLabelWidth before computeSpacing,
			// because getAxisEndX reads lastLabelWidth.
			labelY = chart.bottomEdge;
			// init the y-position of the labels on the x axis
			if (labelPosition == AxisLabelPosition.INSIDE)
				labelY -= labelOffset;

			loadData();
			if (count >= 1 && labels.get(count - 1) != null) {
				// find the width of the final label
				lastLabelWidth = chart.style.textPaint.measureText(labels
						.get(count - 1));
			} else {
				// no final label, so no width
				lastLabelWidth = 0;
			}
			// compute the spacing between items
			computeSpacing(chart.getInnerChartLeft(), getAxisEndX());
			// compute the position of each item on the axis
			computePositions(chart.getInnerChartLeft(), getAxisEndX());

		}

		/**
		 * finds the end of the x axis
		 * 
		 * @return the pixel position of the end of the x axis
		 */
		public float getAxisEndX() {
			float epsilon = 0;
			// if there is not buffer space between the end of the chart and the
			// last label
			if (startMargin + spacing < lastLabelWidth / 2)
				// make room for half of the label
				epsilon = lastLabelWidth / 2 - (startMargin + spacing);
			return chart.rightEdge - epsilon;
		}

		/**
		 * gives the left edge of the chart
		 * 
		 * @return the left edge in pixels
		 */
		public float getLeftEdge() {
			return chart.leftEdge;
		}

		public float getRightEdge() {
			return chart.rightEdge;
		}

		public float getTopEdge() {
			return chart.topEdge;
		}

		/**
		 * gives the y-pixel of the axis
		 * 
		 * @return the y pixel of the axis
		 */
		protected float getAxisY() {
			if (labelPosition != AxisLabelPosition.OUTSIDE) {
				return chart.bottomEdge;
			}

			// OUTSIDE labels sit below the axis, so the axis is lifted by the text height plus the
			// offset.
			return chart.bottomEdge - getTextSize() - labelOffset;
		}

		protected float toPixel(int index, double value) {
			if (useComputedLabels) {
				// circumvent the label process and determine the pixel location
				// directly
				return (float) (chart.getInnerChartLeft() + (step * (value - minValue))
						/ ((this.values.size() > 1 ? this.values.get(1) : minValue + tickInterval) - minValue));
			}

			return positions.get(index);
		}

		@Override
		protected void drawAxis(Canvas canvas) {
			if (showAxisLine)
				canvas.drawLine(chart.getInnerChartLeft(), getAxisY(),
						getAxisEndX(), getAxisY(), chart.style.axisPaint);

			if (labelPosition != AxisLabelPosition.NONE) {
				chart.style.textPaint.setTextAlign(Paint.Align.CENTER);
				if (drawAllLabels) {
					for (int i = 0; i < count; i++) {
						canvas.drawText(labels.get(i), positions.get(i), labelY,
								chart.style.textPaint);
					}
				} else {
					for (int i = 0; i < count; i++) {
						// With more than ten items, only indices 0, 7, 14, ... are labelled.
						if (count > 10) {// with more than ten points, label only every seventh one
							if (i % 7 == 0) {
								canvas.drawText(labels.get(i), positions.get(i),
										labelY, chart.style.textPaint);
							}
						} else {
							canvas.drawText(labels.get(i), positions.get(i),
									labelY, chart.style.textPaint);
						}
					}
				}
			}
		}
	}

	public static class VerticalAxis extends ChartAxis {

		public VerticalAxis(AnnualChartViewEx chart) {
			super(chart);
		}

		public VerticalAxis(AnnualChartViewEx chart, TypedArray attr) {
			super(chart, attr);
		}

		protected void initAxis() {
			// INSIDE negates labelOffset so labels move right of the axis. Every call negates it
			// again.
			if (labelPosition == AxisLabelPosition.INSIDE)
				labelOffset *= -1;

			loadData();

			// computeAxisOffset measures labels, so it must follow loadData.
			computeSpacing(chart.getInnerChartTop(), getAxisEnd());
			// compute the label buffer space, if any
			computeAxisOffset();
			// compute the position of each item on the axis
			computePositions(chart.getInnerChartTop(), getAxisEnd());
		}

		/**
		 * computes the offset of the y axis from the edge of the drawable area
		 */
		protected void computeAxisOffset() {
			// the x-position of the y-axis
			if (labelPosition == AxisLabelPosition.OUTSIDE) {
				// determine the width of the labels
				float tmpWidth = 0;
				float width = 0;
				Iterator<String> iter = labels.iterator();
				while (iter.hasNext()) {
					width = chart.style.textPaint.measureText(iter.next());
					if (width > tmpWidth)
						tmpWidth = width;
				}

				// The axis x is the widest label plus the left edge and the offset. Example:
				// widest 30, leftEdge 8, offset 4 gives 42.
				width = tmpWidth + chart.leftEdge + labelOffset;
				axisOffset = width;
			} else {
				axisOffset = chart.leftEdge;
			}
		}

		@Override
		protected void computePositions(float startPos, float endPos) {
			super.computePositions(startPos, endPos);
			// Screen y grows downward, so reversing puts index 0, the lowest tick, at the bottom.
			Collections.reverse(positions);
		}

		protected float toPixel(int index, double value) {
			if (useComputedLabels) {
				// circumvent the label process and determine the pixel location
				// directly
				return (float) (chart.horizontalAxis.getAxisY() - (step * (value - minValue))
						/ ((this.values.size() > 1 ? this.values.get(1) : minValue + tickInterval) - minValue));
			}

			return positions.get(index);
		}

		public float getAxisX() {
			if (showAxisLine)
				return axisOffset + chart.style.strokeWidth / 2.0F;
			return axisOffset;
		}

		public float getAxisEnd() {
			// This depends on horizontalAxis.getAxisY, so bottomEdge and the text size must
			// already be set.
			return chart.horizontalAxis.getAxisY() - chart.style.strokeWidth / 2.0F;
		}

		@Override
		protected void drawAxis(Canvas canvas) {
			// draw axis
			if (showAxisLine)
				canvas.drawLine(axisOffset, chart.axisTop, axisOffset,
						chart.horizontalAxis.getAxisY() + chart.style.strokeWidth / 2.0F,
						chart.style.axisPaint);

			if (labelPosition != AxisLabelPosition.NONE) {
				// draw labels
				chart.style.textPaint
						.setTextAlign((labelPosition == AxisLabelPosition.OUTSIDE ? Paint.Align.RIGHT
								: Paint.Align.LEFT));
				// Starting at 1 skips the label of the lowest tick. Adding half the text size
				// roughly centres each label on its position.
				for (int i = 1; i < count; i++) {
					canvas.drawText(labels.get(i), axisOffset
							- chart.style.strokeWidth / 2.0F - labelOffset,
							positions.get(i) + getTextSize() / 2,
							chart.style.textPaint);
				}

			}
		}
	}
}
