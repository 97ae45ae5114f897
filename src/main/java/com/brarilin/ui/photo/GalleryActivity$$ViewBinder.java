/*
 * Looks up the gallery screen's views by id in the given source, stores the pager, title and empty
 * view into the activity's fields, and puts click listeners on the delete and finish controls.
 * Each lookup is required, so a missing id fails the bind instead of leaving a null field. Unbind
 * clears only the three view fields and leaves the listeners in place.
 */
package com.brarilin.ui.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class GalleryActivity$$ViewBinder<T extends com.brarilin.ui.photo.GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_album_title, "field 'mTitleView'");
    target.mTitleView = (TextView) finder.castView(view, R.id.tv_album_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.fl_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    // Both listeners receive this binder and the target activity, and they are attached after the
    // fields are set.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
    view.setOnClickListener(new GalleryDeleteClickListener(this, target));

    view = finder.findRequiredView(source, R.id.tv_album_finish, "method 'onFinishedClick'");
    view.setOnClickListener(new GalleryFinishClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mTitleView = null;
    target.mEmptyView = null;
  }
}
