/*
 * Universal Image Loader displayer that shows a loaded bitmap in an ImageView as a drawable with
 * rounded corners, where cornerFlags selects which corners are rounded. display wraps each bitmap
 * in a RoundedDrawable. The drawable stretches the bitmap to its bounds through a shader, draws a
 * rounded rectangle, then paints square patches over the corners that should stay sharp.
 */
package com.brarilin.middleware.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RoundedBitmapDisplayer implements BitmapDisplayer {
    protected int cornerRadius;
    /**
     * Bit 1 is top-left, 2 top-right, 4 bottom-left and 8 bottom-right; a set bit keeps that
     * corner rounded.
     */
    protected int cornerFlags;

    public static class RoundedDrawable extends Drawable {

        protected final float radius;
        private int cornerFlags;

        protected final RectF bitmapRect;
        /**
         * Origin at 0,0 with the width and height of the bounds; reset in onBoundsChange.
         */
        protected final RectF roundRect = new RectF();

        protected final Paint paint;
        protected final BitmapShader shader;

        public RoundedDrawable(Bitmap bitmap, int radius, int cornerFlags) {
            this.radius = radius;
            this.cornerFlags = cornerFlags;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            roundRect.set(0, 0, bounds.width(), bounds.height());

            Matrix shaderMatrix = new Matrix();
            // FILL stretches the bitmap to the bounds without keeping its aspect ratio; for
            // example, a 200x100 bitmap in 100x100 bounds is scaled by 0.5 horizontally and 1
            // vertically.
            shaderMatrix.setRectToRect(bitmapRect, roundRect, Matrix.ScaleToFit.FILL);

            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(roundRect, radius, radius, paint);

            // square off the corners whose flag bit is not set
            int cornerBits = cornerFlags ^ 15;
            // The xor inverts the four flag bits. For example, flags 3 (top corners) give 12, so
            // the bottom-left and bottom-right corners are squared.
            if ((cornerBits & 0x01) != 0) {
                // The patch uses the same shader paint, so it fills the corner with the bitmap's
                // own pixels rather than a solid colour.
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if ((cornerBits & 0x02) != 0) {
                canvas.drawRect(roundRect.right - radius, 0, roundRect.right,
                        radius, paint);
            }
            if ((cornerBits & 0x04) != 0) {
                canvas.drawRect(0, roundRect.bottom - radius, radius,
                        roundRect.bottom, paint);
            }
            if ((cornerBits & 0x08) != 0) {
                canvas.drawRect(roundRect.right - radius, roundRect.bottom
                        - radius, roundRect.right, roundRect.bottom, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Rounded corners leave transparent pixels, so the drawable cannot report itself as
            // opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public RoundedBitmapDisplayer(int cornerRadius, int cornerFlags) {
        this.cornerRadius = cornerRadius;
        this.cornerFlags = cornerFlags;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware,
            LoadedFrom loadedFrom) {
        // Any ImageAware other than ImageViewAware is rejected with an exception.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException(
                    "ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius,
                cornerFlags));
    }
}
