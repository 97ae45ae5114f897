/*
 * Handles a tap in the sub-filter list, whose rows come from getSubList of the current category,
 * so the position indexes that list. A new choice is stored, titles the open tab and refreshes.
 * Except for category "5", it also clears the sort and its tab title. Every tap closes the menu.
 */
package com.brarilin.ui.customviews.filter;

import android.view.View;
import android.widget.AdapterView;

class SecondListItemClickListener implements AdapterView.OnItemClickListener{

    final FilterManager manager;

    SecondListItemClickListener(FilterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        String key = manager.getSubList(manager.selectedKey).get(position).getKey();
        if (!key.equalsIgnoreCase(manager.selectedSubKey)) {
            manager.selectedSubKey = key;
            manager.mFilterMenuView.setTabText(manager.getSubList(manager.selectedKey).get(position).getValue());
            //选择人群时，筛选不会导致价格被重置
            if (!"5".equalsIgnoreCase(manager.selectedKey)) {
                manager.selectedSort = null;
                manager.mFilterMenuView.setTabTextAt("价格", 3);
            }
            manager.refresh();
        }
        manager.mFilterMenuView.closePopup();
    }
}
