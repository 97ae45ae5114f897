// Stands in for Universal Image Loader ImageLoaderConfiguration and its Builder (obfuscated names e_2, e_2.a_2).
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class e_2 {

    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {

        public a_2(Context context) {
            super(context);
        }

        public void a(int threadPoolSize) {
            threadPoolSize(threadPoolSize);
        }

        public void b(int threadPriority) {
            threadPriority(threadPriority);
        }

        public void a(int maxImageWidth, int maxImageHeight) {
            memoryCacheExtraOptions(maxImageWidth, maxImageHeight);
        }

        public void a(MemoryCache memoryCache) {
            memoryCache(memoryCache);
        }

        public void a(FileNameGenerator fileNameGenerator) {
            diskCacheFileNameGenerator(fileNameGenerator);
        }

        public void a(ImageDownloader imageDownloader) {
            imageDownloader(imageDownloader);
        }

        public void a(c_2 defaultOptions) {
            defaultDisplayImageOptions(defaultOptions.options);
        }

        public e_2 a() {
            return new e_2(build());
        }
    }
}
