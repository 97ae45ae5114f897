/*
 * Tap handler for the selected sickness tags: it moves the tapped tag back to the end of
 * unselectedTags and refreshes the tag views, the reverse of the unselected-tag handler.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;

class SickTagSelectListener implements TagFlowLayout.OnTagClickListener {
    final UCenterFamilyDetailActSickTagFg fragment;

    SickTagSelectListener(UCenterFamilyDetailActSickTagFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(View arg1, int positon, FlowLayout arg2) {
        String checkedTag = (String) fragment.selectedTags.get(positon);
        fragment.unselectedTags.add(checkedTag);
        // The int position picks List.remove(int), so the entry at that index is removed. For
        // example, selected [X, Y] with position 0 becomes [Y], and X is appended to
        // unselectedTags.
        fragment.selectedTags.remove(positon);
        fragment.refreshTagViews();
        return true;
    }
}
