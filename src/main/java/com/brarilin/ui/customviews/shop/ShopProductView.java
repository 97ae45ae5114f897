/*
 * Product card for the shop lists. The constructor inflates product_list_item into the view and
 * binds its children through ButterKnife; bindProduct then fills title, summary, image, price,
 * optional struck-through original price and a coupon badge from one product entity. A tap on
 * root_rl logs an analytics event and opens the product screen for the product last bound.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

public class ShopProductView extends LinearLayout {

	/**
	 * Set by bindProduct and read by onClick; it stays null until the first bind.
	 */
	private ProductEntity.ProductListEntity product;
	private Context context;

	@Bind(R.id.iv_product)
	ImageView iv_product;

	@Bind(R.id.iv_coupon)
	ImageView iv_coupon;

	@Bind(R.id.tv_title)
	TextView tv_title;

	@Bind(R.id.tv_info)
	TextView tv_info;

	@Bind(R.id.tv_price)
	TextView tv_price;

	@Bind(R.id.tv_oriprice)
	TextView tv_oriprice;

	@Bind(R.id.root_rl)
	RelativeLayout root_rl;

	public ShopProductView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflating with this as parent attaches the layout's views to this view before
		// ButterKnife.bind looks them up.
		LayoutInflater.from(context).inflate(R.layout.product_list_item, this);
		ButterKnife.bind(this);

	}

	public void bindProduct(ProductEntity.ProductListEntity product){
		this.product = product;
		tv_title.setText(product.getName());
		// The icon is set first, then the helper is given iv_product with product_default_icon as
		// its fallback drawable.
		iv_product.setImageResource(R.drawable.info_icon);
		tv_info.setText(product.getSummary());

		ImageLoaderHelper.displayRounded(product.getImgUrl(),AppUtils.dpToPx(4.0F),15,R.drawable.product_default_icon,iv_product);
		// prices are given in hundredths of a yuan
		String price ="¥"+( product.getPrice()/100.0F);
		// For example, a price of 1990 gives 19.9f and the text ¥19.9, while 2000 gives ¥20.0
		// because float-to-string keeps at least one decimal.
		tv_price.setText(price);
		// Only an isTiming value of "1", in any case, shows the original price; any other value,
		// including null, hides that text.
		if ("1".equalsIgnoreCase(product.getIsTiming())) {
			tv_oriprice.setVisibility(VISIBLE);
			String oriprice ="¥"+(product.getOriginPrice()/100.0F);
			SpannableString spannableString = new SpannableString(oriprice);
			StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
			// The strikethrough covers the whole string, currency sign included.
			spannableString.setSpan(strikethroughSpan, 0, oriprice.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_oriprice.setText(spannableString);
		} else {
			tv_oriprice.setVisibility(GONE);
		}

		// a single coupon shows its category badge, several coupons show the generic badge
		if (product.getCouponList() != null && product.getCouponList().size() == 1) {
			iv_coupon.setVisibility(VISIBLE);
			CouponEntity coupon = product.getCouponList().get(0);
			// Categories "1", "2" and "3" each have their own badge; any other category, null
			// included, falls back to the generic badge.
			if ("1".equalsIgnoreCase(coupon.getCategory())) {
				iv_coupon.setImageResource(R.drawable.coupon_type1);
			} else if ("2".equalsIgnoreCase(coupon.getCategory())) {
				iv_coupon.setImageResource(R.drawable.coupon_type2);
			} else if ("3".equalsIgnoreCase(coupon.getCategory())) {
				iv_coupon.setImageResource(R.drawable.coupon_type3);
			} else {
				iv_coupon.setImageResource(R.drawable.coupon_type_all);
			}

		} else if (product.getCouponList() != null && product.getCouponList().size() > 1) {
			iv_coupon.setVisibility(VISIBLE);
			iv_coupon.setImageResource(R.drawable.coupon_type_all);
		} else {
			// A null or empty coupon list hides the badge completely.
			iv_coupon.setVisibility(GONE);
		}

	}

	@OnClick(R.id.root_rl)
	public void onClick(View view){
		// The event key carries the product id, so bindProduct must have run before a tap, or
		// product is still null.
		AnalyticsUtils.onEventKeyValue(context, "store_home", "link", "view_product_" + product.getId());
		JJKProductActivity.startIntroduce(context, product, 1);

	}


}
