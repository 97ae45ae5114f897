/*
 * Gallery that gives each child a signed share of effect from its distance to the centre, computed
 * by effect, and applies it in two places. getChildStaticTransformation fades, rotates about the
 * vertical axis and scales the child through the Transformation; drawChild desaturates it by
 * drawing through an offscreen layer. At the centre a child is unchanged, and at actionDistance or
 * further each effect reaches its unselected value.
 */
package com.brarilin.middleware.widgets.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery whose items shrink, fade, desaturate and turn the further they are from the centre.
 * Each effect reaches its "unselected" value at actionDistance from the centre.
 */
public class FancyCoverFlow extends Gallery {

	/**
	 * These 1 defaults leave alpha, saturation and scale unchanged until set.
	 */
	private float unselectedAlpha = 1;
	private float unselectedSaturation = 1;
	private float unselectedScale = 1;
	/**
	 * Degrees of turn at full effect; 0 skips the rotation.
	 */
	private int maxRotation;
	private float scaleDownGravity = 0.5f;
	// Integer.MAX_VALUE means half the width of the view
	private int actionDistance = Integer.MAX_VALUE;
	private final Camera camera = new Camera();
	private final ColorMatrix colorMatrix = new ColorMatrix();
	private final Paint saturationPaint = new Paint();

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Needed for the Gallery to call getChildStaticTransformation for each child.
		setStaticTransformationsEnabled(true);
	}

	@Override
	public void setUnselectedAlpha(float unselectedAlpha) {
		// Passed to the Gallery too, which keeps its own unselected alpha.
		super.setUnselectedAlpha(unselectedAlpha);
		this.unselectedAlpha = unselectedAlpha;
	}

	public void setUnselectedSaturation(float unselectedSaturation) {
		this.unselectedSaturation = unselectedSaturation;
	}

	public void setUnselectedScale(float unselectedScale) {
		this.unselectedScale = unselectedScale;
	}

	public void setMaxRotation(int maxRotation) {
		this.maxRotation = maxRotation;
	}

	/** 0 scales items toward their top, 1 toward their bottom. */
	public void setScaleDownGravity(float scaleDownGravity) {
		this.scaleDownGravity = scaleDownGravity;
	}

	public void setActionDistance(int actionDistance) {
		this.actionDistance = actionDistance;
	}

	/** Signed share of the effect for child: 0 at the centre, -1 or 1 at actionDistance or more. */
	private float effect(View child) {
		// Example: 400 px wide with the default distance 200, a child centred at x 300 has offset
		// 100 and effect 0.5.
		float distance = actionDistance == Integer.MAX_VALUE ? getWidth() / 2f : actionDistance;
		float offset = child.getLeft() + child.getWidth() / 2f - getWidth() / 2f;
		return Math.max(-1, Math.min(1, offset / distance));
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		float effect = effect(child);
		float amount = Math.abs(effect);
		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		// Alpha falls linearly, e.g. unselected 0.4 at effect 0.5 gives 0.7.
		t.setAlpha(1 - (1 - unselectedAlpha) * amount);
		Matrix matrix = t.getMatrix();
		if (maxRotation != 0) {
			camera.save();
			// The sign of effect turns children on either side of the centre in opposite
			// directions.
			camera.rotateY(-maxRotation * effect);
			camera.getMatrix(matrix);
			camera.restore();
			// Pre- and post-translation make the camera's rotation pivot on the child's centre
			// rather than its top-left corner.
			matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
			matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		}
		float scale = 1 - (1 - unselectedScale) * amount;
		// The pivot height follows scaleDownGravity: 0.5 shrinks toward the middle.
		matrix.postScale(scale, scale, child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
		return true;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		float saturation = 1 - (1 - unselectedSaturation) * Math.abs(effect(child));
		// Full saturation skips the offscreen layer.
		if (saturation >= 1) {
			return super.drawChild(canvas, child, drawingTime);
		}
		colorMatrix.setSaturation(saturation);
		saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		// The layer covers only the child's bounds and is composited through the colour filter on
		// restore.
		int layer = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(),
				saturationPaint);
		boolean result = super.drawChild(canvas, child, drawingTime);
		canvas.restoreToCount(layer);
		return result;
	}
}
