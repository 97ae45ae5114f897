/*
 * Connects the views of BookSelectUnitActivity's layout to the activity's fields, and attaches a
 * BookSelectUnitClickListener to the confirm button. bind takes each id from source in a fixed
 * order, stores the cast view in its field and registers the listener. unbind then sets each of
 * those fields back to null. The activity calls ButterKnife.bind(this) only after setContentView,
 * so every id lookup below runs against the inflated activity_book_select_unit layout.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * Assigns the target's non-private fields directly, so this class must stay in com.brarilin.ui.book.
 * Each findRequiredView throws if the inflated layout lacks that id; the quoted text only names
 * the field in that error.
 */
public class BookSelectUnitActivity$$ViewBinder<T extends BookSelectUnitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. source is the object whose view tree the finder searches, and target is
   * the activity that gets the fields. castView turns the found View into the field's declared
   * type, such as TextView or ListView. Binding stops at the first id that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each lookup in turn, so its value is always the view found most recently.
    View view;
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_topview_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onClick'");
    target.confirm_tv = finder.castView(view, R.id.confirm_tv, "field 'confirm_tv'");
    // This line must stay right after the confirm_tv lookup, while view still holds that button.
    // If it moved below, the listener would land on whichever view was found later.
    view.setOnClickListener(new BookSelectUnitClickListener(this,target));
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_topview_title_ex, "field 'tvTopviewTitleEx'");
    target.tvTopviewTitleEx = finder.castView(view, R.id.tv_topview_title_ex, "field 'tvTopviewTitleEx'");
    view = finder.findRequiredView(source, R.id.img_title_indication, "field 'imgTitleIndication'");
    target.imgTitleIndication = finder.castView(view, R.id.img_title_indication, "field 'imgTitleIndication'");
    view = finder.findRequiredView(source, R.id.img_tv_ll, "field 'imgTvLl'");
    target.imgTvLl = finder.castView(view, R.id.img_tv_ll, "field 'imgTvLl'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.iv_share_button, "field 'ivShareButton'");
    target.ivShareButton = finder.castView(view, R.id.iv_share_button, "field 'ivShareButton'");
    view = finder.findRequiredView(source, R.id.iv_more_infor, "field 'ivMoreInfor'");
    target.ivMoreInfor = finder.castView(view, R.id.iv_more_infor, "field 'ivMoreInfor'");
    view = finder.findRequiredView(source, R.id.iv_genes_filter, "field 'ivGenesFilter'");
    target.ivGenesFilter = finder.castView(view, R.id.iv_genes_filter, "field 'ivGenesFilter'");
    view = finder.findRequiredView(source, R.id.iv_collect_button, "field 'ivCollectButton'");
    target.ivCollectButton = finder.castView(view, R.id.iv_collect_button, "field 'ivCollectButton'");
    view = finder.findRequiredView(source, R.id.imgs_rl, "field 'imgsRl'");
    target.imgsRl = finder.castView(view, R.id.imgs_rl, "field 'imgsRl'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
  }

  /**
   * Nulls the same fourteen fields that bind assigns, so the target no longer holds views after
   * teardown. The click listener set on the confirm view is not removed here.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.confirm_tv = null;
    target.listView = null;
    target.ivBack = null;
    target.tvTopviewTitleEx = null;
    target.imgTitleIndication = null;
    target.imgTvLl = null;
    target.tvFinish = null;
    target.ivShareButton = null;
    target.ivMoreInfor = null;
    target.ivGenesFilter = null;
    target.ivCollectButton = null;
    target.imgsRl = null;
    target.titleBar = null;
  }
}
