/*
 * Supplies the views for the common-nation flow layout: each entry is a grey TextView inflated
 * from the nation tag layout, labelled from the fragment's commonNations list by position.
 */
package com.brarilin.ui.usercenterex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;

import java.util.List;

class NationTagAdapter extends TagAdapter {
    final UCenterFamilyDetailActNationFg fragment;

    NationTagAdapter(UCenterFamilyDetailActNationFg fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object object) {
        TextView tv = (TextView) LayoutInflater
                .from(fragment.getActivity()).inflate(R.layout.user_center_family_nation_sicktv,
                        fragment.tflCommonNation, false);
        // The label comes from commonNations at this position, not from the object argument, so
        // this adapter relies on that list staying index-aligned with its own data.
        tv.setText((String) fragment.commonNations.get(position));
        tv.setTextColor(fragment.getResources().getColor(R.color.v6_font_grey_63));
        return tv;
    }
}
