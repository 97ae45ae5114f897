/*
 * Binds one data-insight list row to DPItemAdapter.ViewHolder. bind finds the logo ImageView and
 * the name TextView by id, casts them and stores them on the holder, and unbind clears both
 * fields.
 */
package com.brarilin.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BloodSugarActivity$DPItemAdapter$ViewHolder$$ViewBinder<T extends com.brarilin.ui.health.BloodSugarActivity.DPItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both views are required, so a row layout without either id fails here.
        view = finder.findRequiredView(source, R.id.iv_device_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_device_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_device_name, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivLogo = null;
        target.tvTitle = null;
    }
}
