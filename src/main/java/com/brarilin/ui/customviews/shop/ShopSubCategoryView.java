/*
 * Sub-category block in the shop screen. The constructor inflates view_shop_subcategory_layout and
 * binds its views; bindCategory shows the title and up to two filter images, each opening the
 * product list filtered by that entry. The more row opens the unfiltered list for the category's
 * type. Clicks read the category set by the last bindCategory call.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.text.TextUtils;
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
import com.brarilin.entity.shop.ShopSubCategoryEntity;
import com.brarilin.entity.shop.ShopSubCategoryItemEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.jjkproduct.ProductListActivity;

public class ShopSubCategoryView extends RelativeLayout {

	/**
	 * Kept from construction and used to start every activity this view opens.
	 */
	Context context;
	/**
	 * Stays null until bindCategory receives a non-null entity; moreClick and the image listeners
	 * read its pType.
	 */
	ShopSubCategoryEntity category;

	@Bind(R.id.tv_title)
	TextView tvTitle;

	@Bind(R.id.ll_more)
	LinearLayout llMore;

	@Bind(R.id.iv_a)
	ImageView ivA;

	@Bind(R.id.iv_b)
	ImageView ivB;

	public ShopSubCategoryView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_shop_subcategory_layout, this);
		ButterKnife.bind(this);
	}

	public void bindCategory(ShopSubCategoryEntity category) {
		// A null category returns before anything changes, so the previous title, images and
		// listeners stay as they were.
		if (category == null) {
			return;
		}
		this.category = category;
		tvTitle.setText(this.category.getTitle());
		// Both images are hidden first, so binding a category with fewer filters than the last one
		// hides the leftover image.
		ivA.setVisibility(GONE);
		ivB.setVisibility(GONE);

		// show at most the first two filters as image entries
		if (this.category.getFilterList() != null && this.category.getFilterList().size() > 0) {
			ShopSubCategoryItemEntity entityA = this.category.getFilterList().get(0);
			ivA.setVisibility(VISIBLE);
			// An empty logo skips loading, and the image shows the default placeholder.
			if (!TextUtils.isEmpty(entityA.getLogo())) {
				ImageLoaderHelper.displayRounded(entityA.getLogo(), AppUtils.dpToPx(4.0F), 15, R.drawable.product_default_icon, ivA);
			} else {
				ivA.setImageResource(R.drawable.product_default_icon);
			}
			// Each image gets a fresh listener holding its own filter entity, replacing the one
			// from an earlier bind.
			ivA.setOnClickListener(new ShopSubCategoryFirstItemClickListener(entityA));

			// With exactly one filter only ivA shows; two or more show both, and entries past the
			// second are not displayed.
			if (this.category.getFilterList().size() > 1) {
				ShopSubCategoryItemEntity entityB = this.category.getFilterList().get(1);
				ivB.setVisibility(VISIBLE);
				if (!TextUtils.isEmpty(entityB.getLogo())) {
					ImageLoaderHelper.displayRounded(entityB.getLogo(), AppUtils.dpToPx(4.0F), 15, R.drawable.product_default_icon, ivB);
				} else {
					ivB.setImageResource(R.drawable.product_default_icon);
				}
				ivB.setOnClickListener(new ShopSubCategorySecondItemClickListener(entityB));
			}
		}

	}

	@OnClick(R.id.ll_more)
	public void moreClick(View view) {
		context.startActivity(ProductListActivity.createIntentForType(context, category.getpType() + ""));
	}

	/**
	 * Opens the product list filtered by the first filter's id; the listener for the second image
	 * does the same with its own entity.
	 */
	private class ShopSubCategoryFirstItemClickListener implements View.OnClickListener {
		ShopSubCategoryItemEntity entity;

		public ShopSubCategoryFirstItemClickListener(ShopSubCategoryItemEntity entity) {
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {
			// The category's pType is read at click time, so it comes from the most recent
			// bindCategory call, not from when the listener was built.
			context.startActivity(ProductListActivity.createIntentForSubType(context, category.getpType() + "", entity.getId()));
		}
	}

	private class ShopSubCategorySecondItemClickListener implements View.OnClickListener {
		ShopSubCategoryItemEntity entity;

		public ShopSubCategorySecondItemClickListener(ShopSubCategoryItemEntity entity) {
			this.entity = entity;
		}

		@Override
		public void onClick(View v) {
			context.startActivity(ProductListActivity.createIntentForSubType(context, category.getpType() + "", entity.getId()));
		}
	}
}
