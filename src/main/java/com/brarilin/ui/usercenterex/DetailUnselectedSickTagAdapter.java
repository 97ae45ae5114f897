/*
 * Builds each not-yet-chosen sickness tag in the detail screen's unselected flow layout as a
 * grey-text TextView. It uses the same inflated layout as the selected tags, so only the colour
 * and the source list tell the two groups apart.
 */
package com.brarilin.ui.usercenterex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;

import java.util.List;

class DetailUnselectedSickTagAdapter extends TagAdapter {
    final UCenterFamilyDetailActSickTagFg fragment;

    DetailUnselectedSickTagAdapter(UCenterFamilyDetailActSickTagFg fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object object) {
        TextView tv = (TextView) LayoutInflater
                .from(fragment.getActivity()).inflate(R.layout.user_center_family_sicktv,
                        fragment.idFlowlayoutUnselected, false);
        // The label comes from fragment.unselectedTags at this position rather than the object
        // argument, so that list must have an entry at this position whenever views are rebuilt.
        tv.setText((CharSequence) fragment.unselectedTags.get(position));
        tv.setTextColor(fragment.getResources().getColor(R.color.gray_61));
        return tv;
    }
}
