/*
 * Debounced Butter Knife click handler for BookCijiSuccessActivity. Each tap that passes the
 * repeat filter calls the activity's moreGoodsClick, and the clicked view itself is ignored.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreGoodsClickListener extends DebouncingOnClickListener {
    final BookCijiSuccessActivity$$ViewBinder binder;
    final BookCijiSuccessActivity activity;
    MoreGoodsClickListener(BookCijiSuccessActivity$$ViewBinder binder, BookCijiSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.moreGoodsClick();
    }
}
