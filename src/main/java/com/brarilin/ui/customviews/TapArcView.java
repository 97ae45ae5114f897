/*
 * Draws a background bitmap stretched over the whole view, with an arrow bitmap on top of it. The
 * arrow is rotated about a pivot at the bottom centre, raised by a margin, through 180 degrees
 * times the fraction given to setTapPercent. Both bitmaps are decoded from resources in every
 * constructor. onMeasure sizes the view and fills the two destination rectangles that onDraw
 * reads, so a drawing is only correct after a measure pass. setBackgound can swap the background
 * later.
 */
package com.brarilin.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;

public class TapArcView extends View {
    public static String TAG = "TapArcView";
    private float tapPercent;
    private Bitmap backgroundBitmap;
    private Bitmap arrowBitmap;
    /**
     * The unrotated arrow's left edge sits 32 dp from the view's left edge, converted to pixels
     * once per instance.
     */
    private int arrowX = AppUtils.dpToPx(32.0F);
    /**
     * The gap between the view's bottom and the arrow's bottom edge. The same offset also sets the
     * height of the rotation pivot in onDraw.
     */
    private int arrowBottomMargin = AppUtils.dpToPx(18.0F);
    /**
     * These rectangles start empty and are refilled on each onMeasure. A draw before measuring
     * therefore paints into zero-sized areas.
     */
    private RectF backgroundRect;
    private RectF arrowRect;

    public TapArcView(Context context) {
        super(context);
        initBitmaps(context);
    }

    public TapArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps(context);
    }

    public TapArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps(context);
    }

    @TargetApi(21)
    public TapArcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBitmaps(context);
    }

    private void initBitmaps(Context context) {
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tap_arc);
        arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.arc_arrow);

        backgroundRect = new RectF(0, 0, 0, 0);
        arrowRect = new RectF(0, 0, 0, 0);
    }

    /**
     * Stores the fraction and requests a redraw. A value of 0 leaves the arrow unrotated and 1
     * turns it 180 degrees. Values outside that range are not clamped.
     */
    public void setTapPercent(float tapPercent) {
        this.tapPercent = tapPercent;
        invalidate();
    }

    /**
     * Negative ids are ignored. The view only redraws here, so onMeasure uses the new bitmap's
     * size only on a later layout pass.
     */
    public void setBackgound(int rDrawableArc) {
        if (rDrawableArc >= 0) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), rDrawableArc);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(backgroundBitmap, null, backgroundRect, null);

        // save and restore limit the rotation to the arrow drawing.
        canvas.save();
        // The angle moves in whole degrees. For example, tapPercent 0.5 gives floor(90.0) = 90,
        // and 0.337 gives floor(60.66) = 60.
        int percent = (int) Math.floor(180 * tapPercent);
        canvas.rotate(percent, getMeasuredWidth() / 2, getMeasuredHeight() - arrowBottomMargin);
        canvas.drawBitmap(arrowBitmap, null, arrowRect, null);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // An EXACTLY spec is used as given. Any other mode takes the background bitmap's pixel
        // size, or 0 if there is no bitmap, and an AT_MOST limit is not applied.
        int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize : ((backgroundBitmap != null) ? backgroundBitmap.getHeight() : 0);
        int width = (widthMode == MeasureSpec.EXACTLY) ? widthSize : ((backgroundBitmap != null) ? backgroundBitmap.getWidth() : 0);
        setMeasuredDimension(width, height);

        backgroundRect.left = 0;
        backgroundRect.top = 0;
        backgroundRect.right = getMeasuredWidth();
        backgroundRect.bottom = getMeasuredHeight();

        arrowRect.left = arrowX;
        arrowRect.right = arrowX + arrowBitmap.getWidth();
        // The arrow keeps its bitmap's natural size, with its bottom arrowBottomMargin above the
        // view's bottom. For example, height 200, bitmap height 40 and margin 18 give top 142 and
        // bottom 182.
        arrowRect.top = getMeasuredHeight() - arrowBitmap.getHeight() - arrowBottomMargin;
        arrowRect.bottom = getMeasuredHeight() - arrowBottomMargin;
    }
}
