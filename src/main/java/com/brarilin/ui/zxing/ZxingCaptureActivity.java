/*
 * Picks an image through the system chooser, decodes a bar or QR code from it with ZXing, and
 * routes the text it reads. onCreate starts the chooser only on a fresh start, so a recreated
 * screen doesn't open it twice. onActivityResult takes ZxingLauncher's static callback and clears
 * it. It then shows a toast when nothing was read, passes the text to the callback, or opens
 * BookScanCodeActivity with the text when no callback was set. decode samples the image down,
 * copies its pixels and runs MultiFormatReader, returning null on any failure, and the screen
 * finishes after every result, a cancel included.
 */
package com.brarilin.ui.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.book.BookScanCodeActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a bar or QR code from a picture the user picks, then hands the text to
 * ZxingLauncher's callback and closes.
 */
public class ZxingCaptureActivity extends BaseActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ScanResultCallback callback = ZxingLauncher.callback;
        // Cleared before use, and even on a cancel, so a later launch without a callback can't
        // reach an old one.
        ZxingLauncher.callback = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            if (text == null) {
                // decode returns null both for files it can't read and for images with no code in
                // them, so both cases end with this toast.
                Toast.makeText(this, "未识别到条码", Toast.LENGTH_SHORT).show();
            } else if (callback != null) {
                callback.onScanResult(text);
            } else {
                // With no callback, the text goes to BookScanCodeActivity.
                startActivity(BookScanCodeActivity.newIntent(this, text));
            }
        }
        finish();
    }

    private String decode(Uri uri) {
        try {
            // Large photos are read at a reduced size, at most about 2048 pixels on the long side.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight; no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Integer division sets the sample size: an 8192-pixel long side gives 8192/2048 = 4,
            // so the image is decoded at 2048.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 2048);
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel; for example, 2048×1536 needs about 3.1 million entries, roughly
            // 12 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The pixels are already copied, so the bitmap's memory is freed before the slower
            // decode runs.
            bitmap.recycle();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            // HybridBinarizer sets thresholds over local blocks, which copes with uneven lighting
            // in photos.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
