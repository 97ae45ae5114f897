/*
 * Finds searchEt and nationResult by id in the source and stores them on the target; unbind clears
 * both. A missing or mistyped view fails with an error naming the quoted field.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindNationSearchActivity$$ViewBinder<T extends BindNationSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.searchEt = finder.castView((View) finder.findRequiredView(source, R.id.et_search_nation, "field 'searchEt'"), R.id.et_search_nation, "field 'searchEt'");
        target.nationResult = finder.castView((View) finder.findRequiredView(source, R.id.lv_nation_result, "field 'nationResult'"), R.id.lv_nation_result, "field 'nationResult'");
    }

    @Override
    public void unbind(T target) {
        target.searchEt = null;
        target.nationResult = null;
    }
}
