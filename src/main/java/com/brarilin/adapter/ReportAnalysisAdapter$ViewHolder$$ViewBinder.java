/*
 * Binds a consult row's portrait, frequency and type views by id onto mIvConsultPortrait,
 * mTvConsultFrequency and mTvConsultType, and unbind resets those fields to null.
 */
package com.brarilin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ReportAnalysisAdapter$ViewHolder$$ViewBinder<T extends ReportAnalysisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are required, so a layout lacking any of these three ids fails binding with an error
    // naming the field.
    view = finder.findRequiredView(source, R.id.iv_consult_portrait, "field 'mIvConsultPortrait'");
    target.mIvConsultPortrait = finder.castView(view, R.id.iv_consult_portrait, "field 'mIvConsultPortrait'");
    view = finder.findRequiredView(source, R.id.tv_consult_frequency, "field 'mTvConsultFrequency'");
    target.mTvConsultFrequency = finder.castView(view, R.id.tv_consult_frequency, "field 'mTvConsultFrequency'");
    view = finder.findRequiredView(source, R.id.tv_consult_type, "field 'mTvConsultType'");
    target.mTvConsultType = finder.castView(view, R.id.tv_consult_type, "field 'mTvConsultType'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be freed while the holder object lives on.
    target.mIvConsultPortrait = null;
    target.mTvConsultFrequency = null;
    target.mTvConsultType = null;
  }
}
