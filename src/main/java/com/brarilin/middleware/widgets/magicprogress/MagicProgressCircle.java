/*
 * Draws a light grey ring centred in the view.
 */
package com.brarilin.middleware.widgets.magicprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring. Nothing sets a percent, so it shows the empty track.
 */
public class MagicProgressCircle extends View {

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MagicProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setColor(0xffe6e6e6);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		// The stroke is a tenth of the shorter side, and the radius loses half a stroke so the
		// ring's outer edge meets that side: a 200×300 view gives stroke 20, radius 90 and centre
		// (100, 150).
		float stroke = size / 10;
		trackPaint.setStrokeWidth(stroke);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (size - stroke) / 2, trackPaint);
	}
}
