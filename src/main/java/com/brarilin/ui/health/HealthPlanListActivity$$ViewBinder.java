/*
 * Generated ButterKnife binder for HealthPlanListActivity. bind resolves fourteen required views
 * from the source into the activity's fields, casting each one to the field's declared type. Only
 * the im_tv view gets a click handler, which forwards to the activity's onClick. unbind sets all
 * fourteen fields back to null, so the activity stops holding its views after teardown.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthPlanListActivity$$ViewBinder<T extends com.brarilin.ui.health.HealthPlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the layout lacks the id. Every one of these ids must
    // therefore exist in the inflated layout, even for views the activity never touches after
    // binding.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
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
    // The description names both the field and the method, because this one view is a bound field
    // and also the click source.
    view = finder.findRequiredView(source, R.id.im_tv, "field 'imTv' and method 'onClick'");
    target.imTv = finder.castView(view, R.id.im_tv, "field 'imTv'");
    // Clicks are debounced: only the first of rapid repeated taps on im_tv reaches onClick, so a
    // double tap starts one chat or doctor list rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * This clears the same fields bind assigned, in the same order. A field added to bind but not
   * cleared here would keep a reference to a detached view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.mListView = null;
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
    target.imTv = null;
  }
}
