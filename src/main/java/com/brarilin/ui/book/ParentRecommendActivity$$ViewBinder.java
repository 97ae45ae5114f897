/*
 * Connects ParentRecommendActivity's view fields to its layout and releases them again. bind looks
 * up each id with findRequiredView, which fails with the given field text if the view is missing,
 * then casts it to the field's type. unbind nulls the same seven fields.
 */
package com.brarilin.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ParentRecommendActivity$$ViewBinder<T extends com.brarilin.ui.book.ParentRecommendActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description strings only feed error messages, so a missing id or wrong type names
        // the field that could not be bound.
        target.mTilteView = finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'"), R.id.tv_topview_title, "field 'mTilteView'");
        target.tvTopTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'"), R.id.tv_top_title, "field 'tvTopTitle'");
        target.llRiskLeft = finder.castView((View) finder.findRequiredView(source, R.id.ll_risk_left, "field 'llRiskLeft'"), R.id.ll_risk_left, "field 'llRiskLeft'");
        target.llRiskRight = finder.castView((View) finder.findRequiredView(source, R.id.ll_risk_right, "field 'llRiskRight'"), R.id.ll_risk_right, "field 'llRiskRight'");
        target.lvCheckupOption = finder.castView((View) finder.findRequiredView(source, R.id.lv_checkupOption, "field 'lvCheckupOption'"), R.id.lv_checkupOption, "field 'lvCheckupOption'");
        target.tvRecommendDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_desc, "field 'tvRecommendDesc'"), R.id.tv_recommend_desc, "field 'tvRecommendDesc'");
        // tv_checkup_intro is both a field and a click target, so its view is held in a local long
        // enough to attach ParentRecommendCheckupIntroListener after the cast.
        View view;
        view = finder.findRequiredView(source, R.id.tv_checkup_intro, "field 'tvCheckupIntro' and method 'onCheckupIntro'");
        target.tvCheckupIntro = finder.castView(view, R.id.tv_checkup_intro, "field 'tvCheckupIntro'");
        view.setOnClickListener(new ParentRecommendCheckupIntroListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Reached when the activity calls ButterKnife.unbind in onDestroy. Nulling every bound
        // field drops the activity's references to its views.
        target.mTilteView = null;
        target.tvTopTitle = null;
        target.llRiskLeft = null;
        target.llRiskRight = null;
        target.lvCheckupOption = null;
        target.tvRecommendDesc = null;
        target.tvCheckupIntro = null;
    }
}
