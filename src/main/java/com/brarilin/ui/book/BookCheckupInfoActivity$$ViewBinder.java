/*
 * Binds the views of BookCheckupInfoActivity to its fields and attaches click listeners, then
 * releases them. bind looks up each view by its resource id within source, casts it to the field's
 * declared type and stores it on target. For the seven clickable views (finish, branch, birthday,
 * sex, marital status, race and submit) it also sets a listener object built from this binder and
 * the target. unbind sets the same 22 fields back to null, so the fields must not be used after it
 * runs.
 */
package com.brarilin.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BookCheckupInfoActivity$$ViewBinder<T extends com.brarilin.ui.book.BookCheckupInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws when the id is absent from source. Its
   * description string names the field, and any listener method, in that failure message, so a
   * layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one view and then casts it to the field's type through castView,
    // which also reports a wrong view type using the same description.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    target.tvTopviewTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTopviewTitle'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    // Each clickable view gets its own listener instance holding both this binder and target. The
    // seven listeners set here match the seven ids in the activity's @OnClick list.
    view.setOnClickListener(
      new CheckupInfoClickListenerA(this, target));
    view = finder.findRequiredView(source, R.id.tv_branch, "field 'tvBranch'");
    target.tvBranch = finder.castView(view, R.id.tv_branch, "field 'tvBranch'");
    view = finder.findRequiredView(source, R.id.ll_branch, "field 'llBranch' and method 'onClick'");
    target.llBranch = finder.castView(view, R.id.ll_branch, "field 'llBranch'");
    view.setOnClickListener(
      new CheckupInfoClickListenerB(this, target));
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view.setOnClickListener(
      new CheckupInfoClickListenerC(this, target));
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(
      new CheckupInfoClickListenerD(this, target));
    view = finder.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus'");
    target.tvMaritalStatus = finder.castView(view, R.id.tv_marital_status, "field 'tvMaritalStatus'");
    view = finder.findRequiredView(source, R.id.ll_marital_status, "field 'llMaritalStatus' and method 'onClick'");
    target.llMaritalStatus = finder.castView(view, R.id.ll_marital_status, "field 'llMaritalStatus'");
    view.setOnClickListener(
      new CheckupInfoClickListenerE(this, target));
    view = finder.findRequiredView(source, R.id.tv_race, "field 'tvRace'");
    target.tvRace = finder.castView(view, R.id.tv_race, "field 'tvRace'");
    view = finder.findRequiredView(source, R.id.ll_race, "field 'llRace' and method 'onClick'");
    target.llRace = finder.castView(view, R.id.ll_race, "field 'llRace'");
    view.setOnClickListener(
      new CheckupInfoClickListenerF(this, target));
    view = finder.findRequiredView(source, R.id.sumbit_tv, "field 'sumbitTv' and method 'onClick'");
    target.sumbitTv = finder.castView(view, R.id.sumbit_tv, "field 'sumbitTv'");
    view.setOnClickListener(
      new CheckupInfoClickListenerG(this, target));
    // From here on the title-bar views are only stored, with no listener. Clicks on them, ivBack
    // for example, are not routed by this binder.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.img_title_indication, "field 'imgTitleIndication'");
    target.imgTitleIndication = finder.castView(view, R.id.img_title_indication, "field 'imgTitleIndication'");
    view = finder.findRequiredView(source, R.id.img_tv_ll, "field 'imgTvLl'");
    target.imgTvLl = finder.castView(view, R.id.img_tv_ll, "field 'imgTvLl'");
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
   * Nulls exactly the fields that bind assigned, in the same order. The activity reaches this
   * through ButterKnife.unbind in onDestroy, before super.onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvTopviewTitle = null;
    target.tv_finish = null;
    target.tvBranch = null;
    target.llBranch = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvMaritalStatus = null;
    target.llMaritalStatus = null;
    target.tvRace = null;
    target.llRace = null;
    target.sumbitTv = null;
    target.ivBack = null;
    target.imgTitleIndication = null;
    target.imgTvLl = null;
    target.ivShareButton = null;
    target.ivMoreInfor = null;
    target.ivGenesFilter = null;
    target.ivCollectButton = null;
    target.imgsRl = null;
    target.titleBar = null;
  }
}
