/*
 * Keeps UCenterFamilyActivity in step with the gallery selection: it moves the page indicator,
 * picks the selected member, refilters the reports, stores the index, and updates the import
 * button with the member count.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.middleware.utils.Logger;

class FamilyMemberSelectedListener implements AdapterView.OnItemSelectedListener {

    final UCenterFamilyActivity activity;

    FamilyMemberSelectedListener(UCenterFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        Logger.warn("UCenterFamilyActivity", "the onItemSelected is " + position);

        // Any exception, for instance from a position outside familyMembers, is printed and
        // swallowed; the steps after the failing one are skipped, so their fields keep their old
        // values.
        try {
            activity.imageIndexLayout.setCurrentIndex(position);
            // selectedMember is assigned before filterReports() runs and before selectedIndex
            // changes.
            activity.selectedMember = activity.familyMembers.get(position);
            activity.filterReports();
            activity.selectedIndex = position;
            activity.updateImportButton(position, activity.familyMembers.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
