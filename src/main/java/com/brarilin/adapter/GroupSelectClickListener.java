/*
 * Click handler for a group title: it toggles the group at the stored position through the
 * adapter's static entry point to toggleGroup.
 */
package com.brarilin.adapter;

import android.view.View;

class GroupSelectClickListener implements View.OnClickListener {
    final BookExtraPackageAdapter owner;
    final int groupIndex;

    GroupSelectClickListener(BookExtraPackageAdapter adapter, int i) {
        owner = adapter;
        groupIndex = i;
    }

    @Override
    public void onClick(View v) {
        BookExtraPackageAdapter.toggleGroupOf(owner, groupIndex);
    }
}
