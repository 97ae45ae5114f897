/*
 * Binds the views of BindGeneCollectGuideFg. bind looks up each required view in source by id,
 * casts it to the field's type and assigns it; unbind nulls the same four fields. The description
 * strings go into the exception ButterKnife throws when a lookup or cast fails.
 */
package com.brarilin.ui.bindgeneivd;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.customviews.ImageIndexLayout;

public class BindGeneCollectGuideFg$$ViewBinder<T extends BindGeneCollectGuideFg>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.guidePager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.genes_guide_pager, "field 'guidePager'"), R.id.genes_guide_pager, "field 'guidePager'"));
    target.guideTips = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.genes_guide_tips, "field 'guideTips'"), R.id.genes_guide_tips, "field 'guideTips'"));
    target.imageIndexLayout = ((ImageIndexLayout)finder.castView((View)finder.findRequiredView(source, R.id.image_index_layout, "field 'imageIndexLayout'"), R.id.image_index_layout, "field 'imageIndexLayout'"));
    // One lookup serves both the nextStepTv field and the click listener, which is built with this
    // binder and the target.
    View view = (View)finder.findRequiredView(source, R.id.guide_nextstep, "field 'nextStepTv' and method 'goToNext'");
    target.nextStepTv = ((TextView)finder.castView(view, R.id.guide_nextstep, "field 'nextStepTv'"));
    view.setOnClickListener(new GoToNextClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    target.guidePager = null;
    target.guideTips = null;
    target.imageIndexLayout = null;
    target.nextStepTv = null;
  }
}
