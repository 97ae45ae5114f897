/*
 * Shows one product card: a rounded image, the name, the current price and, in sale mode, the
 * original price struck through. bind() stores the product and fills the views. A tap on the root
 * logs an analytics event keyed by product id and opens the product introduction screen. The same
 * class serves plain rows and limited-sale rows, chosen by the limitbuy flag.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.PriceFormatter;
import com.brarilin.ui.jjkproduct.JJKProductActivity;

public class ShopProductRowItemView extends RelativeLayout {
    private Context context;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_oriprice)
    TextView tvOriprice;
    private ProductEntity.ProductListEntity product;

    public ShopProductRowItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_item_product_row, this);
        ButterKnife.bind(this);
    }

    public void bind(ProductEntity.ProductListEntity product, boolean limitbuy) {
        this.product = product;
        // Visibility is set before the null check, so the original price is hidden or shown even
        // when product is null.
        if (limitbuy) {
            tvOriprice.setVisibility(VISIBLE);
        } else {
            tvOriprice.setVisibility(GONE);
        }
        if (product != null) {
            if (!TextUtils.isEmpty(product.getImgUrl())) {
                // The image is drawn with a 4 dp corner radius and the default product icon as its
                // placeholder. It is skipped when the URL is empty.
                ImageLoaderHelper.displayRounded(product.getImgUrl(), AppUtils.dpToPx(4.0F),
                        15, R.drawable.product_default_icon, ivImg);
            }
            tvTitle.setText(product.getName());
            String financialIconString = String.valueOf('\u00A5');
            // price
            String money = PriceFormatter.format(product.getPrice() / 100.0F);
            String priceString = financialIconString + money;
            tvPrice.setText(priceString);
            // origin price
            String oriMoney = PriceFormatter.format(product.getOriginPrice() / 100.0F);
            String oriPriceString = financialIconString + oriMoney;
            // The strikethrough spans the whole string, currency sign included. Outside sale mode
            // the original price is worked out but never shown.
            if (limitbuy) {
                SpannableString spanString = new SpannableString(oriPriceString);
                spanString.setSpan(new StrikethroughSpan(), 0, oriPriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOriprice.setText(spanString);
            }
        }
    }

    @OnClick(R.id.rl_root)
    public void onClick(View v) {
        // The event value is "view_product_" plus the id, for example "view_product_42". A tap
        // needs bind() to have stored a non-null product first.
        AnalyticsUtils.onEventKeyValue(context, "store_home", "link", new StringBuilder().append("view_product_").append(product.getId()).toString());
        JJKProductActivity.startIntroduce(context, product, 1);
    }
}
