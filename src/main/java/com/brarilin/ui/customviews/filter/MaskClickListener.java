/*
 * Closes the open dropdown when the tinted mask behind it is tapped.
 */
package com.brarilin.ui.customviews.filter;

import android.view.View;

class MaskClickListener implements View.OnClickListener{

    final FilterMenuView menuView;

    MaskClickListener(FilterMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        menuView.closePopup();
    }
}
