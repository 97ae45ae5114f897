/*
 * Shows one category tile with a logo and a name. Its width is one third of the screen width after
 * the side padding. A tap opens the product list filtered by the category's type. init() inflates
 * the layout and binds the fields that bind() writes to. onClick reads the entity stored by
 * bind(), so bind() must run before any tap.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.shop.ShopCategoryItemEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.ui.jjkproduct.ProductListActivity;

public class ShopCategoryItemView extends RelativeLayout {
    private Context context;
    private ShopCategoryItemEntity categoryEntity;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private int padding;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;

    public ShopCategoryItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_item_category, this);
        ButterKnife.bind(this);
        // Worked width: a 1080 px screen with 30 px padding gives (1080 - 60) / 3 = 340 px per
        // tile. The float division keeps the fraction until the int cast truncates it.
        padding = getResources().getDimensionPixelSize(R.dimen.v6_spacing_screen_padding);
        float x = (DeviceUtils.getScreenWidth() - padding * 2) / 3f;
        ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
        layoutParams.width = (int) x;
        rlRoot.setLayoutParams(layoutParams);
    }

    public void bind(ShopCategoryItemEntity categoryEntity) {
        this.categoryEntity = categoryEntity;
        tvTitle.setText(categoryEntity.getpName());
        // The logo is loaded with no empty-URL check, unlike the cart item.
        ImageLoaderHelper.displayImageWithListener(categoryEntity.getLogo(), ivImg, new ShopCategoryItemImageListener(this));
    }

    @OnClick(R.id.rl_root)
    public void onClick(View v) {
        // The category type becomes a string by concatenation. categoryEntity is null until bind()
        // has run.
        Intent intent = ProductListActivity.createIntentForType(context, "" + categoryEntity.getpType());
        context.startActivity(intent);
    }
}
