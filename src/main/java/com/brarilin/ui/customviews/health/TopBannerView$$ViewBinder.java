/*
 * Binds TopBannerView's pager and page indicator fields to the views with matching ids found in
 * the given source, and clears both fields again on unbind.
 */
package com.brarilin.ui.customviews.health;

import android.view.View;

import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.autoscrollviewpager.AutoScrollViewPager;
import com.brarilin.ui.customviews.ImageIndexLayout;

public class TopBannerView$$ViewBinder<T extends TopBannerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so the
    // inflated layout must contain both views before bind runs.
    view = finder.findRequiredView(source, R.id.image_slide_page, "field 'mImageSlidePage'");
    target.mImageSlidePage = finder.castView(view, R.id.image_slide_page, "field 'mImageSlidePage'");
    view = finder.findRequiredView(source, R.id.image_index_layout, "field 'mImageIndexLayout'");
    target.mImageIndexLayout = finder.castView(view, R.id.image_index_layout, "field 'mImageIndexLayout'");
  }

  @Override public void unbind(T target) {
    target.mImageSlidePage = null;
    target.mImageIndexLayout = null;
  }
}
