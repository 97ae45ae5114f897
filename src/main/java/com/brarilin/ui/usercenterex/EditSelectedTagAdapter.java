/*
 * Shows the member's chosen sickness tags on the edit screen as white TextViews inside the
 * selected flow layout. The labels come from a separately supplied list rather than the list given
 * to the base adapter.
 */
package com.brarilin.ui.usercenterex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

class EditSelectedTagAdapter extends TagAdapter {
    final UCenterFamilyEditFg fragment;
    /**
     * Source of the label text, indexed by the same position the base adapter passes to getView.
     */
    final ArrayList tags;

    EditSelectedTagAdapter(UCenterFamilyEditFg fragment, List list, ArrayList arrayList) {
        super(list);
        this.fragment = fragment;
        this.tags = arrayList;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object object) {
        TextView tv = (TextView) LayoutInflater
                .from(fragment.getActivity()).inflate(R.layout.user_center_family_sicktv,
                        fragment.idFlowlayoutSelected, false);
        // The object argument is ignored, so tags must have an entry at each position the base
        // adapter asks for; a shorter list throws IndexOutOfBoundsException here.
        tv.setText((CharSequence) this.tags.get(position));
        tv.setTextColor(fragment.getResources().getColor(R.color.white));

        return tv;
    }
}
