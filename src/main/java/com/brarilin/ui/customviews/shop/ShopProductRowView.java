/*
 * Shows a titled horizontal row of product cards with an optional "more" link. It shares its
 * layout with the limited-sale section but hides the sale header. bind() sets the title, shows or
 * hides the link according to needMore, and rebuilds the cards. The link opens the product list
 * for the row's type, using the entity kept from bind().
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.shop.ShopProductRowEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.ui.jjkproduct.ProductListActivity;

import java.util.List;

public class ShopProductRowView extends RelativeLayout {
    private Context context;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private ShopProductRowEntity rowEntity;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.ll_limitbuy)
    LinearLayout llLimitbuy;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    private int gapWidth;
    private final int itemWidth = AppUtils.dpToPx(94.0F);

    public ShopProductRowView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_product_layout, this);
        ButterKnife.bind(this);
        // Hides the sale header, which this shared layout also contains.
        llLimitbuy.setVisibility(View.GONE);
        int padding = getResources().getDimensionPixelSize(R.dimen.v6_spacing_screen_padding);
        // Same spacing rule as the sale row: the width left after the padding and three 94 dp
        // cards is split into two equal gaps.
        float x = DeviceUtils.getScreenWidth() - padding * 2 - itemWidth * 3;
        gapWidth = (int) (x / 2f);
    }

    public void bind(ShopProductRowEntity rowEntity, boolean needMore) {
        this.rowEntity = rowEntity;
        // A null entity changes nothing, so the previous title, link state and cards stay.
        if (rowEntity != null) {
            if (needMore) {
                llMore.setVisibility(View.VISIBLE);
            } else {
                llMore.setVisibility(View.GONE);
            }
            tvTitle.setText(rowEntity.getTitle());
            fillProducts(rowEntity.getProducts());
        }
    }

    private void fillProducts(List<ProductEntity.ProductListEntity> list) {
        // Clearing first makes rebinding replace the cards. A null or empty list leaves the row
        // empty.
        llContainer.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            ShopProductRowItemView rowItemView = new ShopProductRowItemView(context);
            // The false flag keeps the original price hidden on plain product cards.
            rowItemView.bind(list.get(i), false);
            llContainer.addView(rowItemView);
            // Spacers go only between cards, so n products add n - 1 gaps.
            if (i < size - 1) {
                View gapView = getGapView();
                llContainer.addView(gapView);
            }
        }
    }

    private View getGapView() {
        View view = new View(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(gapWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return view;
    }

    @OnClick(R.id.ll_more)
    public void moreClick(View view) {
        // The row type becomes a string for the list intent. This needs bind() to have stored a
        // non-null entity.
        Intent intent = ProductListActivity.createIntentForType(context, rowEntity.getpType() + "");
        context.startActivity(intent);
    }
}
