// Stands in for Universal Image Loader DisplayImageOptions and its Builder (obfuscated names c_2, c_2.a_2).
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 extends DisplayImageOptions.Builder {

        public a_2 a(com.c.a.b.a.d scaleType) {
            imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a_2 a(int imageRes) {
            showStubImage(imageRes);
            return this;
        }

        public a_2 b(int imageRes) {
            showImageOnLoading(imageRes);
            return this;
        }

        public a_2 c(int imageRes) {
            showImageForEmptyUri(imageRes);
            return this;
        }

        public a_2 d(int imageRes) {
            showImageOnFail(imageRes);
            return this;
        }

        public a_2 a(boolean cacheInMemory) {
            cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 b(boolean cacheOnDisk) {
            cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 a() {
            return a(true);
        }

        public a_2 b() {
            return b(true);
        }

        public a_2 a(Bitmap.Config bitmapConfig) {
            bitmapConfig(bitmapConfig);
            return this;
        }

        public a_2 a(BitmapDisplayer displayer) {
            displayer(displayer);
            return this;
        }

        public c_2 c() {
            return new c_2(build());
        }
    }
}
