/*
 * Keeps the index dots, meal name and sections of MealRecomDetailActivity in step with the page
 * selected in the ViewPager; the scroll callbacks are left empty.
 */
package com.brarilin.ui.health;

import android.support.v4.view.ViewPager;

import com.brarilin.entity.InfoRecommendEntity;

import java.util.List;

class MealPageChangeListener implements ViewPager.OnPageChangeListener{
    final MealRecomDetailActivity activity;

    final int itemCount;
    final List items;

    MealPageChangeListener(MealRecomDetailActivity activity, int itemCount, List items) {
        this.activity = activity;
        this.itemCount = itemCount;
        this.items = items;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are reduced modulo itemCount, so pages past the end wrap around: with 3 items,
        // page 7 maps to item 1. itemCount must be nonzero and no larger than items.size().
        activity.imageIndexPoint.setCurrentIndex(position % itemCount);
        InfoRecommendEntity item = (InfoRecommendEntity) items.get(position % itemCount);
        activity.tvDetailMeal.setText(item.getName());
        activity.showSections(position % itemCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
