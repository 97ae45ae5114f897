/*
 * Decodes an image file at reduced resolution in the background, turns it upright using its EXIF
 * orientation, and writes it as a JPEG to the output path. ImageUtils creates and executes the
 * task, and compress runs on the worker thread. Its Boolean result reaches onResult through
 * onPostExecute on the main thread, which may delete the source, notifies the listener and then
 * recycles the bitmap. The decoded bitmap is also written into the static ImageUtils.cachedBitmap,
 * which every task shares.
 */
package com.brarilin.middleware.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

final class CompressTask extends AsyncTask<Void, Void, Boolean> {

    final String sourcePath;
    final String outputPath;
    final ImageUtils.OnCompressListener listener;
    final boolean deleteSource;
    /**
     * Set on the worker thread and read in onResult; it stays null when decoding fails, so
     * onResult then has nothing to recycle.
     */
    private Bitmap resultBitmap;

    CompressTask(String sourcePath, String outputPath, boolean deleteSource, ImageUtils.OnCompressListener listener) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.deleteSource = deleteSource;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return compress(params);
    }

    protected Boolean compress(Void... params) {
        // An empty or null source fails without touching any file, but onResult still hands
        // outputPath to the listener.
        if (TextUtils.isEmpty(sourcePath)) {
            return false;
        }

        int degree = ImageUtils.readExifRotation(sourcePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no pixels and only fills outWidth and outHeight, so the
        // size can be read without allocating the full bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);

        // scale down so that the longer side is about 540 px
        int w = options.outWidth;
        int h = options.outHeight;
        // The larger ratio wins. For example, 3000x2000 gives wScale ceil(5.56)=6 and hScale
        // ceil(3.70)=4, so inSampleSize is 6; the decoder may round it down to a power of two.
        int wScale = (int) Math.ceil(w / (float) 540);
        int hScale = (int) Math.ceil(h / (float) 540);
        // When both sides are at most 540, both scales are 1 and inSampleSize keeps its default,
        // so the image decodes at full size.
        if (wScale > 1 || hScale > 1) {
            if (wScale > hScale) {
                options.inSampleSize = wScale;
            } else {
                options.inSampleSize = hScale;
            }
        }
        // Must be reset before the real decode; otherwise decodeFile would again return only
        // bounds and no bitmap.
        options.inJustDecodeBounds = false;
        ImageUtils.cachedBitmap = BitmapFactory.decodeFile(sourcePath, options);
        // Null when the file is unreadable or not a decodable image.
        if (ImageUtils.cachedBitmap == null) {
            return false;
        }


        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);

            // Rotates by the 90, 180 or 270 degrees from readExifRotation, with filtering on. The
            // rotated copy replaces the shared reference.
            ImageUtils.cachedBitmap = Bitmap.createBitmap(ImageUtils.cachedBitmap, 0, 0, ImageUtils.cachedBitmap.getWidth(),
                    ImageUtils.cachedBitmap.getHeight(), matrix, true);
        }

        resultBitmap = ImageUtils.cachedBitmap;
        try {
            FileOutputStream fos = new FileOutputStream(outputPath);
            try {
                // Quality 100 at the reduced size. Bitmap.compress returns whether the write
                // succeeded, and that value becomes the task result.
                return resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when opening or writing the output stream threw.
        return false;
    }

    /**
     * Runs on the main thread. The source is deleted only if compression succeeded; the listener
     * gets outputPath either way.
     */
    protected void onResult(Boolean success) {
        if (Boolean.TRUE.equals(success) && deleteSource && !TextUtils.isEmpty(sourcePath)) {
            try {
                new File(sourcePath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onCompressed(outputPath);

        // Recycled only after the listener has run; the listener receives only the path, so the
        // pixels are no longer needed once the file is written.
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }

    }

    @Override
    protected void onPostExecute(Boolean o) {
        onResult(o);
    }
}
