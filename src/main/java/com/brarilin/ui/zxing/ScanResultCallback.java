package com.brarilin.ui.zxing;

/**
 * Receives the text read from a scanned code.
 */
public interface ScanResultCallback {
    void onScanResult(String result);
}
