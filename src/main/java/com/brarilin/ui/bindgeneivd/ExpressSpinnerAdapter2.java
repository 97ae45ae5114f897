/*
 * Spinner adapter for BindGeneExpressFg that colours the row currently selected in spinnerexpress
 * green_90 inside the drop-down and leaves the other rows in their default colour.
 */
package com.brarilin.ui.bindgeneivd;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarilin.R;

import java.util.List;

class ExpressSpinnerAdapter2 extends ArrayAdapter<String> {
    final  BindGeneExpressFg   fragment;

    ExpressSpinnerAdapter2(BindGeneExpressFg fragment, Context context, int resourceId, List<String> dataList) {
        super(context, resourceId, dataList);
        this.fragment = fragment;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        // Drop-down views are recycled, so the original text colours are stored in the tag the
        // first time a view is seen. Restoring from that tag later removes the green left over
        // from an earlier position.
        if (v.getTag() == null) {
            v.setTag(v.getTextColors());
        }
        if (position == this.fragment.spinnerexpress.getSelectedItemPosition()) {
            v.setTextColor(this.fragment.getResources().getColor(R.color.green_90));
        } else {
            v.setTextColor((ColorStateList) v.getTag());
        }

        return v;
    }
}
