/*
 * Builds each chosen sickness tag in the detail screen's selected flow layout as a white-text
 * TextView inflated from the shared tag layout, with the text taken from the fragment's
 * selectedTags list.
 */
package com.brarilin.ui.usercenterex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;

import java.util.List;

class DetailSelectedSickTagAdapter extends TagAdapter {
    final UCenterFamilyDetailActSickTagFg fragment;

    DetailSelectedSickTagAdapter(UCenterFamilyDetailActSickTagFg fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object object) {
        // Passing the selected flow layout as parent with attachToRoot false gives the view
        // matching layout params without adding it here.
        TextView tv = (TextView) LayoutInflater
                .from(fragment.getActivity()).inflate(R.layout.user_center_family_sicktv,
                        fragment.idFlowlayoutSelected, false);
        // Text is read by position from selectedTags, not from the object argument, so that list
        // must have an entry at this position when the view is built.
        tv.setText((String) fragment.selectedTags.get(position));
        tv.setTextColor(fragment.getResources().getColor(R.color.white));
        return tv;
    }
}
