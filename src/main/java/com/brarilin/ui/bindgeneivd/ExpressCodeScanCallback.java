/*
 * Puts a scanned code into ed_scanexpresscode on BindGeneReSendFg.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.TextUtils;

import com.brarilin.ui.zxing.ScanResultCallback;

class ExpressCodeScanCallback implements ScanResultCallback {
    final  BindGeneReSendFg   fragment;

    ExpressCodeScanCallback(BindGeneReSendFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanResult(String result) {
        // A null or empty result leaves the field untouched; otherwise whitespace is trimmed and
        // the cursor goes after the last character, so " AB12 " becomes "AB12" with the cursor at
        // 4.
        if (!TextUtils.isEmpty(result)) {
            result = result.trim();
            this.fragment.ed_scanexpresscode.setText(result);
            this.fragment.ed_scanexpresscode.setSelection(result.length());
        }
    }
}
