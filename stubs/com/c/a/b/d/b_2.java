// Stands in for Universal Image Loader ImageDownloader (obfuscated name b_2); only its Scheme enum (a_2) is used.
package com.c.a.b.d;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public interface b_2 {

    enum a_2 {
        HTTP, HTTPS, FILE, CONTENT, ASSETS, DRAWABLE, UNKNOWN;

        public static a_2 a(String uri) {
            return valueOf(ImageDownloader.Scheme.ofUri(uri).name());
        }
    }
}
