/*
 * Handles a tap in the sort list, storing the row position as a string, the same key FilterAdapter
 * gives string rows. Unless the category is "5", a new sort clears the sub-filter and retitles the
 * second tab. Tapping the current option only closes the menu.
 */
package com.brarilin.ui.customviews.filter;

import android.view.View;
import android.widget.AdapterView;

class ThirdListItemClickListener implements AdapterView.OnItemClickListener{


    final FilterManager manager;

    ThirdListItemClickListener(FilterManager manager){
        this.manager = manager;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        String sort = String.valueOf(position);
        if (!sort.equalsIgnoreCase(manager.selectedSort)) {
            manager.selectedSort = sort;
            //选择人群时，价格不会导致筛选被重置
            if (!"5".equalsIgnoreCase(manager.selectedKey)) {
                manager.selectedSubKey = null;
                manager.mFilterMenuView.setTabTextAt("筛选", 2);
            }
            manager.refresh();
            manager.mFilterMenuView.setTabText(manager.sortOptions[position]);
        }
        manager.mFilterMenuView.closePopup();
    }
}
