/*
 * Builds the shop home page as a list with seven fixed rows, in order: banner, categories,
 * limit-buy products, checkup sub-category, hot-buy row, devices row and recommendations. Each
 * row's view is created once in the constructor and rebound from the current ShopHomeEntity
 * whenever the row is requested. When the matching data is missing, an empty placeholder View is
 * returned instead. setEntity only stores the entity, so the list must be told to refresh for it
 * to show.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarilin.entity.shop.ShopHomeEntity;
import com.brarilin.ui.customviews.health.TopBannerView;
import com.brarilin.ui.customviews.shop.ShopCategoryView;
import com.brarilin.ui.customviews.shop.ShopLimitBuyView;
import com.brarilin.ui.customviews.shop.ShopProductRowView;
import com.brarilin.ui.customviews.shop.ShopRecommendView;
import com.brarilin.ui.customviews.shop.ShopSubCategoryView;

public class ShopHomeAdapter extends BaseAdapter {

    private Context context;
    private ShopHomeEntity entity;

    /**
     * Each row has one long-lived view, shared across getView calls in place of convertView.
     */
    private TopBannerView bannerView;
    private ShopCategoryView categoryView;
    private ShopLimitBuyView limitBuyView;
    private ShopSubCategoryView subCategoryView;
    private ShopProductRowView hotBuyRowView;
    private ShopProductRowView devicesRowView;
    private ShopRecommendView recommendView;

    /**
     * The views are built before setEntity, so getView can use them even when entity is null.
     */
    public ShopHomeAdapter(Context context,ShopHomeEntity entity){
        this.context = context;
        initViews();
        setEntity(entity);
    }

    private void initViews(){
        bannerView = new TopBannerView(context);
        categoryView = new ShopCategoryView(context);
        limitBuyView = new ShopLimitBuyView(context);
        subCategoryView = new ShopSubCategoryView(context);
        hotBuyRowView = new ShopProductRowView(context);
        devicesRowView = new ShopProductRowView(context);
        recommendView = new ShopRecommendView(context);
    }

    public void setEntity(ShopHomeEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getCount() {
        // Always seven rows, whatever the entity holds, because missing sections become empty
        // views instead of being dropped.
        return 7;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Each position is its own view type, and this count must match getCount so every position
        // has a valid type.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View targetView = null;
        int itemType = getItemViewType(position);
        if(itemType == 0){//顶部banner部分
            // The banner is set to type 1 and asked to load its banners each time row 0 is
            // requested, whatever the entity holds.
            bannerView.setBannerType(1);
            bannerView.loadBanners();
            targetView = bannerView;
        }else if(itemType == 1){//商品分类
            if(entity == null || entity.getCategory() == null){
                targetView = new View(this.context);
            }else{
                categoryView.bindCategories(entity.getCategory());
                targetView = categoryView;
            }
        }else if(itemType == 2){//限购商品
            // The limit-buy row also needs a non-empty product list, so a section with zero
            // products shows a placeholder.
            if(entity == null || entity.getLimtBuy() == null || entity.getLimtBuy().getProducts() == null
                    || entity.getLimtBuy().getProducts().size() == 0){
                targetView = new View(this.context);
            }else{
                limitBuyView.bind(entity.getLimtBuy());
                targetView = limitBuyView;
            }
        }else if(itemType == 3){//体检
            if(entity == null || entity.getCheckup() == null){
                targetView = new View(this.context);
            }else{
                subCategoryView.bindCategory(entity.getCheckup());
                targetView = subCategoryView;
            }
        }else if(itemType == 4){//热卖推荐
            if(entity == null || entity.getHotBuy() == null){
                targetView = new View(this.context);
            }else{
                // The hot-buy and devices rows use separate ShopProductRowView instances, bound
                // with the flag false and true.
                hotBuyRowView.bind(entity.getHotBuy(),false);
                targetView = hotBuyRowView;
            }
        }else if(itemType == 5){//设备
            if(entity == null || entity.getDevices() == null){
                targetView = new View(this.context);
            }else{
                devicesRowView.bind(entity.getDevices(),true);
                targetView = devicesRowView;
            }
        }else if(itemType == 6){//推荐商品
            if(entity == null || entity.getRecommend() == null){
                targetView = new View(this.context);
            }else{
                recommendView.bindRecommend(entity.getRecommend());
                targetView = recommendView;
            }
        }else{
            // Any position outside 0 to 6 gets a placeholder view.
            targetView = new View(this.context);
        }
        return targetView;
    }
}
