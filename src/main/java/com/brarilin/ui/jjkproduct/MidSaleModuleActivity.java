/*
 * Shows recommended recheck items as a checkable list and adds the chosen ones to the shopping
 * cart. onCreate reads the product id and source, renders the still empty list and requests review
 * recommendations for that product; updateRecheckArea and renderSaleItems are the package-visible
 * methods that redraw the header text and the rows. Rendering links items to their prerequisites
 * so each row's check state and hint follow from them, and confirm turns the checked items into a
 * cart request. A CloseEvent on the event bus finishes the activity.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.brarilin.entity.ReviewRecommendEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.health.ReqHealthCheckInfo;
import com.brarilin.entity.health.ReqHealthSaleItem;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MidSaleModuleActivity extends BaseActivity {

    private final String tag = getClass().getSimpleName();

    LayoutInflater inflater;

    @Bind(R.id.tv_topview_title)
    TextView tvTitle;
    @Bind(R.id.ll_sale)
    LinearLayout llSale;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_recheck_area)
    TextView tvRecheckArea;

    /**
     * The list submitSelected reads; initData renders it while it is still empty, so the screen
     * starts with no rows.
     */
    ArrayList<ShopCartWrapEntity> saleList = new ArrayList<>();
    HashSet<String> expandedIds = new HashSet<>();
    /**
     * Rebuilt by each render: the keys are the ids named as prerequisites, and each value is the
     * item with that product id, or null when no such item is in the list.
     */
    HashMap<String, ShopCartWrapEntity> productMap = new HashMap<>();
    /**
     * Prerequisite ids of items that were checked at render time; bind uses it to check those
     * prerequisites as well.
     */
    HashSet<String> checkedIds = new HashSet<>();
    String productId;
    /**
     * Keeps the last non-null check info; a later update without one hides the area but leaves
     * this value.
     */
    ReqHealthCheckInfo checkInfo = null;
    int sourceType;

    /**
     * Carries no data; posting one finishes every registered instance of this activity.
     */
    public static class CloseEvent {

    }

    public static Intent createIntent(Context packageContext, String productId, int sourceType) {
        Intent intent = new Intent();
        intent.setClass(packageContext, MidSaleModuleActivity.class);
        intent.putExtra("key_id", productId);
        intent.putExtra("key_source", sourceType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mid_sale_module);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        inflater = LayoutInflater.from(this);

        initData();

        loadReview();
    }

    private void loadReview() {
        AppUtils.showLoadingDialog(this, getString(R.string.jjk_dialogue_loading_str));
        ApiSender.getInstance().getRecommendReview(productId, new ReviewRecommendCallback(this));
    }

    private void initData() {
        tvTitle.setText(getString(R.string.mid_sale_module_title));
        productId = getIntent().getStringExtra("key_id");
        sourceType = getIntent().getIntExtra("key_source", 1);

        renderSaleItems(saleList);
    }

    /**
     * 关闭
     */
    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        submitSelected();
    }

    final void updateRecheckArea(ReviewRecommendEntity reviewRecommend) {
        // Both the entity and its check info must be non-null to show the area, which then carries
        // the check city name in the formatted string.
        if (reviewRecommend != null && reviewRecommend.getCheckInfo() != null) {
            checkInfo = reviewRecommend.getCheckInfo();
            tvRecheckArea.setVisibility(View.VISIBLE);
            tvRecheckArea.setText(getResources().getString(R.string.health_abnormal_recheck_area, reviewRecommend.getCheckInfo().checkCityName));
        } else {
            tvRecheckArea.setVisibility(View.GONE);
        }
    }

    final void renderSaleItems(List<ShopCartWrapEntity> items) {
        // Old rows and link data are dropped first, so a re-render replaces the list; a null list
        // leaves the container empty.
        llSale.removeAllViews();

        productMap.clear();
        checkedIds.clear();

        if (items == null) {
            return;
        }
        // 辅助判断
        for (ShopCartWrapEntity item : items) {
            // First pass: every non-empty prerequisite id becomes a key with no item yet, and a
            // checked dependent puts its prerequisite into checkedIds.
            if (!TextUtils.isEmpty(item.preProductId)) {
                productMap.put(item.preProductId, null);
                if (item.bchecked) {
                    checkedIds.add(item.preProductId);
                }
            }
        }
        // 建立联系
        for (ShopCartWrapEntity item : items) {
            // The second pass runs after all keys exist, so a prerequisite listed before its
            // dependent is still found. Example: A has id 1 and checked B has prerequisite 1; the
            // map ends as 1 to A and checkedIds holds 1.
            if (productMap.containsKey(item.productId)) {
                productMap.put(item.productId, item);
            }
        }
        //开始渲染
        for (ShopCartWrapEntity product : items) {
            // Each row gets its own holder stored as the view tag, and bind runs only after both
            // passes because it reads productMap and checkedIds.
            SaleItemViewHolder holder = new SaleItemViewHolder();
            View v = inflater.inflate(R.layout.item_health_sale, null);
            holder.bindViews(v);
            v.setTag(holder);
            holder.bind(product);
            llSale.addView(v);
        }
    }

    private void submitSelected() {
        // Every item still checked becomes one cart entry with quantity 1, carrying its product
        // id, source and recommend id.
        List<ReqHealthSaleItem> items = new ArrayList<>();
        for (ShopCartWrapEntity item : saleList) {
            if (item.bchecked) {
                ReqHealthSaleItem saleItem = new ReqHealthSaleItem();
                saleItem.productId = item.productId;
                saleItem.productNum = "1";
                saleItem.source = item.source;
                saleItem.recommendId = item.recommendId;
                items.add(saleItem);
            }
        }
        // With nothing selected only a toast appears and no request is sent.
        if (items.size() == 0) {
            AppUtils.showToast(this, getString(R.string.no_select_recheck));
        } else {
            AppUtils.showLoadingDialog(this, getString(R.string.jjk_dialogue_loading_str));
            ApiSender.getInstance().addCartItems(items, new ShopCartRecheckCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class SaleItemViewHolder {
        final MidSaleModuleActivity activity = MidSaleModuleActivity.this;

        ImageView unselectIcon, arrowIcon, selectIcon;
        TextView titleView, subtitleView, descView, priceView, oriPriceView;
        RelativeLayout rootLayout, descLayout;
        ShopCartWrapEntity entity;

        public void bindViews(View root) {
            selectIcon = (ImageView) root.findViewById(R.id.iv_select);
            unselectIcon = (ImageView) root.findViewById(R.id.iv_no_select);
            arrowIcon = (ImageView) root.findViewById(R.id.iv_func_arrow);
            titleView = (TextView) root.findViewById(R.id.tv_title);
            subtitleView = (TextView) root.findViewById(R.id.tv_subtitle);
            descView = (TextView) root.findViewById(R.id.tv_desc);
            priceView = (TextView) root.findViewById(R.id.tv_price);
            oriPriceView = (TextView) root.findViewById(R.id.tv_ori_price);
            descLayout = (RelativeLayout) root.findViewById(R.id.rl_desc);
            rootLayout = (RelativeLayout) root.findViewById(R.id.rl_sale_root);
        }

        public void bind(final ShopCartWrapEntity entity) {
            this.entity = entity;
            titleView.setText(this.entity.title);
            descView.setText(this.entity.subTitle);
            priceView.setVisibility(View.VISIBLE);
            oriPriceView.setVisibility(View.VISIBLE);
            selectIcon.setVisibility(View.VISIBLE);
            unselectIcon.setVisibility(View.GONE);
            // Prices are prefixed with ¥, so 99 becomes ¥99; a non-empty original price is struck
            // through across its whole text.
            priceView.setText(String.format("¥%s", "" + this.entity.price));
            if(!TextUtils.isEmpty(entity.oriPrice)) {
                String price = String.format("¥%s", "" + this.entity.oriPrice);
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                oriPriceView.setText(spannableString);
            }else {
                oriPriceView.setText("");
            }

            // Only rows with a known prerequisite touch the subtitle: with B depending on A it
            // reads 该项需 plus A's title, and it is hidden when that id has no item in the list.
            if (!TextUtils.isEmpty(entity.preProductId) && productMap.containsKey(entity.preProductId)) {
                ShopCartWrapEntity requisiteItem = productMap.get(entity.preProductId);
                if (requisiteItem != null) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText("该项需" + requisiteItem.title);
                } else {
                    subtitleView.setText("");
                    subtitleView.setVisibility(View.GONE);
                }
            }

            // A row that is itself a prerequisite is checked exactly when some dependent was
            // checked at render time, overriding its own flag; in the example A becomes checked
            // because B was.
            if (productMap.containsKey(entity.productId)) {
                entity.bchecked = checkedIds.contains(entity.productId);
            }

            rootLayout.setTag(entity);
            if (entity.bchecked) {
                selectIcon.setImageResource(R.drawable.blue_checked_icon);
            }else {
                selectIcon.setImageResource(R.drawable.grey_uncheck_icon);
            }
            rootLayout.setOnClickListener(new CheckItemClickListener(this));

            // The arrow's boolean tag records whether the panel was drawn open, matching the up or
            // down arrow.
            if (expandedIds.contains(entity.productId)) {
                arrowIcon.setTag(true);
                arrowIcon.setImageResource(R.drawable.grey_up_arrow);
                descLayout.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setTag(false);
                arrowIcon.setImageResource(R.drawable.grey_down_arrow);
                descLayout.setVisibility(View.GONE);
            }
            arrowIcon.setOnClickListener(new ExpandItemClickListener(this, entity));
        }
    }
}
