// Stands in for Universal Image Loader BitmapDisplayer (obfuscated name a_2): display(...) is routed to a(...).
package com.c.a.b.c;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface a_2 extends BitmapDisplayer {

    void a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, com.c.a.b.a.f loadedFrom);

    @Override
    default void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        a(bitmap, (com.c.a.b.e.a_2) imageAware, com.c.a.b.a.f.valueOf(loadedFrom.name()));
    }
}
