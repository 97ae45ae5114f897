/*
 * Feeds a ViewPager that looks endless by reporting Integer.MAX_VALUE pages and mapping each page
 * index onto the recommendation list by modulo. Each page is a RelativeLayout holding one
 * ImageView whose logo image loads through ImageViewLoadListener. When autoScroll is true, each
 * page also gets a MealRecomClickListener, which reads context, items and realCount from this
 * adapter.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarilin.R;
import com.brarilin.entity.InfoRecommendEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;

import java.util.List;

public class MealRecomAdapter extends PagerAdapter {
    private boolean autoScroll = true;
    Context context;
    List<InfoRecommendEntity> items;
    /**
     * This is fixed at construction. The list must be non-empty, because realCount is the divisor
     * for every page-to-item mapping.
     */
    int realCount;

    public MealRecomAdapter(Context context, List<InfoRecommendEntity> list) {
        this.context = context;
        items = list;
        realCount = list.size();
    }

    public void setAutoScroll(boolean autoscroll) {
        autoScroll = autoscroll;
    }	

    public int getCount() {
        // The very large count lets the user keep swiping, while real items repeat by modulo.
        return 0x7fffffff;
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        // The page index is reduced modulo the list size, so with 3 items page 7 shows item 1.
        View view = createPageView(items.get(i % realCount).getLogo());
        // The autoScroll flag decides only whether pages respond to clicks.
        if(autoScroll) {
            view.setOnClickListener(new MealRecomClickListener(this, i));
        }
        viewgroup.addView(view);
        return view;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View)obj);
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public View createPageView(String s) {
        ImageView imageview = new ImageView(context);
        imageview.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
        imageview.setImageResource(R.drawable.health_food_default);
        imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        // With an empty logo, no load is started and the default food drawable stays.
        if(!TextUtils.isEmpty(s)) {
            ImageLoaderHelper.displayImageWithListener(s, imageview, new ImageViewLoadListener(this, imageview));
        }
        RelativeLayout relativelayout = new RelativeLayout(context);
        relativelayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        relativelayout.addView(imageview);
        return relativelayout;
    }
}
