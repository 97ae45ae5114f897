/*
 * Binds the title, the sale-item container, the confirm button and the recheck-area text into the
 * activity's fields, and gives the confirm button a click listener; unbind nulls the four fields.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class MidSaleModuleActivity$$ViewBinder<T extends MidSaleModuleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'tvTitle'"), R.id.tv_topview_title, "field 'tvTitle'");
        target.llSale = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'"), R.id.ll_sale, "field 'llSale'");
        // The confirm view is looked up once and serves both as the tvConfirm field and as the
        // click target; its description names both uses, and findRequiredView reports it if the id
        // is missing.
        View view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new MidSaleConfirmClickListener(this, target));
        target.tvRecheckArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recheck_area, "field 'tvRecheckArea'"), R.id.tv_recheck_area, "field 'tvRecheckArea'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.llSale = null;
        target.tvConfirm = null;
        target.tvRecheckArea = null;
    }
}
