/*
 * Looks up three required views in the source by id, casts each to its field's type and stores it
 * on the target; unbind nulls the same three fields. A missing id or a view of the wrong class
 * makes ButterKnife fail with an error naming the quoted field.
 */
package com.brarilin.ui.bindgeneivd;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;

public class BindGeneIVDActivity$$ViewBinder<T extends BindGeneIVDActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.geneGuide = finder.castView((View) finder.findRequiredView(source, R.id.gene_guide, "field 'geneGuide'"), R.id.gene_guide, "field 'geneGuide'");
        target.mTilteView = finder.castView((View) finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'"), R.id.tv_topview_title, "field 'mTilteView'");
        target.finishTxt = finder.castView((View) finder.findRequiredView(source, R.id.tv_finish, "field 'finishTxt'"), R.id.tv_finish, "field 'finishTxt'");
    }

    @Override
    public void unbind(T target) {
        target.geneGuide = null;
        target.mTilteView = null;
        target.finishTxt = null;
    }
}
