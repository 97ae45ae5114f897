/*
 * Links BookCijiSuccessActivity's layout to the activity. bind looks up the title view and stores
 * it in the target's field. It also sets click listeners, built from this binder and the target,
 * on two other views. unbind clears only that field.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookCijiSuccessActivity$$ViewBinder<T extends BookCijiSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    view = finder.findRequiredView(source, R.id.tv_see_book, "method 'moreGoodsClick'");
    view.setOnClickListener(
      new MoreGoodsClickListener(this,target)
    );
    view = finder.findRequiredView(source, R.id.tv_gohome, "method 'gohomeClick'");
    view.setOnClickListener(
      new GoHomeClickListener(this,target)
    );
  }

  @Override public void unbind(T target) {
    // Only the title field is cleared here; the click listeners set in bind stay on their views.
    target.mTilteView = null;
  }
}
