/*
 * Rewrites its own text after every change so the digits appear grouped 3-4-4 with spaces.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** 手机号输入框：按 3-4-4 以空格分组显示 */
public class PhoneView extends EditText implements TextWatcher {

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are stripped first so grouping starts from the bare characters; for example,
        // "1381234" becomes "138 1234".
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Replacing the Editable calls afterTextChanged again; this check ends that loop, since
        // the second pass yields the same text.
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
