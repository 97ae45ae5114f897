/*
 * Pools detached page views per view type, in SparseArrays keyed by the page position each view
 * last showed, so a page can get back its own view or any spare view of the same type.
 * setViewTypeCount creates the pools and must run first; RecyclePagerAdapter calls it in its
 * constructor. The adapter then uses addScrapView and getScrapView. scrapActiveViews moves the
 * views recorded in activeViews into the pools and then trims every pool.
 */
package com.brarilin.middleware.pager;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * 类名称：ViewRecycler<br/>
 * 类描述：View回收器
 */
public class ViewRecycler {

    private int viewTypeCount;
    /**
     * One pool per view type, indexed by type. defaultScrapViews is the same object as
     * scrapViews[0].
     */
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> defaultScrapViews;
    private View[] activeViews = new View[0];
    private int[] activePositions = new int[0];

    /**
     * 设置子View类型的数量
     *
     * @param viewTypeCount 类型数量,不能小于1
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        defaultScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * 根据viewType判断是否合适放入回收池<br/>
     *
     * @param viewType view的类型;可以是一个值也可以是{@link android.widget.Adapter#IGNORE_ITEM_VIEW_TYPE}
     * @return boolean
     */
    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }

    /**
     * 获取一个加载到屏幕上的VIEW<br/>
     *
     * @param position 将要填入的位置
     * @param viewType view的类型,如果类型数量是1,所有的view都是放在{@link #defaultScrapViews}
     * @return 从pool中返回的view
     */
    View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(defaultScrapViews, position);
        } else {
            // With several types, a type outside [0, count), including IGNORE_ITEM_VIEW_TYPE (-1),
            // gets null instead of throwing. With a single type, the type argument is ignored.
            return (viewType >= 0 && viewType < scrapViews.length) ?
                    retrieveFromScrap(scrapViews[viewType], position) : null;
        }
    }

    /**
     * 把一个不用的VIEW加入到view pool<br/>
     *
     * @param scrap     回收的view
     * @param position  将要填入的位置
     * @param viewType  view的类型,如果类型数量是1,所有的view都是放在{@link #defaultScrapViews}
     */
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            // put replaces any view already pooled at this position. With several types the type
            // must be in range, because the array index below is not checked.
            defaultScrapViews.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        // setAccessibilityDelegate exists from API 14, hence the version check. Clearing the
        // delegate keeps a reused view from carrying one set for its old page.
        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * 把当前所有活动的views移入回收池<br/>
     */
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activePositions = this.activePositions;
        final boolean multipleTypes = viewTypeCount > 1;
        SparseArray<View> scrapViews = defaultScrapViews;
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                // The value from activePositions serves as the view type. It is reset to -1 before
                // the check, so the slot reads empty either way. The victim is then pooled under
                // the slot index i.
                int whichView = activePositions[i];
                activeViews[i] = null;
                activePositions[i] = -1;
                if (!isValidViewType(whichView)) {
                    // Do not move views that should be ignored
                    continue;
                }
                if (multipleTypes) {
                    scrapViews = this.scrapViews[whichView];
                }
                scrapViews.put(i, victim);
                if (Build.VERSION.SDK_INT >= 14) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        trimScrapViews();
    }


    /**
     * 按活动view的数量修剪每种类型的scrap views
     */
    private void trimScrapViews() {
        final int activeViewCount = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapCount = scrap.size();
            // Keeps at most as many views per pool as there are active slots, removing the highest
            // keys first. For example, a pool with keys {0,2,5,8,9} and 3 active slots loses 9 and
            // then 8.
            final int extras = scrapCount - activeViewCount;
            int index = scrapCount - 1;
            for (int j = 0; j < extras; j++) {
                scrap.remove(scrap.keyAt(index));
                index--;
            }
        }
    }

    /**
     * 从Pool中取出一个view:优先取同一position的,否则取最后一个<br/>
     *
     * @param scrapViews 含有废弃过的view的pool
     * @param position   view的位置
     * @return 取出的view,pool为空时为null
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        final int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position
            for (int i = 0; i < size; i++) {
                final int fromPosition = scrapViews.keyAt(i);
                final View view = scrapViews.get(fromPosition);
                // An exact position match wins. From keys {1,4,7}, asking for 4 returns that view,
                // while asking for 5 falls through and returns the view at 7, the highest key.
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            final int index = size - 1;
            final View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }
}
