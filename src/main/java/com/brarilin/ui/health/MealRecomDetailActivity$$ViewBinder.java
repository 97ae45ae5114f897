/*
 * Connects each view field of MealRecomDetailActivity to its view in the inflated layout, and
 * releases the fields again. bind looks up every id through the ButterKnife Finder and casts the
 * result to the field's declared type. unbind nulls the same nineteen fields. ButterKnife.bind in
 * the activity's onCreate runs bind, and ButterKnife.unbind in onDestroy runs unbind, so the
 * fields are usable only between those two calls.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class MealRecomDetailActivity$$ViewBinder<T extends com.brarilin.ui.health.MealRecomDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object handed to ButterKnife.bind, here the activity. Each pair of lines first
   * finds the view, which fails when the id is absent from the layout, and then casts it. The
   * quoted text names the field in the error message, so it should be kept in step with the field
   * name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups do not depend on one another, so their order here carries no meaning and does
    // not need to follow the field order in the activity.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_topview_title, "field 'tvTitle'");
    // The id and the field name differ here. If image_page is renamed in the layout, this line and
    // the @Bind annotation on vpMealRecom must both change.
    view = finder.findRequiredView(source, R.id.image_page, "field 'vpMealRecom'");
    target.vpMealRecom = finder.castView(view, R.id.image_page, "field 'vpMealRecom'");
    view = finder.findRequiredView(source, R.id.image_index_point, "field 'imageIndexPoint'");
    target.imageIndexPoint = finder.castView(view, R.id.image_index_point, "field 'imageIndexPoint'");
    view = finder.findRequiredView(source, R.id.tv_detail_meal, "field 'tvDetailMeal'");
    target.tvDetailMeal = finder.castView(view, R.id.tv_detail_meal, "field 'tvDetailMeal'");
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
    // The four section fields share one view type but each has its own id. That lets the activity
    // hide or show each section on its own.
    view = finder.findRequiredView(source, R.id.effect_view, "field 'effectView'");
    target.effectView = finder.castView(view, R.id.effect_view, "field 'effectView'");
    view = finder.findRequiredView(source, R.id.material_view, "field 'materialView'");
    target.materialView = finder.castView(view, R.id.material_view, "field 'materialView'");
    view = finder.findRequiredView(source, R.id.practice_view, "field 'practiceView'");
    target.practiceView = finder.castView(view, R.id.practice_view, "field 'practiceView'");
    view = finder.findRequiredView(source, R.id.attention_view, "field 'attentionView'");
    target.attentionView = finder.castView(view, R.id.attention_view, "field 'attentionView'");
  }

  /**
   * This drops every view reference so the activity no longer holds views after onDestroy. Any
   * field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.vpMealRecom = null;
    target.imageIndexPoint = null;
    target.tvDetailMeal = null;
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
    target.effectView = null;
    target.materialView = null;
    target.practiceView = null;
    target.attentionView = null;
  }
}
