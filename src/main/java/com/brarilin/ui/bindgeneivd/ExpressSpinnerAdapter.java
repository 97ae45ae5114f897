/*
 * Drop-down adapter for the express spinner that paints the currently selected row in the green_90
 * colour.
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

class ExpressSpinnerAdapter extends ArrayAdapter<String> {
  final BindGeneReSendFg fragment;

  ExpressSpinnerAdapter(BindGeneReSendFg fragment, Context context, int resource, List items) {
    super(context, resource, items);
    this.fragment = fragment;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    TextView dropDownView = (TextView)super.getDropDownView(position, convertView, parent);
    // Drop-down views are recycled. The first time a view is seen, its original text colours are
    // kept in its tag, and rows other than the selected one get those colours back; otherwise a
    // reused view would stay green.
    if(dropDownView.getTag() == null) {
      dropDownView.setTag(dropDownView.getTextColors());
    }
    if(position == this.fragment.spinnerexpress.getSelectedItemPosition()) {
      dropDownView.setTextColor(this.fragment.getResources().getColor(R.color.green_90));
    } else {
      dropDownView.setTextColor((ColorStateList)dropDownView.getTag());
    }

    return dropDownView;
  }
}
