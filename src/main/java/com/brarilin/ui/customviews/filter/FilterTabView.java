/*
 * Builds one filter tab as a FrameLayout holding a single centred, one-line TextView, with setters
 * that pass text, colour and a trailing drawable to that label.
 */
package com.brarilin.ui.customviews.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarilin.middleware.utils.AppUtils;

/**
 * One tab of FilterMenuView: its label centred, with the arrow drawable to the right of the text.
 */
public class FilterTabView extends FrameLayout {

    private TextView textView;

    public FilterTabView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setSingleLine(true);
        // AppUtils.dpToPx(4) sets the gap between the text and the drawable that setDrawable adds.
        textView.setCompoundDrawablePadding(AppUtils.dpToPx(4));
        int padding = AppUtils.dpToPx(12);
        // Padding is applied only at the top and bottom.
        setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setDrawable(Drawable drawable) {
        // Places the drawable after the text at its intrinsic size; passing null removes it.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
