/*
 * Puts a scanned code into the scan screen's input field.
 */
package com.brarilin.ui.book;

import android.text.TextUtils;

import com.brarilin.ui.zxing.ScanResultCallback;

/**
 * 扫码成功接口回调监听
 */
class ScanCodeResultCallback implements ScanResultCallback {
  final BookScanCodeActivity activity;

  ScanCodeResultCallback(BookScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanResult(String result) {
    // Empty or null scans are ignored. Otherwise the trimmed text replaces the field and the
    // cursor moves to its end, so " AB12 " becomes "AB12" with the cursor at 4.
    if (!TextUtils.isEmpty(result)){
      result = result.trim();
      activity.edScancode.setText(result);
      activity.edScancode.setSelection(result.length());
    }
  }
}
