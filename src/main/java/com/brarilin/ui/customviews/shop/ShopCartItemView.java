/*
 * Renders one shopping-cart entry. The constructor inflates the item layout and binds the
 * annotated child views, and bind() then copies a ShopCartWrapEntity into them. The price is
 * stored in hundredths and divided by 100 before formatting. The quantity text decides whether the
 * minus button is enabled, and the coupon row appears only when a coupon is selected. The last
 * bound entity stays in cartEntity for later use.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.PriceFormatter;

public class ShopCartItemView extends RelativeLayout {
    private Context context;

    @Bind(R.id.img_item)
    public ImageView ivImg;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_price)
    public TextView tvPrice;
    @Bind(R.id.img_minus)
    public ImageView ivMinus;
    @Bind(R.id.tv_number)
    public TextView tvNumber;
    @Bind(R.id.img_plus)
    public ImageView ivPlus;
    @Bind(R.id.cbselect)
    public CheckBox cbSel;

    @Bind(R.id.rl_coupon)
    public RelativeLayout rlCoupon;

    @Bind(R.id.tv_coupon_more)
    public TextView tvCouponMore;
    @Bind(R.id.tv_coupon_sel)
    public TextView tvCouponSel;

    ShopCartWrapEntity cartEntity;

    public ShopCartItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_product_shopcart, this);
        ButterKnife.bind(this);
    }

    public void bind(ShopCartWrapEntity cartEntity) {
        this.cartEntity = cartEntity;
        this.cartEntity = cartEntity;
        tvTitle.setText(this.cartEntity.title);
        // The price arrives as a numeric string in hundredths, so "1999" becomes 19.99 before
        // formatting. A string that is not a number makes Float.valueOf throw
        // NumberFormatException.
        float price = Float.valueOf(this.cartEntity.price);
        tvPrice.setText("¥" + PriceFormatter.format(price / 100));
        tvNumber.setText(this.cartEntity.number);
        // Minus is disabled only when the quantity text is exactly "1", so from this view the
        // count cannot be lowered below one.
        if (this.cartEntity.number.equals("1")) {
            ivMinus.setEnabled(false);
        } else {
            ivMinus.setEnabled(true);
        }
        // For a null or empty URL no image load starts, and ivImg keeps whatever it showed before.
        if (!TextUtils.isEmpty(this.cartEntity.imageurl)) {
            ImageLoaderHelper.displayImageWithListener(this.cartEntity.imageurl, ivImg, new ShopCartItemImageListener(this));
        }
        // Both branches set the checkbox so a recycled view never keeps the previous entry's
        // state.
        if (this.cartEntity.bchecked) {
            cbSel.setChecked(true);
        } else {
            cbSel.setChecked(false);
        }
        // The coupon row is shown only with a selected coupon, and its cut info is formatted into
        // the cart_has_choose string. Otherwise the row is removed from layout with GONE.
        if (this.cartEntity.selectedCoupon != null) {
            rlCoupon.setVisibility(VISIBLE);
            tvCouponSel.setText(context.getString(R.string.cart_has_choose, this.cartEntity.selectedCoupon.getCutInfo()));
        } else {
            rlCoupon.setVisibility(GONE);
        }
    }
}
