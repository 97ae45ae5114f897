/*
 * Line chart on top of the base chart view. Callers add ChartDataSet objects, set the drawing
 * flags and call show. After layout, bindSeries builds each set's path from the pixel positions.
 * onDraw paints bands, grid, border, axes, then each set's fill, line and per-point marks, in that
 * order, so later layers cover earlier ones.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Line chart: one line per data set, with optional fill below, value bands, drop lines, dots and
 * value texts.
 */
public class AnnualLineChartViewEx extends AnnualChartViewEx {

	/**
	 * At most two decimals and no trailing zeros: 3.456 shows "3.46" and 5.0 shows "5".
	 */
	private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#.##");

	/**
	 * Shared by every set; onDraw sets its style, colour, width and dash before each line.
	 */
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused for each filled set; set() overwrites it with the set's path before the bottom edge
	 * is added.
	 */
	private final Path fillPath = new Path();
	private boolean drawPoint;
	private boolean drawText;
	private boolean drawVertical;
	private Paint valueTextPaint;
	/**
	 * rangePaints[i] pairs with ranges[2i] and ranges[2i+1], so ranges needs at least twice as
	 * many values as there are paints.
	 */
	private Paint[] rangePaints;
	private float[] ranges;

	public AnnualLineChartViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void reset() {
		series.clear();
		// A divisor of 0 means value texts show raw values.
		verticalAxis.scaleDivisor = 0;
		// onDraw stays blank until show lays the chart out again.
		drawReady = false;
		invalidate();
	}

	public void clearData() {
		reset();
	}

	/**
	 * Nothing appears until show lays the new set out.
	 */
	public void addData(ChartDataSet dataSet) {
		series.add(dataSet);
	}

	/** Plain circles at each point. */
	public void setDrawPoint(boolean draw) {
		drawPoint = draw;
	}

	/** Each point's value as text above it, with the paint of setDrawTextPaint. */
	public void setbDrawText(boolean draw) {
		drawText = draw;
	}

	public void setDrawTextPaint(Paint paint) {
		valueTextPaint = paint;
	}

	/** A line from each point down to the x axis, with the grid paint. */
	public void setFlagDrawVertical(boolean draw) {
		drawVertical = draw;
	}

	/**
	 * Paint i fills the band between values ranges[2i] and ranges[2i+1].
	 */
	public void setRangePaints(Paint[] paints, float[] ranges) {
		this.rangePaints = paints;
		this.ranges = ranges;
	}

	/**
	 * Every series must be a ChartDataSet; the cast assumes it.
	 */
	@Override
	void bindSeries(List<ChartSeries> series) {
		for (ChartSeries s : series) {
			((ChartDataSet) s).buildPath();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Points have no pixel positions until layout has run.
		if (!drawReady) {
			return;
		}
		float left = getInnerChartLeft();
		float right = horizontalAxis.getAxisEndX();
		float bottom = horizontalAxis.getAxisY();
		if (rangePaints != null) {
			for (int i = 0; i < rangePaints.length; i++) {
				float y1 = verticalAxis.toPixel(0, ranges[2 * i]);
				float y2 = verticalAxis.toPixel(0, ranges[2 * i + 1]);
				// Min and max make the order within a pair irrelevant: {100, 60} fills the same
				// band as {60, 100}.
				canvas.drawRect(left, Math.min(y1, y2), right, Math.max(y1, y2), rangePaints[i]);
			}
		}
		if (drawYGrid) {
			for (float y : verticalAxis.positions) {
				canvas.drawLine(left, y, right, y, gridPaint);
			}
		}
		if (drawXGrid) {
			for (float x : horizontalAxis.positions) {
				canvas.drawLine(x, axisTop, x, bottom, gridPaint);
			}
		}
		if (borderEnabled) {
			canvas.drawRect(left, axisTop, right, bottom, gridPaint);
		}
		// Axes go over the bands and grid but under the lines.
		verticalAxis.drawAxis(canvas);
		horizontalAxis.drawAxis(canvas);

		// originY is the pixel row of value 0, and a larger row is lower on screen. Taking the min
		// stops the fill at the x axis when 0 lies below it: an axis at 400 and an origin at 450
		// give a base of 400.
		float base = Math.min(originY, bottom);
		for (ChartSeries s : series) {
			ChartDataSet set = (ChartDataSet) s;
			// Hidden sets and empty ranges (end not past begin) are skipped, which also keeps the
			// index reads below in bounds.
			if (!set.visible || set.end - set.begin < 1) {
				continue;
			}
			ChartPoint first = set.points.get(set.begin);
			ChartPoint last = set.points.get(set.end - 1);
			if (set.fill != null) {
				// Copies the line, drops to the base under the last point, returns under the first
				// and closes, giving the area below the line.
				fillPath.set(set.path);
				fillPath.lineTo(last.x, base);
				fillPath.lineTo(first.x, base);
				fillPath.close();
				// save and restore keep the clip to the fill only; the line and marks draw
				// unclipped.
				canvas.save();
				canvas.clipPath(fillPath);
				// The drawable spans the whole chart height down to the base, and the clip trims
				// it to the area under the line, so a gradient keeps the same scale for every set.
				set.fill.setBounds((int) left, (int) axisTop, (int) right, (int) base);
				set.fill.draw(canvas);
				canvas.restore();
			}
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setColor(set.color);
			linePaint.setStrokeWidth(set.thickness);
			// Dash and gap are each four times the width: a width of 2 gives 8-pixel dashes and
			// 8-pixel gaps.
			linePaint.setPathEffect(set.dashed ? new DashPathEffect(new float[] {
					set.thickness * 4, set.thickness * 4 }, 0) : null);
			canvas.drawPath(set.path, linePaint);
			linePaint.setPathEffect(null);
			// Points are drawn as solid circles, with no dash effect left over from the line.
			linePaint.setStyle(Paint.Style.FILL);
			for (int i = set.begin; i < set.end; i++) {
				ChartPoint p = set.points.get(i);
				if (drawVertical) {
					canvas.drawLine(p.x, p.y, p.x, bottom, gridPaint);
				}
				// A dot drawable takes precedence over drawPoint.
				if (set.dotsVisible && set.dots != null) {
					int w = set.dots.getIntrinsicWidth() / 2;
					int h = set.dots.getIntrinsicHeight() / 2;
					// Half the intrinsic size on each side centres the drawable: a 20×20 dot at
					// (100, 50) gets bounds 90, 40, 110, 60.
					set.dots.setBounds((int) p.x - w, (int) p.y - h, (int) p.x + w, (int) p.y + h);
					set.dots.draw(canvas);
				} else if (drawPoint) {
					canvas.drawCircle(p.x, p.y, set.thickness * 2, linePaint);
				}
				if (drawText && valueTextPaint != null) {
					// Divides out the scale given to setValueScale: a stored 365 with scale 10
					// shows "36.5".
					float value = verticalAxis.scaleDivisor != 0 ? p.value / verticalAxis.scaleDivisor : p.value;
					valueTextPaint.setTextAlign(Paint.Align.CENTER);
					// Text sits three line widths above the point, centred on it.
					canvas.drawText(VALUE_FORMAT.format(value), p.x, p.y - set.thickness * 3,
							valueTextPaint);
				}
			}
		}
	}

	/**
	 * One line of the chart: labels with values, drawn from the begin index up to (not including)
	 * the end index.
	 */
	public static class ChartDataSet extends ChartSeries {
		/**
		 * Filled by buildPath once points have pixel positions; read by onDraw.
		 */
		final Path path = new Path();
		int color = Color.BLACK;
		float thickness = 1;
		boolean smooth;
		boolean dashed;
		boolean dotsVisible;
		boolean visible = true;
		/**
		 * begin is inclusive and end exclusive; setValues sets end to the point count, and
		 * beginAt/endAt narrow the drawn part.
		 */
		int begin;
		int end;
		Drawable fill;
		Drawable dots;

		/**
		 * values needs at least as many entries as labels. Points are appended, so a second call
		 * adds more points and moves end to the new total.
		 */
		public void setValues(String[] labels, float[] values) {
			for (int i = 0; i < labels.length; i++) {
				points.add(new ChartPoint(labels[i], values[i]));
			}
			end = points.size();
		}

		public void setData(String[] labels, float[] values) {
			setValues(labels, values);
		}

		/**
		 * Same as setValues, with the int values widened to float.
		 */
		public void setPoints(String[] labels, int[] values) {
			for (int i = 0; i < labels.length; i++) {
				points.add(new ChartPoint(labels[i], values[i]));
			}
			end = points.size();
		}

		public ChartDataSet setSmooth(boolean smooth) {
			this.smooth = smooth;
			return this;
		}

		public ChartDataSet setSmoothLine(boolean smooth) {
			return setSmooth(smooth);
		}

		public ChartDataSet setColor(int color) {
			this.color = color;
			return this;
		}

		public ChartDataSet setLineColor(int color) {
			return setColor(color);
		}

		public ChartDataSet setThickness(float thickness) {
			this.thickness = thickness;
			return this;
		}

		public ChartDataSet setLineWidth(float thickness) {
			return setThickness(thickness);
		}

		public ChartDataSet beginAt(int index) {
			begin = index;
			return this;
		}

		public ChartDataSet setBeginIndex(int index) {
			return beginAt(index);
		}

		public ChartDataSet setStartIndex(int index) {
			return beginAt(index);
		}

		public ChartDataSet endAt(int index) {
			end = index;
			return this;
		}

		public ChartDataSet setEndIndex(int index) {
			return endAt(index);
		}

		public ChartDataSet setDashed(boolean dashed) {
			this.dashed = dashed;
			return this;
		}

		public ChartDataSet setDashedLine(boolean dashed) {
			return setDashed(dashed);
		}

		/** Drawable that fills the area between the line and the value 0 (or the x axis). */
		public ChartDataSet setFill(Drawable fill) {
			this.fill = fill;
			return this;
		}

		public ChartDataSet setFillDrawable(Drawable fill) {
			return setFill(fill);
		}

		public ChartDataSet setDotsVisible(boolean visible) {
			dotsVisible = visible;
			return this;
		}

		/** Drawable centred on every point; shows the dots. */
		public ChartDataSet setDotsDrawable(Drawable dots) {
			this.dots = dots;
			// Giving a drawable also turns the dots on.
			dotsVisible = true;
			return this;
		}

		public ChartDataSet setVisible(boolean visible) {
			this.visible = visible;
			return this;
		}

		/**
		 * Relies on x and y already set by layout; before that, every point sits at 0.
		 */
		void buildPath() {
			path.reset();
			for (int i = begin; i < end; i++) {
				ChartPoint p = points.get(i);
				if (i == begin) {
					// The path starts at the first drawn point without a line to it.
					path.moveTo(p.x, p.y);
				} else if (smooth) {
					// Bezier with both control points at the mid x keeps each curve between its
					// two points' heights.
					ChartPoint prev = points.get(i - 1);
					float midX = (prev.x + p.x) / 2;
					path.cubicTo(midX, prev.y, midX, p.y, p.x, p.y);
				} else {
					path.lineTo(p.x, p.y);
				}
			}
		}
	}
}
