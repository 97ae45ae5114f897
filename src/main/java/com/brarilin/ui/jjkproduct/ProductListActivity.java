/*
 * Lists products in an XListView and pages results from ApiSender.getProductList, with the list
 * placed either under a FilterManager menu or directly in the root layout. All three intent
 * factories build one intent with type, sub-type, show_type and coupon_id extras, and onCreate
 * reads them, sets up the views and then loads. When show_type is true, the product column content
 * is requested first through ProductSubjectCallback; otherwise a refresh of page 1 starts right
 * away. The loading flag allows only one list request at a time. onRefreshComplete clears that
 * flag, stops the list's refresh and load-more indicators, and stamps the time.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.ProductListAdapter;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.filter.FilterManager;
import com.brarilin.ui.customviews.filter.FilterMenuView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ProductListActivity extends BaseActivity implements XListView.XListViewListener {

    /**
     * Read from the show_type extra, with true as the default when the extra is absent. It chooses
     * between the filter menu and the plain list.
     */
    private boolean showType;

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;
    @Bind(R.id.filterMenuView)
    FilterMenuView filterMenuView;
    @Bind(R.id.root_ll)
    LinearLayout mRootLl;

    FilterManager filterManager;

    String productType;
    String productSubType;

    /**
     * Page number sent to getProductList, which onRefresh resets to 1.
     */
    int page = 1;
    private final int pageSize = 20;

    private boolean loading;
    String productSort;
    private String couponId;

    ArrayList<ProductEntity.ProductListEntity> products = new ArrayList<>();
    ProductListAdapter adapter;
    XListView listView;

    /**
     * This factory leaves type and sub-type null. The two type factories force show_type to true
     * and coupon_id to null.
     */
    public static Intent createIntent(Context context, boolean showType, String couponId) {
        return createIntentWithExtras(context, null, null, showType, couponId);
    }

    public static Intent createIntentForType(Context context, String productType) {
        return createIntentWithExtras(context, productType, null, true, null);
    }

    public static Intent createIntentForSubType(Context context, String productType, String productSubType) {
        return createIntentWithExtras(context, productType, productSubType, true, null);
    }

    private static Intent createIntentWithExtras(Context context, String type, String subType, boolean showType, String couponId) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("product_type", type);
        intent.putExtra("product_type_sub", subType);
        intent.putExtra("show_type", showType);
        intent.putExtra("coupon_id", couponId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        readIntentExtras(getIntent());
        setupViews();
        loadProducts();
    }

    private void loadProducts() {
        if (showType)
            loadFromNetwork();
        else
            onRefresh();
    }

    private void setupViews() {
        mTilteView.setText("商品列表");

        listView = new XListView(this);
        // The list is created in code, so it needs layout params of its own before it is placed in
        // a parent.
        listView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
        listView.setDividerHeight(0);
        // Load-more starts disabled, so the list shows only pull-to-refresh at first.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setBackgroundColor(getResources().getColor(R.color.v6_common_bg));

        // When showType is true, the list goes to FilterManager instead of mRootLl, and filter
        // changes reach this activity through ProductFilterListener.
        if (showType) {
            filterManager = new FilterManager(this, filterMenuView, listView);
            filterManager.setOnFilterChangeListener(new ProductFilterListener(this));
        } else {
            filterMenuView.setVisibility(View.GONE);
            mRootLl.addView(listView);
        }

        adapter = new ProductListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void readIntentExtras(Intent intent) {
        productType = intent.getStringExtra("product_type");
        productSubType = intent.getStringExtra("product_type_sub");
        showType = intent.getBooleanExtra("show_type", true);
        couponId = intent.getStringExtra("coupon_id");
    }

     private void loadFromNetwork() {
         ApiSender.getInstance().searchProductColumnContent(new ProductSubjectCallback(this));
    }

    /**
     * A single callback instance, built from this activity, serves every getProductList request.
     */
    private NetCallback responseListener = new ProductListCallback(this);

    final void onRefreshComplete() {
        loading = false;
        listView.stopRefresh();
        listView.stopLoadMore();
        // Formats the current time as hour and minute, for example 14:05, for the list's refresh
        // time.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        listView.setRefreshTime(format.format(new Date()));
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page 1 unless a request is pending. onLoadMore requests
        // whatever page currently holds.
        if (loading)
            return;
        page = 1;
        requestProducts();
    }

    @Override
    public void onLoadMore() {
        requestProducts();
    }

    private void requestProducts() {
        if (!loading) {
            loading = true;
            // The blocking dialog appears only while the list is still empty. Later refreshes and
            // pages show no dialog.
            if (products.size() == 0)
                AppUtils.showLoadingDialog(this, getString(R.string.product_loading));
            if (page == 0) {
                listView.setPullLoadEnable(true);
            }
            // couponId is null for intents built by the type factories.
            ApiSender.getInstance().getProductList(productType, productSubType, productSort, page, pageSize, couponId, responseListener);

        }
    }
}
