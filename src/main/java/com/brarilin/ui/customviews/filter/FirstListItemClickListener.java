/*
 * Handles a tap in the category list, where row positions index entities. Choosing a different
 * category sets it, titles the open tab, clears the sub-filter and sort, resets the third tab to
 * "价格" and refreshes. Any tap then closes the menu.
 */
package com.brarilin.ui.customviews.filter;

import android.view.View;
import android.widget.AdapterView;

class FirstListItemClickListener implements AdapterView.OnItemClickListener{

    final FilterManager manager;

    FirstListItemClickListener(FilterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (!manager.entities.get(position).getKey().equalsIgnoreCase(manager.selectedKey)) {
            manager.selectedKey = manager.entities.get(position).getKey();
            manager.mFilterMenuView.setTabText(manager.entities.get(position).getValue());
            manager.selectedSubKey = null;
            manager.selectedSort = null;
            manager.mFilterMenuView.setTabTextAt("价格", 3);
            manager.refresh();
        }
        manager.mFilterMenuView.closePopup();
    }
}
