/*
 * Connects the detail screen's layout views to the matching fields of BookDetailActivity and
 * clears them again. bind runs once per screen creation, after the content view is set, and fills
 * each field by looking up its view by resource id and casting it to the field's declared type. It
 * also wires the cancel button's click to the activity's cancel method. unbind nulls every field
 * set here, so the activity holds no view references after it is destroyed.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

// Generated code from Butter Knife. Do not modify!
public class BookDetailActivity$$ViewBinder<T extends com.brarilin.ui.book.BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a lookup and cast pair in layout order; source is the activity itself,
   * and finder resolves ids against it, so the layout must already be inflated or every lookup
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error message raised when the id is missing from the
    // layout or the view is not a TextView; it changes nothing at runtime otherwise.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.id_type_tv, "field 'id_type_tv'");
    target.id_type_tv = finder.castView(view, R.id.id_type_tv, "field 'id_type_tv'");
    view = finder.findRequiredView(source, R.id.id_number_tv, "field 'id_number_tv'");
    target.id_number_tv = finder.castView(view, R.id.id_number_tv, "field 'id_number_tv'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
    target.sex_tv = finder.castView(view, R.id.sex_tv, "field 'sex_tv'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'age_tv'");
    target.age_tv = finder.castView(view, R.id.age_tv, "field 'age_tv'");
    view = finder.findRequiredView(source, R.id.date_des_tv, "field 'date_des_tv'");
    target.date_des_tv = finder.castView(view, R.id.date_des_tv, "field 'date_des_tv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
    target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
    view = finder.findRequiredView(source, R.id.city_name_tv, "field 'city_name_tv'");
    target.city_name_tv = finder.castView(view, R.id.city_name_tv, "field 'city_name_tv'");
    view = finder.findRequiredView(source, R.id.branch_tv, "field 'branch_tv'");
    target.branch_tv = finder.castView(view, R.id.branch_tv, "field 'branch_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    // This lookup serves both the field and the click handler, which is why its description names
    // the method 'cancel' as well.
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv' and method 'cancel'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    // The debouncing listener drops rapid repeat taps, so a double tap opens the cancel dialog
    // once rather than twice; the view arrives untyped as p0 and is passed straight to cancel.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkup_user_ll, "field 'checkup_user_ll'");
    target.checkup_user_ll = finder.castView(view, R.id.checkup_user_ll, "field 'checkup_user_ll'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
  }

  /**
   * Nulls the same eighteen fields that bind assigned; the click listener set on left_tv is left
   * in place.
   */
  @Override public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.statusTv = null;
    target.listView = null;
    target.name_tv = null;
    target.phone_tv = null;
    target.id_type_tv = null;
    target.id_number_tv = null;
    target.sex_tv = null;
    target.age_tv = null;
    target.date_des_tv = null;
    target.date_tv = null;
    target.city_name_tv = null;
    target.branch_tv = null;
    target.address_tv = null;
    target.nextTv = null;
    target.left_tv = null;
    target.checkup_user_ll = null;
    target.bottom_layout = null;
  }
}
