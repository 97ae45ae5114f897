/*
 * Enables the next button on BindGeneScanCodeFg while the code field has text, and hides the
 * wrong-code views after every edit.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.Editable;
import android.text.TextWatcher;

class ScanCodeTextWatcher implements TextWatcher {
    final  BindGeneScanCodeFg   fragment;

    ScanCodeTextWatcher(BindGeneScanCodeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.fragment.setNextEnabled(count > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.setNextEnabled(count > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The earlier calls use change counts, so this length check sets the final state: deleting
        // the last character passes true, then false, then false.
        this.fragment.setNextEnabled(s.length() > 0);
        this.fragment.hideWrongViews();
    }
}
