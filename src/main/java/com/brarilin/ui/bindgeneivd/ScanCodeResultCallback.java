/*
 * Puts a trimmed scan result into edScancode on BindGeneScanCodeFg, moves the cursor to the end
 * and hides the scan image; a null or empty result changes nothing.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;
import android.view.View;

import com.brarilin.ui.zxing.ScanResultCallback;

class ScanCodeResultCallback implements ScanResultCallback {
    final  BindGeneScanCodeFg   fragment;

    ScanCodeResultCallback(BindGeneScanCodeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            result = result.trim();
            this.fragment.edScancode.setText(result);
            this.fragment.edScancode.setSelection(result.length());
            // INVISIBLE rather than GONE, so the image keeps its layout space.
            this.fragment.imgScancode.setVisibility(View.INVISIBLE);
        }
    }
}
