/*
 * Lists shop products, each row being a ShopProductView filled by bindProduct. Products come from
 * setProducts, and a null list counts as empty.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarilin.entity.ProductEntity.ProductListEntity;
import com.brarilin.ui.customviews.shop.ShopProductView;

import java.util.List;

/**
 * 商品列表Adapter
 */
public class ProductListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<ProductListEntity> products;

    public ProductListAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference, so callers must call notifyDataSetChanged to redraw.
     */
    public void setProducts(List<ProductListEntity> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopProductView shopProductView;
        // A recycled view is cast straight to ShopProductView, which holds because getView only
        // ever returns that type. A new view is built only when nothing is recycled.
        if(convertView != null){
            shopProductView = (ShopProductView)convertView;
        } else {
            shopProductView = new ShopProductView(context);
        }
        ProductListEntity productListEntity = products.get(position);
        shopProductView.bindProduct(productListEntity);
        return shopProductView;
    }
}
