/*
 * Returns the tapped nation from BindNationSearchActivity to its caller under the extra "nation",
 * then finishes the activity.
 */
package com.brarilin.ui.bindgeneivd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NationItemClickListener implements AdapterView.OnItemClickListener {
    final  BindNationSearchActivity   activity;

    NationItemClickListener(BindNationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Spaces are removed, so "A B" becomes "AB", and -1 is Activity.RESULT_OK. Any
            // exception, such as a position outside nationList, leaves the activity open with no
            // result set.
            String nation = this.activity.nationList.get(position).replace(" ", "");
            Intent intent = new Intent();
            intent.putExtra("nation", nation);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        } catch (Exception ignored) {
        }

    }
}
