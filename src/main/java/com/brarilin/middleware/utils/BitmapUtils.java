/*
 * Turns any bitmap into a round avatar whose diameter is the bitmap's shorter side.
 */
package com.brarilin.middleware.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class BitmapUtils {

    /**
     * A round avatar: the centred square of the source, clipped to a circle.
     */
    public static Bitmap createHeadBitmap(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap head = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the centre of the source lands in the square: a 200×100 source
        // gives size 100 and a shift of -50 on x and 0 on y.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // Circle of radius size/2 at the centre; pixels outside it stay transparent in the
        // ARGB_8888 bitmap.
        new Canvas(head).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return head;
    }
}
