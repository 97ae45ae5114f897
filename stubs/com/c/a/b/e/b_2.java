// Stands in for Universal Image Loader ImageViewAware (obfuscated name b_2).
package com.c.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class b_2 extends ImageViewAware implements a_2 {

    public b_2(ImageView imageView) {
        super(imageView);
    }
}
