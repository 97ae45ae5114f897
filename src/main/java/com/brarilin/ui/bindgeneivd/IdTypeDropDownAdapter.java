/*
 * Drop-down adapter for the ID-type spinner that colors each row according to whether it is the
 * spinner's current selection.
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

class IdTypeDropDownAdapter extends ArrayAdapter<String> {

    final BindGenePersonInfoFg fragment;

    IdTypeDropDownAdapter(BindGenePersonInfoFg fragment, Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        this.fragment = fragment;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textV = (TextView) super.getDropDownView(position, convertView, parent);
        // Drop-down views are recycled. The original text colors are saved in the tag on first use
        // and restored for unselected rows. Without this, a row once colored green would stay
        // green at another position.
        if (textV.getTag() == null) {
            textV.setTag(textV.getTextColors());
        }
        //被选中的项中字会变绿
        if (position == fragment.geneImportIdtype.getSelectedItemPosition()) {
            textV.setTextColor(fragment.getResources().getColor(R.color.green_90));
        } else {
            textV.setTextColor((ColorStateList) textV.getTag());
        }
        return textV;
    }
}
