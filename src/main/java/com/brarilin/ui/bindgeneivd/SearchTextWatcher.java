/*
 * Only afterTextChanged acts, choosing between the activity's refreshList and filterNations once
 * per edit, with the box's whole text.
 */
package com.brarilin.ui.bindgeneivd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * An empty search box lists every nation again; any other text filters the list.
 */
class SearchTextWatcher implements TextWatcher {

    final BindNationSearchActivity activity;

    SearchTextWatcher(BindNationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty is true for null or zero length, so clearing the box reloads the list
        // rather than filtering by nothing.
        if (TextUtils.isEmpty(s)) {
            activity.refreshList();
        } else {
            activity.filterNations(s.toString());
        }
    }
}
