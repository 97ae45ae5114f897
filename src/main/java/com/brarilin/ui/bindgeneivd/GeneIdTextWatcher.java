package com.brarilin.ui.bindgeneivd;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Puts the service hint back in place of an error message when the box code is edited.
 */
class GeneIdTextWatcher implements TextWatcher {

    final BindGeneReSendFg fragment;

    GeneIdTextWatcher(BindGeneReSendFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.showServiceHint();
    }
}
