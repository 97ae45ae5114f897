/*
 * Looks up each required view of ShopCartFragment's layout by id and casts it into the matching
 * field of the target. It also attaches click listeners to the four views that carry a handler:
 * tv_balance, lvbottom_rl, tv_delete and lvdelete_rl. unbind later clears the same twelve fields.
 */
package com.brarilin.ui.jjkproduct;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field declaration order and share one view variable. If an id is missing from
     * source, findRequiredView throws with the quoted description in its message, so binding stops
     * at the first absent view.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_cart_list, "field 'lvCartList'");
        target.lvCartList = finder.castView(view, R.id.lv_cart_list, "field 'lvCartList'");
        view = finder.findRequiredView(source, R.id.cbselectall, "field 'cbselectall'");
        target.cbselectall = finder.castView(view, R.id.cbselectall, "field 'cbselectall'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onCreateOrder'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        // The listener is set on view before the next lookup reassigns it. It receives both this
        // binder and the target, and the description above pairs this view with onCreateOrder.
        view.setOnClickListener(new CreateOrderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.lvbottom_rl, "field 'lvbottomRl' and method 'onSelectAll'");
        target.lvbottomRl = finder.castView(view, R.id.lvbottom_rl, "field 'lvbottomRl'");
        view.setOnClickListener(new SelectAllClickListener(this, target));
        view = finder.findRequiredView(source, R.id.xl_ll, "field 'xlLl'");
        target.xlLl = finder.castView(view, R.id.xl_ll, "field 'xlLl'");
        view = finder.findRequiredView(source, R.id.delte_cbselectall, "field 'delteCbselectall'");
        target.delteCbselectall = finder.castView(view, R.id.delte_cbselectall, "field 'delteCbselectall'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DeleteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.lvdelete_rl, "field 'lvdeleteRl' and method 'onSelectDeleteAll'");
        target.lvdeleteRl = finder.castView(view, R.id.lvdelete_rl, "field 'lvdeleteRl'");
        view.setOnClickListener(new SelectDeleteAllClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal'");
        target.tvPriceTotal = finder.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'");
        view = finder.findRequiredView(source, R.id.tv_price_cut, "field 'tvPriceCut'");
        target.tvPriceCut = finder.castView(view, R.id.tv_price_cut, "field 'tvPriceCut'");
    }

    /**
     * Clears exactly the fields bind sets, so the target no longer holds the old views. The click
     * listeners stay on those views and are not removed here.
     */
    @Override public void unbind(T target) {
        target.lvCartList = null;
        target.cbselectall = null;
        target.tvBalance = null;
        target.emptyView = null;
        target.lvbottomRl = null;
        target.xlLl = null;
        target.delteCbselectall = null;
        target.tvDelete = null;
        target.lvdeleteRl = null;
        target.tvPrice = null;
        target.tvPriceTotal = null;
        target.tvPriceCut = null;
    }
}
