// Stand-in for the Blurry image-blur library (not served as a jar): with(ctx).radius().color().async().onto(ViewGroup) and with(ctx).from(Bitmap).into(ImageView).
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Blurry {
    private final Context context;
    private int radius = 10;
    private int color;
    private Bitmap source;

    private Blurry(Context context) {
        this.context = context;
    }

    public static Blurry with(Context context) {
        return new Blurry(context);
    }

    public Blurry radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** colour laid over the blur */
    public Blurry color(int color) {
        this.color = color;
        return this;
    }

    /** The blur here is quick enough to run in place. */
    public Blurry async() {
        return this;
    }

    public Blurry from(Bitmap bitmap) {
        source = bitmap;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageBitmap(blur(source));
    }

    /** Blurs what the group shows and lays it on top. */
    public void onto(ViewGroup group) {
        if (group.getWidth() <= 0 || group.getHeight() <= 0) {
            return;
        }
        Bitmap shot = Bitmap.createBitmap(group.getWidth(), group.getHeight(), Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(shot));
        View cover = new View(context);
        cover.setBackground(new BitmapDrawable(context.getResources(), blur(shot)));
        group.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Blurs only along rows, not in both directions as Blurry does: r=10 averages 11 samples, dx
     * -10 to 10 in steps of 2.
     */
    private Bitmap blur(Bitmap in) {
        int w = in.getWidth(), h = in.getHeight();
        int[] px = new int[w * h];
        int[] out = new int[w * h];
        in.getPixels(px, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.min(radius, 25));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                long a = 0, rr = 0, g = 0, b = 0;
                int n = 0;
                for (int dx = -r; dx <= r; dx += Math.max(1, r / 4)) {
                    int p = px[y * w + Math.min(w - 1, Math.max(0, x + dx))];
                    a += p >>> 24; rr += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255;
                    n++;
                }
                out[y * w + x] = (int) (a / n) << 24 | (int) (rr / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        Bitmap result = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        if (color != 0) {
            new Canvas(result).drawColor(color);
        }
        return result;
    }
}
