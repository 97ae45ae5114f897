/*
 * Binds UCenterFamilyActivity's view fields for ButterKnife. bind looks up each view by id in the
 * given source, casts it to the field's type and assigns it. unbind sets those fields back to
 * null. The empty view and the import button also get click listeners that forward to
 * onAddMemberEx and onImportReport. Because this binder assigns the fields directly, the bound
 * fields in the activity cannot be private.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import com.brarilin.R;

public class UCenterFamilyActivity$$ViewBinder<T extends com.brarilin.ui.usercenterex.UCenterFamilyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted field description, when the layout lacks the id, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    target.fancyCoverFlow = finder.castView(view, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    view = finder.findRequiredView(source, R.id.family_lv, "field 'familyLv'");
    target.familyLv = finder.castView(view, R.id.family_lv, "field 'familyLv'");
    view = finder.findRequiredView(source, R.id.scrollview_id, "field 'scrollviewId'");
    target.scrollviewId = finder.castView(view, R.id.scrollview_id, "field 'scrollviewId'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onAddMemberEx'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so rapid taps
    // run the handler only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAddMemberEx();
        }
      });
    view = finder.findRequiredView(source, R.id.image_index_layout, "field 'imageIndexLayout'");
    target.imageIndexLayout = finder.castView(view, R.id.image_index_layout, "field 'imageIndexLayout'");
    view = finder.findRequiredView(source, R.id.import_button, "field 'importButton' and method 'onImportReport'");
    target.importButton = finder.castView(view, R.id.import_button, "field 'importButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onImportReport();
        }
      });
  }

  /**
   * Only the fields are released; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.fancyCoverFlow = null;
    target.familyLv = null;
    target.scrollviewId = null;
    target.emptyView = null;
    target.imageIndexLayout = null;
    target.importButton = null;
  }
}
