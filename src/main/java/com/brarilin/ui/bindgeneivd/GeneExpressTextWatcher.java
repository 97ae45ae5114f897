/*
 * Keeps the express fragment's scan state in step with the code field, and resets the error
 * message after each edit.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.Editable;
import android.text.TextWatcher;

class GeneExpressTextWatcher implements TextWatcher {

    final BindGeneExpressFg fragment;

    GeneExpressTextWatcher(BindGeneExpressFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        fragment.updateScanState(count > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateScanState(count > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This call runs last, so the final length decides. Deleting the only character gives
        // true, then false, then false, and the message is reset.
        fragment.updateScanState(s.length() > 0);
        fragment.showDefaultWrongMessage();
    }

}
