/*
 * Puts a scanned code into the express fragment's code field. The result is trimmed, the cursor
 * moves to its end, and the scan icon is hidden. A null or empty result changes nothing.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;
import android.view.View;

import com.brarilin.ui.zxing.ScanResultCallback;

class ScanCodeResultCallback2 implements ScanResultCallback {

    final BindGeneExpressFg fragment;

    ScanCodeResultCallback2(BindGeneExpressFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanResult(String resultCode) {
        if (!TextUtils.isEmpty(resultCode)) {
            final String expressCode = resultCode.trim();
            fragment.edScanExpresscode.setText(expressCode);
            fragment.edScanExpresscode.setSelection(expressCode.length());
            fragment.imgScancode.setVisibility(View.INVISIBLE);
        }
    }
}
