/*
 * Keeps the banner's page indicator in step with its pager by folding each selected pager position
 * onto the size of the banner list.
 */
package com.brarilin.ui.customviews.health;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
  final TopBannerView banner;

  BannerPageChangeListener(TopBannerView banner) {
    this.banner = banner;
  }

  @Override
  public void onPageScrollStateChanged(int p) {
  }

  @Override
  public void onPageScrolled(int p, float p1, int p2) {
  }

  @Override
  public void onPageSelected(int p1) {
    // bannerList is read on every call, so a list swapped in by loadBanners applies at once; with
    // three banners, position 301 selects indicator 1.
    int index = p1 % banner.bannerList.size();
    banner.mImageIndexLayout.setCurrentIndex(index);
  }

}
