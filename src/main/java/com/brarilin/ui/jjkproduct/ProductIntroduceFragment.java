/*
 * Shows a product's introduction page in a JJKWebView and handles buying, adding to cart, sharing
 * and calling service for that product. onCreateView takes the product from the hosting
 * JJKProductActivity, shows the cart icon in the parent layout, registers on EventBus and starts a
 * ProductDataLoader with this fragment as listener. onActivityCreated then loads the product's URL
 * with a serialized LocationEntity as the sdata parameter. When the loader reports data it is
 * stopped, the data is stored and an empty message goes to the ProductLocationHandler. buy_product
 * web button events switch the buy button between enabled and disabled.
 */
package com.brarilin.ui.jjkproduct;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.data.ProductData;
import com.brarilin.data.ProductDataListener;
import com.brarilin.data.ProductDataLoader;
import com.brarilin.entity.LocationEntity;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.health.ReqHealthSaleItem;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ShareHelper;
import com.brarilin.ui.js.JJKJsParams;
import com.brarilin.ui.js.JJKWebButtonEvent;
import com.brarilin.ui.js.JJKWebView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductIntroduceFragment extends BaseProductFragment implements ProductDataListener {

    String className2 = getClass().getCanonicalName();

    @Bind(R.id.wv_introduce)
    protected JJKWebView mWebView;
    @Bind(R.id.tv_introduce_buy)
    protected TextView tvIntroduceBuy;
    @Bind(R.id.spinner)
    FrameLayout spinner;

    private ImageView cartIcon;
    private String productId;

    ProductEntity.ProductListEntity product;

    /**
     * Starts at 1 and is replaced by the key_source argument. It is then sent with the analytics,
     * add-to-cart and buy requests.
     */
    private int source = 1;
    private Handler handler = new ProductLocationHandler(this);
    private ProductDataLoader dataLoader;
    ProductData productData;

    /**
     * Stores source under key_source so onCreateView can read it back. A fragment made without
     * this factory keeps source 1.
     */
    public static ProductIntroduceFragment newInstance(int source) {

        ProductIntroduceFragment fragment = new ProductIntroduceFragment();
        Bundle args = new Bundle();
        args.putInt("key_source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_introduce, container, false);
        ButterKnife.bind(this, view);
        // The cart icon sits in the container's parent view, outside this fragment's layout, so
        // container must be non-null and its parent must hold R.id.iv_cart.
        cartIcon = (ImageView) ((View)container.getParent()).findViewById(R.id.iv_cart);
        cartIcon.setVisibility(View.VISIBLE);
        cartIcon.setOnClickListener(new ViewCartClickListener(this));

        if (getArguments() != null) {
            source = getArguments().getInt("key_source", 1);
        }
        setEmpty(false);
        setError(true);
        setLoading(false);
        pushTitle();
        EventBus.getDefault().register(this);
        // product, productId and the title are set only when the host is a JJKProductActivity.
        // Otherwise product stays null and onActivityCreated loads no page.
        if (getActivity() instanceof JJKProductActivity) {
            product = ((JJKProductActivity) getActivity()).getProduct();
            tvIntroduceBuy.setVisibility(View.GONE);
            /** 没有优惠券时才显示购买按钮 */
            if (product.getCouponList() == null || product.getCouponList().size() == 0) {
                tvIntroduceBuy.setVisibility(View.VISIBLE);
            }

            productId = product.getId();
            setTitle(product.getName());
            // Prices are divided by 100f before being turned into strings, so a price of 12345 is
            // reported as "123.45".
            com.brarilin.middleware.utils.analytics.AnalyticsUtils.trackViewProduct(product.getId(), product.getName(),
                    product.getPrice() / 100f + "", product.getOriginPrice() / 100f + "", source + "");
        }
        markCurrent();
        return view;
    }

    /**
     * The ProductDataLoader singleton is fetched and initialised with the application context only
     * on first use, then started with this fragment as listener. A later call reuses the loader
     * without calling init again.
     */
    private void markCurrent() {
        if (dataLoader == null) {
            dataLoader = ProductDataLoader.getInstance();
            dataLoader.init(JJKApplication.getAppContext());
        }
        dataLoader.start(this);
    }

    @Override public void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // dataLoader is non-null only if markCurrent ran, so stop is called only for a loader this
        // fragment started.
        if (dataLoader != null) {
            dataLoader.stop();
        }
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(JJKWebButtonEvent event) {
        // Only buy_product events change the button: checked "1" enables it and any other value
        // disables it. The null check covers events that arrive after unbind.
        if ("buy_product".equals(
                event.type) && tvIntroduceBuy != null) {
            tvIntroduceBuy.setEnabled("1".equals(
                    event.checked));
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView.setWebChromeClient(new ProductIntroduceChromeClient(this));
        // The page loads only for a product with a non-empty URL, and the params are set on the
        // web view before loadUrl runs.
        if (product != null && !TextUtils.isEmpty(product.getUrl())) {
            final JJKJsParams params = new JJKJsParams();
            final String sData = new Gson().toJson(new LocationEntity("-1",
                    "-1"));

            params.sdata = sData;
            mWebView.setParams(params);
            mWebView.loadUrl(product.getUrl());
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Showing or hiding the fragment shows or hides the cart icon with it, because that icon lives
     * outside this fragment's view.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setEmpty(false);
        setError(true);
        if (hidden) {
            cartIcon.setVisibility(View.GONE);
        } else {
            cartIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_introduce_shoppingcart)
    public void onAddCartClick() {
        AnalyticsUtils.onEventKeyValue(getActivity(), "product_detail", "action", "product_" + product.getId() + "_addcart");
        // Adds one unit with action "add" and the current source, and the response goes to
        // ShopCartAddCallback.
        ApiSender.getInstance().addCartItem(productId, "1", "add", source, new ShopCartAddCallback(this));
    }

    @OnClick(R.id.tv_introduce_buy)
    protected void onBuyClick() {
        // Nothing happens unless isActive() is true. Otherwise a single-item list with quantity
        // "1" is sent through addCartItems, after the loading dialog is shown.
        if (isActive()) {
            List<ReqHealthSaleItem> items = new ArrayList<>();
            ReqHealthSaleItem req = new ReqHealthSaleItem();
            req.productId = product.getId();
            req.productNum = "1";
            req.source = source;
            items.add(req);
            AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
            ApiSender.getInstance().addCartItems(items, new ShopCartBuyCallback(this));
        }
    }

    @OnClick(R.id.ll_share)
    public void onClickShare() {
        AnalyticsUtils.onEventKeyValue(getActivity(), "product_detail", "action", "product_" + product.getId() + "_share");
        ShareHelper.shareProduct(getActivity(), product.getId());
    }

    @OnClick(R.id.ll_dial)
    public void onClickDial() {
        AnalyticsUtils.onEventKeyValue(getActivity(), "product_detail", "action", "product_" + product.getId() + "_service");
        AppUtils.showMedicalRecordServiceCall(getActivity());
    }

    private void pushTitle() {
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onProductDataLoaded(ProductData data) {
        // The loader is stopped after its first result, and productData is assigned before message
        // 0 is sent, so the handler can read it when the message arrives.
        dataLoader.stop();
        productData = data;
        handler.sendEmptyMessage(0);
    }
}
