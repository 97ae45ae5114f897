/*
 * Puts a trimmed scan result into edScancode on BindGeneReSendFg and moves the cursor to the end
 * of the text; a null or empty result changes nothing.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.brarilin.ui.zxing.ScanResultCallback;

class ScanCodeFillCallback implements ScanResultCallback {
    final  BindGeneReSendFg   fragment;

    ScanCodeFillCallback(BindGeneReSendFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            result = result.trim();
            this.fragment.edScancode.setText(result);
            this.fragment.edScancode.setSelection(result.length());
        }
    }
}
