/*
 * Passes a tapped row's position and its text, read from the activity's items list, to
 * onMenuItemSelected; the position also serves as the index into items.
 */
package com.brarilin.ui.common;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final JJKMenuBaseActivity activity;

    MenuItemClickListener(JJKMenuBaseActivity target) {
      this.activity = target;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      activity.onMenuItemSelected(i, activity.items.get(i));
    }
  }
