/*
 * Builds one white TextView per tag for the fragment's disease flow layout, with the text taken by
 * position from fragment.diseases.
 */
package com.brarilin.ui.usercenterex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;

import java.util.List;

class FamilyTagFlowAdapter extends TagAdapter {

    final UCenterFamilyMemberInfoFg fragment;

    FamilyTagFlowAdapter(UCenterFamilyMemberInfoFg fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Inflating with the flow layout as parent but without attaching gives the view that
        // parent's layout params; the flow layout adds it itself.
        TextView tv = (TextView) LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.user_center_family_sicktv, fragment.idFlowlayoutSelected, false);
        // The text comes from fragment.diseases, not the list given to super, so diseases must
        // hold an entry for every position in that list.
        tv.setText(fragment.diseases.get(position));
        tv.setTextColor(fragment.getResources().getColor(R.color.white));

        return tv;
    }
}
