/*
 * Draws the daily step counts as a polyline of dots with a short date label under each, scaled so
 * the largest count reaches the top margin. setData replaces the list and selects its last point;
 * onDraw reads the list and the selected index on each pass, and onTouchEvent moves the selection
 * to the point nearest a tap and hands it to the listener wrapped in a TapPoint. Both drawing and
 * touch place points through xAt, so taps line up with the dots drawn.
 */
package com.brarilin.middleware.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarilin.entity.enterprise.MyMotionEntity;
import com.brarilin.middleware.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Line of the daily step counts with the date under each point. Tapping the chart selects the
 * nearest point and reports it; the last point starts selected.
 */
public class NewChartView extends View {

	private static final int COLOR = 0xff5cb6f0;

	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int margin = AppUtils.dpToPx(24);
	private final float radius = AppUtils.dpToPx(3);
	private List<MyMotionEntity> data = new ArrayList<MyMotionEntity>();
	/**
	 * Index of the enlarged dot; setData sets it to -1 for an empty list, so no dot is enlarged.
	 */
	private int selected;
	private OnTapPointListener listener;

	public NewChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(COLOR);
		linePaint.setStrokeWidth(AppUtils.dpToPx(1.5f));
		textPaint.setColor(0xff999999);
		textPaint.setTextSize(AppUtils.spToPx(10));
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<MyMotionEntity> data) {
		this.data = data;
		selected = data.size() - 1;
		invalidate();
	}

	public void setOnTapPointListener(OnTapPointListener listener) {
		this.listener = listener;
	}

	/**
	 * An empty or null count counts as 0; any other text goes straight to Float.parseFloat, which
	 * throws if it is not a number.
	 */
	private static float steps(MyMotionEntity entity) {
		String steps = entity.getStepNumber();
		return TextUtils.isEmpty(steps) ? 0 : Float.parseFloat(steps);
	}

	/**
	 * A single point is centred; otherwise points are spread evenly between the side margins, e.g.
	 * 300 px wide, 24 px margin, 3 points gives x = 24, 150, 276.
	 */
	private float xAt(int index) {
		if (data.size() == 1) {
			return getWidth() / 2f;
		}
		return margin + index * (getWidth() - 2f * margin) / (data.size() - 1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data.isEmpty()) {
			return;
		}
		// Starting at 1 keeps the division below off zero; when every count is 0 all points sit on
		// the bottom line.
		float max = 1;
		for (MyMotionEntity entity : data) {
			max = Math.max(max, steps(entity));
		}
		float top = margin;
		float bottom = getHeight() - margin;
		float prevX = 0;
		float prevY = 0;
		for (int i = 0; i < data.size(); i++) {
			MyMotionEntity entity = data.get(i);
			float x = xAt(i);
			float y = bottom - steps(entity) / max * (bottom - top);
			if (i > 0) {
				canvas.drawLine(prevX, prevY, x, y, linePaint);
			}
			canvas.drawCircle(x, y, i == selected ? radius * 2 : radius, linePaint);
			String date = entity.getCreateDate();
			// "yyyy-MM-dd..." is labelled "MM-dd"
			if (date != null && date.length() >= 10) {
				// Characters 5 to 9, the month and day; shorter strings are drawn whole.
				date = date.substring(5, 10);
			}
			canvas.drawText(date == null ? "" : date, x, getHeight() - margin / 3f, textPaint);
			prevX = x;
			prevY = y;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (data.isEmpty()) {
			return false;
		}
		// Selection happens only on lift, and returning true for every event keeps the gesture
		// coming to this view until the lift.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int nearest = 0;
			for (int i = 1; i < data.size(); i++) {
				// The strict comparison leaves a tap midway between two points on the lower index.
				if (Math.abs(xAt(i) - event.getX()) < Math.abs(xAt(nearest) - event.getX())) {
					nearest = i;
				}
			}
			selected = nearest;
			invalidate();
			if (listener != null) {
				listener.onTapPoint(new TapPoint(data.get(nearest)));
			}
		}
		return true;
	}

	public static class TapPoint {
		private final MyMotionEntity entity;

		TapPoint(MyMotionEntity entity) {
			this.entity = entity;
		}

		public MyMotionEntity getEntity() {
			return entity;
		}
	}

	public interface OnTapPointListener {
		void onTapPoint(TapPoint tapPoint);
	}
}
