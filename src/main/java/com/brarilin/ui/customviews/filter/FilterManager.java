/*
 * Drives the three dropdown lists of a FilterMenuView: categories, the sub-items of the chosen
 * category, and three fixed sort options. The selection lives in selectedKey, selectedSubKey and
 * selectedSort, which the package's item click listeners change directly and then publish through
 * refresh. refresh loads each adapter with its data and selected key, fixes the second tab's
 * title, reports to the listener and redraws. The click handlers on the first two lists read
 * entities, so setData comes before those lists are used.
 */
package com.brarilin.ui.customviews.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.brarilin.R;
import com.brarilin.entity.ProductSubjectEntity;
import com.brarilin.entity.ProductSubjectItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 综合排序、筛选、价格
 */
public class FilterManager {

    private Context context;
    private View anchorView;
    /**
     * The constructor assigns this field from its argument.
     */
    @Bind(R.id.filterMenuView)
    FilterMenuView mFilterMenuView;

    private ListView categoryList;
    private ListView subList;
    private ListView priceList;

    private String[] tabTexts = {"综合", "筛选", "价格"};


    private FilterAdapter categoryAdapter;
    private FilterAdapter subAdapter;
    private FilterAdapter priceAdapter;


    List<ProductSubjectEntity> entities;
    String selectedKey;
    String selectedSubKey;
    /**
     * Sort option index as a string, "0" to "2", matching the position keys FilterAdapter gives
     * string rows; null means none is chosen.
     */
    String selectedSort;
    String[] sortOptions = {"不限", "由高到低", "由低到高"};


    private List<View> popupViews = new ArrayList<>();

    public FilterManager(Context context, FilterMenuView view, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        mFilterMenuView = view;
        initViews();
    }

    private void initViews() {
        categoryList = new ListView(context);
        subList = new ListView(context);
        priceList = new ListView(context);

        categoryList.setDividerHeight(0);
        subList.setDividerHeight(0);
        priceList.setDividerHeight(0);

        categoryAdapter = new FilterAdapter(context);
        subAdapter = new FilterAdapter(context);
        priceAdapter = new FilterAdapter(context);

        categoryList.setAdapter(categoryAdapter);
        subList.setAdapter(subAdapter);
        priceList.setAdapter(priceAdapter);


        // The order must match tabTexts, since the menu shows popup n for the nth tab.
        popupViews.add(categoryList);
        popupViews.add(subList);
        popupViews.add(priceList);


        categoryList.setOnItemClickListener(new FirstListItemClickListener(this));
        subList.setOnItemClickListener(new SecondListItemClickListener(this));
        priceList.setOnItemClickListener(new ThirdListItemClickListener(this));

        mFilterMenuView.setup(Arrays.asList(tabTexts), popupViews, anchorView);
    }

    public void setData(List<ProductSubjectEntity> entities, String selectedKey, String selectedSubKey) {
        this.entities = entities;
        this.selectedKey = selectedKey;
        this.selectedSubKey = selectedSubKey;
        applySelection();
        refresh();
    }

    /**
     * Titles the first tab with the matching category's value and the second tab with the matching
     * sub-item's value. With no matching category, the sub-items are not searched.
     */
    private void applySelection() {
        if (entities == null || selectedKey == null) {
            return;
        }
        List<ProductSubjectItemEntity> entityitems = null;
        for (ProductSubjectEntity e : entities) {
            if (e.getKey().equalsIgnoreCase(selectedKey)) {
                mFilterMenuView.setTabTextAt(e.getValue(), 1);
                entityitems = e.getSubList();
                break;
            }
        }
        if (selectedSubKey == null || entityitems == null) {
            return;
        }
        for (ProductSubjectItemEntity i : entityitems) {
            if (i.getKey().equalsIgnoreCase(selectedSubKey)) {
                mFilterMenuView.setTabTextAt(i.getValue(), 2);
                break;
            }
        }
    }

    /**
     * Callers change the selection fields first; this method only publishes them. The listener
     * fires on every call, including the one from setData with unchanged values.
     */
    final void refresh() {
        /**
         * 第一级别
         */
        categoryAdapter.setItems(entities);
        //初始化选择第一个
        if (TextUtils.isEmpty(selectedKey) && entities != null && entities.size() > 0) {
            // After this, getSubList never compares against a null key, because a null key is
            // replaced whenever entities has items.
            selectedKey = entities.get(0).getKey();
        }
        categoryAdapter.setSelectedKey(selectedKey);
        /**
         * 第二级别
         */
        subAdapter.setItems(getSubList(selectedKey));
        subAdapter.setSelectedKey(selectedSubKey);
        /**
         * 第三级别
         */
        priceAdapter.setItems(Arrays.asList(sortOptions));
        priceAdapter.setSelectedKey(selectedSort);

        //没有筛选的时候，顶部的值也需要调整
        if (TextUtils.isEmpty(selectedSubKey)) {
            if ("5".equalsIgnoreCase(selectedKey)) {
                mFilterMenuView.setTabTextAt("选择人群", 2);
            } else {
                mFilterMenuView.setTabTextAt("筛选", 2);
            }
        }
        if(changeListener!=null){
            changeListener.onFilterChanged(selectedKey,selectedSubKey,selectedSort);
        }
        //通知底层视图刷新
        categoryAdapter.notifyDataSetChanged();
        subAdapter.notifyDataSetChanged();
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the sub-items of the first category whose key matches ignoring case, or null when
     * none match or entities is null.
     */
    List<ProductSubjectItemEntity> getSubList(String key) {
        if (entities != null) {
            for (ProductSubjectEntity e : entities) {
                if (key.equalsIgnoreCase(e.getKey())) {
                    return e.getSubList();
                }
            }
        }
        return null;
    }


    /**
     * Listener
     */
    public interface OnFilterChangeListener{
        public void onFilterChanged(String categorykey,String subkey,String sort);
    };

    /**
     * Holds one listener only; a later set replaces the earlier one.
     */
    private OnFilterChangeListener changeListener;

    public void setOnFilterChangeListener(OnFilterChangeListener listener){
        this.changeListener = listener;
    }
}
