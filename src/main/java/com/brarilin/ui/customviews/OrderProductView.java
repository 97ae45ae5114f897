package com.brarilin.ui.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;

/**
 * One product of an order in the order list and the order detail: photo, name, price and count,
 * in the product row layout of the order confirmation.
 */
public class OrderProductView extends LinearLayout {
    ImageView ivProductPhoto;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvCount;

    public OrderProductView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.block_product_info, this);
        ivProductPhoto = (ImageView) findViewById(R.id.product_photo);
        tvName = (TextView) findViewById(R.id.tv_product_name);
        tvPrice = (TextView) findViewById(R.id.tv_product_price);
        tvCount = (TextView) findViewById(R.id.tv_product_count);
    }

    public void bindSubOrder(ProductEntity.OrderEntities.SubOrdersEntity subOrder) {
        tvName.setText(subOrder.getName());
        tvPrice.setText("¥" + subOrder.getPrice());
        tvCount.setText("x" + subOrder.getProductNum());
        ImageLoaderHelper.displayImageWithListener(subOrder.getImgUrl(), ivProductPhoto, new OrderProductImageLoadListener(this));
    }
}
