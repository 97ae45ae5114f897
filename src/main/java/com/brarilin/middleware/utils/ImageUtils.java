/*
 * Starts image compression into the app's image directory and reads EXIF rotation for
 * CompressTask, which reports back through OnCompressListener.
 */
package com.brarilin.middleware.utils;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * 图片工具类
 */

public class ImageUtils {

    public static String buildOutputPath(String src) {
        String dir = StorageUtils.getImageDir();
        // The file name is the MD5 of the source path, so compressing the same source again
        // overwrites the same file; an empty source gets a random UUID instead.
        return TextUtils.isEmpty(src) ? dir + Md5Util.md5(UUID.randomUUID().toString().getBytes()) + ".jpg"
                                      : dir + Md5Util.md5(src.getBytes()) + ".jpg";
    }

    public static void compressImage(String src, final OnCompressListener listener, boolean dSrc) {
        String out = buildOutputPath(src);
        startCompressTask(src, out, dSrc, listener);
    }

    private static void startCompressTask(String sourcePath, String outputPath, boolean deleteSource, final OnCompressListener listener) {
        // AsyncTask requires execute to be called on the main thread, where onPostExecute later
        // delivers the result.
        new CompressTask(sourcePath, outputPath, deleteSource, listener).execute();
    }

    public static int readExifRotation(String in) {
        try {
            ExifInterface exif = new ExifInterface(in);
            int rotateDegrees = 0;
            // Only the 90, 180 and 270 rotation tags map to degrees. A missing tag, a flip or a
            // transpose yields 0, as does an IOException.
            int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateDegrees = 270;
                    break;
            }
            return rotateDegrees;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shared by every CompressTask; each task overwrites it with the bitmap it decoded.
     */
    static Bitmap cachedBitmap;

    public interface OnCompressListener {
        /**
         * Called on the main thread with the output path, whether or not the compression
         * succeeded.
         */
        void onCompressed(String imgPath);
    }


}
