/*
 * Tap handler for the common-nation tags: it reads the tapped name from commonNations by position
 * and passes it to the host detail activity's selectNation.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;

class NationTagClickListener implements TagFlowLayout.OnTagClickListener {
    final UCenterFamilyDetailActNationFg fragment;

    NationTagClickListener(UCenterFamilyDetailActNationFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(View arg1, int positon, FlowLayout arg2) {
        String checkedTag = (String) fragment.commonNations.get(positon);
        ((UCenterFamilyDetailAct) fragment.getActivity()).selectNation(checkedTag);
        // Returning true reports the tap as handled to the tag flow layout.
        return true;
    }
}
