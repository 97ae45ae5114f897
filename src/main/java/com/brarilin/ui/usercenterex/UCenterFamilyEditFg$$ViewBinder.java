/*
 * Connects the member-edit fragment to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching field of the target, then puts click listeners on
 * seven container views. unbind clears the ten view fields again. bind must run after the layout
 * is inflated. unbind leaves the listeners on the views themselves in place.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;

public class UCenterFamilyEditFg$$ViewBinder<T extends UCenterFamilyEditFg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a quoted description naming the field or method it serves. ButterKnife puts
   * that text in the exception it throws when the id is not in the layout, so a removed or renamed
   * view fails here at bind time instead of later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView also reports the same description if the found view is not of the field's declared
    // type, for example if tv_name were changed to a plain TextView while ivHead stays an
    // ImageView.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.ll_age_sex, "field 'llSexAge'");
    target.llSexAge = finder.castView(view, R.id.ll_age_sex, "field 'llSexAge'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.tv_nation, "field 'tvNation'");
    target.tvNation = finder.castView(view, R.id.tv_nation, "field 'tvNation'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.id_flowlayout_selected, "field 'idFlowlayoutSelected'");
    target.idFlowlayoutSelected = finder.castView(view, R.id.id_flowlayout_selected, "field 'idFlowlayoutSelected'");
    view = finder.findRequiredView(source, R.id.tv_idtype, "field 'tvIdtype'");
    target.tvIdtype = finder.castView(view, R.id.tv_idtype, "field 'tvIdtype'");
    // These seven views are not kept in fields. Each gets its own listener object that holds both
    // this binder and the target. The description names the fragment method the row is tied to.
    view = finder.findRequiredView(source, R.id.ll_nation, "method 'startSearchNation'");
    view.setOnClickListener(new SearchNationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sicktag_ll, "method 'selectSickTag'");
    view.setOnClickListener(new SickTagClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_setting_userface, "method 'selectHeaderImg'");
    view.setOnClickListener(new HeaderImgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'selectSex'");
    view.setOnClickListener(new SexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_type, "method 'selectIdCardType'");
    view.setOnClickListener(new IdCardTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_phonenumber, "method 'verifyPhone'");
    view.setOnClickListener(new VerifyPhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveMember'");
    view.setOnClickListener(new SaveMemberClickListener(this, target));
  }

  /**
   * Only the ten view fields are nulled. The clicked views keep their listeners, and those
   * listeners still hold the target for as long as the views stay alive.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.llSexAge = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvIdcard = null;
    target.tvNation = null;
    target.tvPhone = null;
    target.idFlowlayoutSelected = null;
    target.tvIdtype = null;
  }
}
