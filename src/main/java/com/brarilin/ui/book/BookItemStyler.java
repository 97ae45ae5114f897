/*
 * Restyles a clicked row of the MedicalRecordSpinnerAdapter spinner in BookActivity. It hides the
 * row's imgview icon and sets the row's text to 15sp in the gray_66 color.
 */
package com.brarilin.ui.book;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.adapter.MedicalRecordSpinnerAdapter;

class BookItemStyler implements MedicalRecordSpinnerAdapter.OnSpinnerItemClickListener {
    final BookActivity activity;
    BookItemStyler(BookActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view,int position) {
        ((ImageView) view.findViewById(R.id.imgview)).setVisibility(View.GONE);
        if (position == activity.tabIndex) {
            TextView tv = (TextView) view.findViewById(R.id.textView);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            // Resources.getColor resolves the color resource id to an ARGB int, which setTextColor
            // takes; passing the bare id would give a wrong color.
            tv.setTextColor(activity.getResources().getColor(R.color.gray_66));
        } else {
            TextView tv = (TextView) view.findViewById(R.id.textView);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            tv.setTextColor(activity.getResources().getColor(R.color.gray_66));
        }
    }
}
