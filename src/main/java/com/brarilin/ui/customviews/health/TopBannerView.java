/*
 * Shows an auto-scrolling image carousel with a page indicator, filled from the banners held in
 * JJKActivity.bannerList. While attached to a window it listens on the event bus, and a
 * SectionTags event with the home page banner tag calls loadBanners. loadBanners splits the
 * banners by type, picks the list chosen by bannerType and passes it to setupBannerPager.
 * setBannerType must come before loadBanners to take effect.
 */
package com.brarilin.ui.customviews.health;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.entity.BannerEntity;
import com.brarilin.middleware.adapter.ImagePagerAdapter;
import com.brarilin.middleware.autoscrollviewpager.AutoScrollViewPager;
import com.brarilin.ui.customviews.ImageIndexLayout;
import com.brarilin.ui.medicalrecord.SectionTags;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

public class TopBannerView extends FrameLayout {
  @Bind(R.id.image_slide_page)
  AutoScrollViewPager mImageSlidePage;

  @Bind(R.id.image_index_layout)
  ImageIndexLayout mImageIndexLayout;

  /**
   * The list on screen, which BannerPageChangeListener reads to map pager positions to indicator
   * slots.
   */
  ArrayList<BannerEntity> bannerList = new ArrayList<>();

  private ArrayList<BannerEntity> allBanners = new ArrayList<>();
  private ArrayList<BannerEntity> primaryBanners = new ArrayList<>();
  private ArrayList<BannerEntity> secondaryBanners = new ArrayList<>();
  private int bannerCount = 0;
  /**
   * A value of 1 selects type-1 banners, 2 selects type-2 banners, and any other value shows every
   * banner.
   */
  private int bannerType = 1;

  private Context context;

  public TopBannerView(Context context) {
    this(context, null);
  }

  public TopBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public TopBannerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initView();
  }

  private void initView() {
    LayoutInflater.from(context).inflate(R.layout.discover_topbanner, this);
    // Binding must follow inflation, since the bound views exist only once the layout is inflated
    // into this frame.
    ButterKnife.bind(this);
  }

  public void setBannerType(int type) {
    bannerType = type;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The isRegistered checks keep repeated attach or detach callbacks from registering twice or
    // unregistering a subscriber that is absent.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * The event bus calls this on the main thread for SectionTags posts; an empty tag or any other
   * tag is ignored.
   */
  public void onEventMainThread(SectionTags tags) {
    if (!TextUtils.isEmpty(tags.getTag())) {
      if (SectionTags.HOME_PAGE_BANNER_TAG.equalsIgnoreCase(tags.getTag())) {
        loadBanners();
      }
    }
  }

  public void loadBanners() {
    // Partitioning works on a copy, so the shared list is left as it is.
    allBanners = new ArrayList<>(JJKActivity.bannerList);
    if (allBanners.size() > 0) {
      primaryBanners.clear();
      secondaryBanners.clear();
    }
    // Entities whose type is neither 1 nor 2 appear only in allBanners.
    for (BannerEntity entity : allBanners) {
      if (1 == entity.getType()) {
        primaryBanners.add(entity);
      } else if (2 == entity.getType()) {
        secondaryBanners.add(entity);
      }
    }

    // Each list left empty gets one placeholder, so bannerList is never empty and the check below
    // always passes; for example, types 1, 1 and 3 with bannerType 2 show a single placeholder.
    if (allBanners.size() == 0) {
      allBanners.add(getDefaultBanner());
    }

    if (primaryBanners.size() == 0) {
      primaryBanners.add(getDefaultBanner());
    }

    if (secondaryBanners.size() == 0) {
      secondaryBanners.add(getDefaultBanner());
    }

    if (1 == bannerType) {
      bannerList = primaryBanners;
    } else if (2 == bannerType) {
      bannerList = secondaryBanners;
    } else {
      bannerList = allBanners;
    }

    bannerCount = bannerList.size();
    if (bannerCount > 0) {
      setupBannerPager();
    }

  }

  /**
   * A placeholder with no image URL and a fixed in-app link.
   */
  private BannerEntity getDefaultBanner() {
    BannerEntity entity = new BannerEntity();
    entity.setImgUrl(null);
    entity.setUrl("JJK://PRODUCT/2");
    return entity;
  }

  /**
   * The starting item is a multiple of the list size, so the page listener's modulo maps it to
   * indicator 0; three banners start at item 300.
   */
  public void setupBannerPager() {
    mImageIndexLayout.setTotalCount(bannerCount);
    ImagePagerAdapter adapter = new ImagePagerAdapter(context, bannerList, bannerType);

    // A single banner neither loops nor auto-scrolls, while two or more loop and advance every
    // 5000 ms.
    if (bannerList.size() > 1) {
      adapter.setLooping(true);
    } else {
      adapter.setLooping(false);
    }
    mImageSlidePage.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    mImageSlidePage.addOnPageChangeListener(new BannerPageChangeListener(this));
    mImageSlidePage.setInterval(5000L);
    if (bannerList.size() == 1) {
      mImageSlidePage.stopAutoScroll();
      mImageSlidePage.setCycle(false);
    } else {
      mImageSlidePage.startAutoScroll();
      mImageSlidePage.setCycle(true);
    }
    // Start far from zero so the pager can also be swiped backwards
    mImageSlidePage.setCurrentItem(bannerList.size() * 100);
  }


}
