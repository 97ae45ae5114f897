/*
 * Forwards a tab click to the menu, passing the tab captured at construction, which onTabClicked
 * finds among tabContainer's children.
 */
package com.brarilin.ui.customviews.filter;

import android.view.View;

class TabClickListener implements View.OnClickListener{


    final FilterMenuView menuView;
    final FilterTabView tabView;
    TabClickListener(FilterMenuView menuView,FilterTabView tabView){
        this.menuView = menuView;
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        menuView.onTabClicked(tabView);
    }
}
