/*
 * ViewPager adapter that reuses page views. destroyItem hands a removed page to a ViewRecycler,
 * keyed by position and view type. instantiateItem offers a recycled view to the subclass's
 * getView as convertView. The page View itself is the key object, which is why isViewFromObject
 * compares by identity.
 */
package com.brarilin.middleware.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 类名称：RecyclePagerAdapter<br/>
 * 类描述：带View回收机制的ViewPager适配器
 */
public abstract class RecyclePagerAdapter extends PagerAdapter {
    private final ViewRecycler recycleBin;

    public RecyclePagerAdapter() {
        this(new ViewRecycler());
    }

    RecyclePagerAdapter(ViewRecycler viewRecycler) {
        recycleBin = viewRecycler;
        // getViewTypeCount runs here, before any subclass field initializers, so an override must
        // not depend on instance fields. It must also return at least 1, or setViewTypeCount
        // throws.
        viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    /**
     * 获取一个基于ViewPager position填入的视图<br>
     *
     * @param convertView 可回收的视图,如果没有就是null
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View v = null;
        // Pages of IGNORE_ITEM_VIEW_TYPE are never taken from or returned to the recycler, so
        // getView gets null for them.
        if (viewType != Adapter.IGNORE_ITEM_VIEW_TYPE) {
            v = recycleBin.getScrapView(position, viewType);
        }
        v = getView(position, v, container);
        container.addView(v);
        return v;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        View v = (View) object;
        container.removeView(v);

        int viewType = getItemViewType(position);
        if (viewType != Adapter.IGNORE_ITEM_VIEW_TYPE)
            recycleBin.addScrapView(v, position, viewType);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }
}
