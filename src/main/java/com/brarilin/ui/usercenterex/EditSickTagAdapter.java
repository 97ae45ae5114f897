/*
 * Renders the edit screen's sickness tags as white TextViews parented to the selected flow layout,
 * with the labels read from the fragment's sickTags list.
 */
package com.brarilin.ui.usercenterex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;

import java.util.List;

class EditSickTagAdapter extends TagAdapter {
    final UCenterFamilyEditFg fragment;

    EditSickTagAdapter(UCenterFamilyEditFg fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object object) {
        TextView tv = (TextView) LayoutInflater
                .from(fragment.getActivity()).inflate(R.layout.user_center_family_sicktv,
                        fragment.idFlowlayoutSelected, false);
        // The position indexes fragment.sickTags directly, so that list must stay in step with the
        // list given to the base adapter.
        tv.setText((CharSequence) fragment.sickTags.get(position));
        tv.setTextColor(fragment.getResources().getColor(R.color.white));

        return tv;
    }
}
