// Stands in for Universal Image Loader ImageLoader (obfuscated name d_2); hands on to ImageLoader.getInstance().
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    public void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, new com.c.a.b.e.b_2(imageView));
    }

    public void a(String uri, ImageView imageView, c_2 options) {
        ImageLoader.getInstance().displayImage(uri, new com.c.a.b.e.b_2(imageView), options.options);
    }

    public void a(String uri, ImageView imageView, c_2 options, com.c.a.b.f.c_2 listener) {
        ImageLoader.getInstance().displayImage(uri, new com.c.a.b.e.b_2(imageView), options.options, listener);
    }

    public void a(String uri, com.c.a.b.a.e targetSize, com.c.a.b.f.c_2 listener) {
        ImageLoader.getInstance().loadImage(uri, targetSize, listener);
    }
}
