/*
 * Shows the booking-confirmed screen. It reads a checkup option from the launching intent, fills
 * in the top risk title and text, and lays out up to ten disease risk rows in two animated
 * columns. The option's sale add-ons appear as checkable rows with a running total. saleItems is
 * the shared state: buildSaleItems fills it, renderSaleItems draws rows from it, updatePrice
 * totals the checked entries and onCreateOrder turns them into a cart request. A posted
 * FinishEvent closes the screen through EventBus.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.CheckupDiseaseEntity;
import com.brarilin.entity.CheckupOptionEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.HealthSaleItem;
import com.brarilin.entity.health.ReqHealthSaleItem;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.PriceFormatter;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.RiskItemView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BookSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;
    @Bind(R.id.tv_top_risk_title)
    TextView tvTopRiskTitle;
    @Bind(R.id.tv_top_risk_content)
    TextView tvTopRiskContent;
    @Bind(R.id.iv_top_risk)
    ImageView ivRisk;
    @Bind(R.id.ll_risk_left)
    LinearLayout llRiskLeft;
    @Bind(R.id.ll_risk_right)
    LinearLayout llRiskRight;
    @Bind(R.id.ll_sale)
    LinearLayout llSale;
    @Bind(R.id.tv_cut_desc)
    TextView tvCutDesc;
    @Bind(R.id.iv_selectall)
    ImageView ivSelectall;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    /**
     * Holds the product ids whose description panel is open. SaleItemHolder.bind checks this set
     * on every render, so the expanded state survives renderSaleItems discarding and rebuilding
     * all rows.
     */
    HashSet<String> expandedIds = new HashSet<>();
    LayoutInflater inflater;
    CheckupOptionEntity checkupOption;
    BookInfoEntity bookInfo;
    /**
     * The rows and this list share the same entries, so a change to bchecked on an entry shows up
     * in the next render and price update.
     */
    ArrayList<ShopCartWrapEntity> saleItems = new ArrayList<>();
    private Handler handler;

    /**
     * Both extras go in as Serializable under "key_data" and "key_bookinfo". populateView reads
     * them back with these same keys, so a mismatch on either side leaves the field null.
     */
    public static Intent newIntent(Context context, CheckupOptionEntity checkupOption, BookInfoEntity bookInfo) {
        Intent intent = new Intent(context, BookSuccessActivity.class);
        intent.putExtra("key_data", checkupOption);
        intent.putExtra("key_bookinfo", bookInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_success);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy and lets onEventMainThread receive FinishEvent.
        EventBus.getDefault().register(this);
        handler = new Handler();
        inflater = LayoutInflater.from(this);

        populateView();
    }

    private void populateView() {
        mTilteView.setText(R.string.book_success);

        checkupOption = (CheckupOptionEntity) getIntent().getSerializableExtra("key_data");
        bookInfo = (BookInfoEntity) getIntent().getSerializableExtra("key_bookinfo");

        // If the option is missing or has no sale module, the user goes to the parent
        // recommendation screen and this activity finishes without filling its views.
        if (checkupOption == null || !checkupOption.hasSaleModule()) {
            startActivity(ParentRecommendActivity.createBookSuccessIntent(BookSuccessActivity.this));
            finish();
        } else {
            String topRiskTitle = String.format(getString(R.string.top_risk_title_format), checkupOption.getAgeRange(), checkupOption.getSex());
            tvTopRiskTitle.setText(Html.fromHtml(topRiskTitle));
            String topRiskContent = String.format(getString(R.string.top_risk_content_format), checkupOption.getAgeRange(), checkupOption
                    .getSex(), checkupOption.getDiseaseStr());
            tvTopRiskContent.setText(Html.fromHtml(topRiskContent));

            // saleItems must be filled before renderSaleItems draws rows from it. It must also be
            // filled before updatePrice sums it and sets the select-all icon.
            this.buildSaleItems();
            this.renderSaleItems(saleItems);
            this.updatePrice();

            llRiskLeft.removeAllViews();
            llRiskRight.removeAllViews();
            // 前 5 项放左列，第 6 到第 10 项放右列
            if (checkupOption.getDiseaseList() != null && checkupOption.getDiseaseList().size() > 0) {
                // For example, 3 diseases all go left; 7 give 5 left and 2 right; 12 give 5 left
                // and 5 right, and the eleventh onward are not shown. The percent is multiplied by
                // 100 and truncated by the int cast, so 0.257 shows as "25%".
                int size = checkupOption.getDiseaseList().size();
                if (size < 5) {
                    for (int i = 0; i < size; ++i) {
                        CheckupDiseaseEntity disease = (CheckupDiseaseEntity) checkupOption.getDiseaseList().get(i);
                        RiskItemView v = new RiskItemView(BookSuccessActivity.this);
                        v.setData(true, disease.getDiseaseName(), (int) (disease.getPercent() * 100) + "%");
                        llRiskLeft.addView(v);
                    }
                } else {
                    for (int i = 0; i < 5; ++i) {
                        CheckupDiseaseEntity disease = (CheckupDiseaseEntity) checkupOption.getDiseaseList().get(i);
                        RiskItemView v = new RiskItemView(BookSuccessActivity.this);
                        v.setData(true, disease.getDiseaseName(), (int) (disease.getPercent() * 100) + "%");
                        llRiskLeft.addView(v);
                    }
                    if (size > 10) {
                        for (int i = 5; i < 10; ++i) {
                            CheckupDiseaseEntity disease = (CheckupDiseaseEntity) checkupOption.getDiseaseList().get(i);
                            RiskItemView v = new RiskItemView(BookSuccessActivity.this);
                            v.setData(false, disease.getDiseaseName(), (int) (disease.getPercent() * 100) + "%");
                            llRiskRight.addView(v);
                        }
                    } else {
                        for (int i = 5; i < size; ++i) {
                            CheckupDiseaseEntity disease = (CheckupDiseaseEntity) checkupOption.getDiseaseList().get(i);
                            RiskItemView v = new RiskItemView(BookSuccessActivity.this);
                            v.setData(false, disease.getDiseaseName(), (int) (disease.getPercent() * 100) + "%");
                            llRiskRight.addView(v);
                        }
                    }
                }
            }

            startRiskAnimation();
        }
    }

    /**
     * Appends one wrapper per HealthSaleItem without clearing saleItems first, so a second call
     * would list each item twice. Its only caller, populateView, runs once from onCreate.
     */
    private void buildSaleItems() {
        for (HealthSaleItem item : checkupOption.getSaleModuleList()) {
            saleItems.add(ShopCartWrapEntity.convertHealthSale(item, 7, ""));
        }
    }

    /**
     * Fades the risk image from 0.2 to full opacity over 1500 ms. At the same time the left column
     * slides in from one parent width to the left and the right column from one parent width to
     * the right, both over 1000 ms. Each slide ends at offset zero, so the columns settle where
     * the layout put them.
     */
    private void startRiskAnimation() {
        final AlphaAnimation animation =
                new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1500);
        ivRisk.startAnimation(animation);
        TranslateAnimation leftAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        leftAnim.setDuration(1000);
        llRiskLeft.startAnimation(leftAnim);

        TranslateAnimation rightAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        rightAnim.setDuration(1000);
        llRiskRight.startAnimation(rightAnim);
    }

    @OnClick(com.brarilin.R.id.tv_checkup_intro)
    public void onCheckupIntro() {
        startActivity(CheckupIntroActivity.newIntent(BookSuccessActivity.this));
    }

    /**
     * Counts every row and, for checked rows only, adds price times number through
     * PriceFormatter.add. The total is rounded to two decimals and "元" is appended. The select-all
     * icon is blue only when every row is checked: with 3 rows and 2 checked it is grey, and with
     * no rows 0 equals 0, so it is blue.
     */
    final void updatePrice() {
        double price = 0;
        int all = 0, checked = 0;
        for (ShopCartWrapEntity entity : saleItems) {
            if (entity.bchecked) {
                ++checked;
                price = PriceFormatter.add(price, Float.valueOf(entity.price) * Integer.valueOf(entity.number));
            }
            all++;
        }
        price = PriceFormatter.round(price, 2);
        tvPrice.setText(price + "元");

        if (checked == all) {
            ivSelectall.setImageResource(R.drawable.blue_checked_icon);
        } else {
            ivSelectall.setImageResource(R.drawable.grey_uncheck_icon);
        }
    }

    /**
     * Each checked row becomes a request item with quantity "1", whatever its number field holds.
     * With nothing checked, only a toast appears. Otherwise it logs the analytics event, shows the
     * loading dialog and passes the list to ApiSender.addCartItems with a BookSuccessCartCallback.
     */
    @OnClick(com.brarilin.R.id.tv_balance)
    public void onCreateOrder() {

        List<ReqHealthSaleItem> items = new ArrayList<>();
        for (ShopCartWrapEntity entity : saleItems) {
            if (entity.bchecked) {
                ReqHealthSaleItem item = new ReqHealthSaleItem();
                item.productId = entity.productId;
                item.productNum = "1";
                item.source = entity.source;
                items.add(item);
            }
        }
        
        if (items.size() == 0) {
            AppUtils.showToast(BookSuccessActivity.this, "请选择加项产品");
        } else {
            // 递交给服务器
            AnalyticsUtils.onEventKeyValue(this, "test_reserve_step_selectCjOption", "state", "success");
            AppUtils.showLoadingDialog(BookSuccessActivity.this, getString(R.string.jjk_dialogue_loading_str));
            ApiSender.getInstance().addCartItems(items, new BookSuccessCartCallback(BookSuccessActivity.this));
        }
    }

    /**
     * Tied to both the icon and the text. It only ever sets rows to checked, so repeated taps
     * change nothing. It then redraws every row and refreshes the total and icon.
     */
    @OnClick({R.id.iv_selectall, R.id.tv_selectall})
    public void onSelectAll() {
        for (ShopCartWrapEntity entity : saleItems) {
            entity.bchecked = true;
        }

        this.renderSaleItems(saleItems);
        this.updatePrice();
    }

    /**
     * Rebuilds the sale list from scratch on each call: the old rows are removed and each item
     * gets a newly inflated row, with its holder stored as the view tag. A null list leaves llSale
     * empty.
     */
    void renderSaleItems(List<ShopCartWrapEntity> items) {
        llSale.removeAllViews();
        if (items != null) {
            for (ShopCartWrapEntity item : items) {
                SaleItemHolder holder = new SaleItemHolder();
                View convertView = inflater.inflate(R.layout.item_health_sale, null);
                holder.bindViews(convertView);
                convertView.setTag(holder);
                holder.bind(item);
                llSale.addView(convertView);
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each FinishEvent posted while the activity is
     * registered.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A marker event with no data; posting one closes every registered BookSuccessActivity.
     */
    public static class FinishEvent {

    }

    /**
     * Holds one sale row's views and the item that row shows. bindViews must run before bind,
     * because bind writes to the views it found; renderSaleItems calls them in that order.
     */
    class SaleItemHolder {
        final BookSuccessActivity activity = BookSuccessActivity.this;

        ImageView ivSelect;
        ImageView ivNoSelect;
        ImageView ivArrow;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvPrice;
        TextView tvOriPrice;
        RelativeLayout rlDesc;
        RelativeLayout rlRoot;
        ShopCartWrapEntity saleItem;

        public void bindViews(View root) {
            ivSelect = (ImageView) root.findViewById(R.id.iv_select);
            ivNoSelect = (ImageView) root.findViewById(R.id.iv_no_select);
            ivArrow = (ImageView) root.findViewById(R.id.iv_func_arrow);

            tvTitle = (TextView) root.findViewById(R.id.tv_title);
            tvDesc = (TextView) root.findViewById(R.id.tv_desc);
            tvPrice = (TextView) root.findViewById(R.id.tv_price);
            tvOriPrice = (TextView) root.findViewById(R.id.tv_ori_price);
            rlDesc = (RelativeLayout) root.findViewById(R.id.rl_desc);
            rlRoot = (RelativeLayout) root.findViewById(R.id.rl_sale_root);
        }

        /**
         * Price and original price both get a "¥" prefix, and a strikethrough span covers the
         * whole original-price text. ivSelect is always visible and ivNoSelect always hidden, so
         * the checked state shows only through ivSelect's drawable.
         */
        public void bind(ShopCartWrapEntity item) {

            this.saleItem = item;
            tvTitle.setText(saleItem.title);
            tvDesc.setText(saleItem.subTitle);
            tvPrice.setVisibility(View.VISIBLE);
            tvOriPrice.setVisibility(View.VISIBLE);

            // 选择框
            ivSelect.setVisibility(View.VISIBLE);
            ivNoSelect.setVisibility(View.GONE);

            // 价格
            tvPrice.setText(String.format("¥%s", saleItem.price + ""));
            // 原价
            SpannableString spannableString = new SpannableString(String.format("¥%s", saleItem.oriPrice + ""));
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriPrice.setText(spannableString);

            // Tag
            rlRoot.setTag(this.saleItem);

            // 选择
            if (saleItem.bchecked) {
                ivSelect.setImageResource(R.drawable.blue_checked_icon);
            } else {
                ivSelect.setImageResource(R.drawable.grey_uncheck_icon);
            }
            // The row root holds its item as its tag and gets a check listener built from this
            // holder.
            rlRoot.setOnClickListener(new BookSuccessViewHoldCheckListener(this));

            // Expansion is looked up by productId in the activity's expandedIds. The arrow
            // drawable, ivArrow's boolean tag and the description panel's visibility all follow
            // that result.
            if (BookSuccessActivity.this.expandedIds.contains(item.productId)) {
                ivArrow.setTag(true);
                ivArrow.setImageResource(R.drawable.grey_up_arrow);
                rlDesc.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setTag(false);
                ivArrow.setImageResource(R.drawable.grey_down_arrow);
                rlDesc.setVisibility(View.GONE);
            }

            ivArrow.setOnClickListener(new BookSuccessViewHoldExpandListener(this, item));
        }

    }
}
