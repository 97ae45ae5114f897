/*
 * Tap handler for the unselected sickness tags: it moves the tapped tag from unselectedTags to the
 * end of selectedTags, then has the fragment redraw both tag groups.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;

class SickTagRemoveListener implements TagFlowLayout.OnTagClickListener {
    final UCenterFamilyDetailActSickTagFg fragment;

    SickTagRemoveListener(UCenterFamilyDetailActSickTagFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(View arg1, int position, FlowLayout arg2) {
        String tag = (String) fragment.unselectedTags.get(position);
        fragment.selectedTags.add(tag);
        // The tag is read before removal. The int argument picks List.remove(int index), so the
        // entry is removed by position. For example, unselected [A, B, C] with position 1 becomes
        // [A, C], and B is appended to selectedTags.
        fragment.unselectedTags.remove(position);
        fragment.refreshTagViews();
        return true;
    }
}
