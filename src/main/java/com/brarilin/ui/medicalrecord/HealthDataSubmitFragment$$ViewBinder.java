/*
 * Binds the health-data form's views into the fragment's fields and wires their clicks, then
 * clears those fields again on unbind. bind looks up each view in the given source through the
 * finder and casts it into the matching target field. For each clickable view it also attaches a
 * listener built from this binder and the target. unbind nulls the nine fields that bind filled.
 */
package com.brarilin.ui.medicalrecord;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class HealthDataSubmitFragment$$ViewBinder<T extends HealthDataSubmitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field or method that needed it, so a renamed id shows up at bind
    // time rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sexmale, "field 'tvSexMale' and method 'onClick'");
    target.tvSexMale = finder.castView(view, R.id.tv_sexmale, "field 'tvSexMale'");
    // Each clickable view gets its own listener class, and every one of them receives both the
    // binder and the target.
    view.setOnClickListener(new SubmitFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sexfemale, "field 'tvSexFemale' and method 'onClick'");
    target.tvSexFemale = finder.castView(view, R.id.tv_sexfemale, "field 'tvSexFemale'");
    view.setOnClickListener(new SubmitSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_marry, "field 'tvMarry' and method 'onClick'");
    target.tvMarry = finder.castView(view, R.id.tv_marry, "field 'tvMarry'");
    view.setOnClickListener(new SubmitThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_nomarry, "field 'tvNomarry' and method 'onClick'");
    target.tvNomarry = finder.castView(view, R.id.tv_nomarry, "field 'tvNomarry'");
    view.setOnClickListener(new SubmitFourthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
    view.setOnClickListener(new SubmitFifthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_data_c, "field 'ivDataC'");
    target.ivDataC = finder.castView(view, R.id.iv_data_c, "field 'ivDataC'");
    // The two row containers and the confirm button are looked up only to attach listeners; no
    // field holds them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    view.setOnClickListener(new SubmitSixthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    view.setOnClickListener(new SubmitSeventhClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    view.setOnClickListener(new SubmitConfirmClickListener(this, target));
  }

  /**
   * Only the fields are nulled here; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.tvSexMale = null;
    target.tvSexFemale = null;
    target.tvMarry = null;
    target.tvNomarry = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvSwitch = null;
    target.ivDataC = null;
  }
}
