// Stands in for Universal Image Loader ImageAware (obfuscated name a_2).
package com.c.a.b.e;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface a_2 extends ImageAware {

    default boolean a(Drawable drawable) {
        return setImageDrawable(drawable);
    }
}
