package com.brarilin.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;

/**
 * Row of dots under a pager; the dot of the current page is highlighted.
 */
public class ImageIndexLayout extends LinearLayout {

    private int selectedIndex;

    public ImageIndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds the dots. The selection is kept while it is still in range, else it goes back to 0.
     */
    public void setTotalCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(AppUtils.dpToPx(4), 0, 0, 0);
            addView(dot, params);
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        setCurrentIndex(selectedIndex);
    }

    public void setCurrentIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == index ? R.drawable.shape_dot_selected : R.drawable.shape_dot_unselected);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
