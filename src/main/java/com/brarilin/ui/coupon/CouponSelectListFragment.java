/*
 * Lets the user pick one coupon, or none, and return it to the hosting activity. The two factory
 * methods set a mode string in the arguments. Order mode carries a pay amount and the current
 * coupon and fetches coupons with ApiSender.getCouponUsage. Shop-cart mode carries a
 * ShopCartWrapEntity whose own coupon list and selection are shown without any request. Row taps
 * toggle selectedCoupon and push it to the adapter; confirm writes it into the result intent and
 * finishes the activity.
 */
package com.brarilin.ui.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponSelectListFragment extends CouponFragment implements AdapterView.OnItemClickListener, NetCallback, XListView.XListViewListener {
    public static CouponSelectListFragment newOrderInstance(String payPrice, CouponEntity selectedCoupon) {
        return createInstance("use_coupon_order", selectedCoupon, null, payPrice);
    }

    public static CouponSelectListFragment newShopCartInstance(ShopCartWrapEntity shopCartWrap) {
        return createInstance("use_coupon_shopcat", null, shopCartWrap, null);
    }

    /**
     * Both modes put all four argument keys, and the keys a mode does not use are stored as null.
     */
    private static CouponSelectListFragment createInstance(String openIntent, CouponEntity selectedCoupon, ShopCartWrapEntity shopCartWrap, String payPrice) {

        Bundle args = new Bundle();
        CouponSelectListFragment fragment = new CouponSelectListFragment();
        args.putString("open_intent", openIntent);
        args.putString("order_money", payPrice);
        args.putSerializable("shop_cart_wrap_entity", shopCartWrap);
        args.putSerializable("coupon_select", selectedCoupon);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mode string from the arguments; it decides where coupons come from, whether loads happen and
     * what confirm returns.
     */
    private String openIntent;
    private String orderMoney;
    private ShopCartWrapEntity shopCartWrap;
    /**
     * Current choice, or null for no coupon; it starts from the arguments and is changed by row
     * taps.
     */
    private CouponEntity selectedCoupon;

    @Bind(R.id.rl_exchange)
    RelativeLayout rlExchange;
    @Bind(R.id.et_coupon_exchage)
    EditText mEtExchange;
    @Bind(R.id.tv_coupon_exchage)
    TextView mTvExchange;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    @Bind(R.id.lv_coupon_list)
    protected XListView mListView;

    private CouponAdapter adapter;

    /**
     * page is not sent with the request; it only decides whether a reply replaces the list (page 1
     * or less) or appends to it.
     */
    private int page = 1;
    /**
     * A reply with at least this many coupons enables pull-to-load-more, and fewer disables it.
     */
    private final int pageSize = 50;

    private boolean loading;

    /**
     * In shop-cart mode readArguments replaces this list with the wrapper's couponList object, so
     * the adapter shows that same list.
     */
    private List<CouponEntity> coupons = new ArrayList<>();
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    public CouponSelectListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_can_use_list, container, false);
        ButterKnife.bind(this, rootView);
        showMessage(R.string.coupon_select);

        readArguments(getArguments());

        setupListView();
        return rootView;
    }

    private void readArguments(Bundle args) {
        openIntent = args.getString("open_intent");
        if ("use_coupon_order".equals(openIntent)) {
            this.selectedCoupon = (CouponEntity) args.getSerializable("coupon_select");
            orderMoney = args.getString("order_money");
        } else if ("use_coupon_shopcat".equals(openIntent)) {
            shopCartWrap = (ShopCartWrapEntity) args.getSerializable("shop_cart_wrap_entity");
            // Without a wrapper the empty default list and a null selection remain.
            if (shopCartWrap != null) {
                this.selectedCoupon = shopCartWrap.selectedCoupon;
                this.coupons = shopCartWrap.couponList;
            }
        }
    }

    private void setupListView() {
        rlExchange.setVisibility(View.GONE);
        mListView.setPullLoadEnable(false);
        // Both pull gestures start disabled; only an order-mode reply of pageSize or more coupons
        // turns load-more on.
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);

        adapter = new CouponAdapter(getActivity(), coupons, true);
        adapter.setSelectedCoupon(selectedCoupon);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mListView.setOnItemClickListener(this);

        mEmptyView.showEmpty(EmptyView.EmptyType.Coupon);
        ((TextView)mEmptyView.findViewById(R.id.empty_tips)).setText("无可用优惠券");

        updateConfirmButton();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first order-mode fetch starts here, before the superclass call; in shop-cart mode
        // loadCoupons does nothing.
        loadCoupons();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showMessage(R.string.coupon_select);
        // In order mode, showing the fragment again resets page so the fetched coupons replace the
        // current list.
        if (!hidden) {
            page = 1;
            loadCoupons();
        }
    }

    private void updateList() {
        adapter.setCoupons(coupons);
        if (adapter == null || adapter.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        loadCoupons();
    }

    private void loadCoupons() {
        // Only order mode loads, and only one request at a time; the dialog appears only while the
        // list is still empty.
        if ("use_coupon_order".equals(openIntent) && !loading) {
            loading = true;
            if (coupons.size() == 0) {
                AppUtils.showLoadingDialog(getActivity(), getActivity().getString(R.string.coupon_loading));
            }

            // The request sends only the order amount; the reply comes back to this fragment's
            // onSuccess, onFailure or onNetworkError.
            ApiSender.getInstance().getCouponUsage(orderMoney, this);
        }
    }

    private void finishLoading() {
        loading = false;
        mListView.stopRefresh();
        mListView.stopLoadMore();

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        mListView.setRefreshTime(dateFormat.format(new Date()));
    }

    @Override
    public void onSuccess(String strResult) {
        try {
            SystemClock.sleep(200);
            AppUtils.dismissLoadingDialog();
            if (TextUtils.isEmpty(strResult)) {
                finishLoading();
                mListView.setEmptyView(mEmptyView);
                return;
            }

            mListView.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            CouponEntity.CouponListResult result = gson.fromJson(strResult, CouponEntity.CouponListResult.class);

            // A null, unsuccessful or list-less reply keeps the current coupons and disables
            // load-more, but still advances page.
            if (result == null || !result.isSuccess() ||
                    result.getJjk_result() == null) {
                mListView.setPullLoadEnable(false);
                mListView.setEmptyView(mEmptyView);
            } else {
                if (page <= 1) {
                    coupons.clear();
                }

                // Example: a reply of 12 coupons on page 1 replaces the list, keeps load-more off
                // because 12 is below 50, and page becomes 2.
                if (result.getJjk_result().size() < pageSize) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }

                coupons.addAll(result.getJjk_result());
            }

            updateList();
            updateConfirmButton();
            adapter.notifyDataSetChanged();

            page++;
            finishLoading();
        } catch (Exception e) {
            // Errors only clear the loading flag; the pull animations and page are left as they
            // were.
            loading = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String strResult) {
        try {
            AppUtils.dismissLoadingDialog();
            finishLoading();
            // The empty view is attached only when nothing is loaded, so earlier results stay
            // visible after a failed reload.
            if (adapter == null || adapter.isEmpty()) {

                mListView.setVisibility(View.VISIBLE);
                mListView.setEmptyView(mEmptyView);
            }
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkError() {
        try {
            AppUtils.dismissLoadingDialog();
            finishLoading();
            if (adapter == null || adapter.isEmpty()) {

                mListView.setVisibility(View.VISIBLE);
                mListView.setEmptyView(mEmptyView);
            }
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Confirm is offered only while at least one coupon is listed; with none, or with a null list,
     * it is hidden.
     */
    private void updateConfirmButton() {
        if (adapter != null && coupons != null && coupons.size() > 0) {
            mTvConfirm.setVisibility(View.VISIBLE);
        } else {
            mTvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header; tapping the selected coupon again deselects it
        if (position > 0) {
            // Rows map to coupons at position - 1; for example position 3 picks coupons.get(2),
            // which is deselected if its id equals selectedCoupon's id and chosen otherwise.
            for (int i = 0; i < coupons.size(); i++) {
                if (position - 1 == i) {
                    if (selectedCoupon != null &&
                            selectedCoupon.getId().equals(coupons.get(i).getId())) {
                        selectedCoupon = null;
                    } else {
                        selectedCoupon = coupons.get(i);
                    }
                }
            }
        }

        // The adapter is updated on every tap, including a tap on the header that leaves the
        // choice unchanged.
        adapter.setSelectedCoupon(selectedCoupon);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        Intent data = new Intent();
        if ("use_coupon_order".equals(openIntent)) {
            // Order mode puts the selected coupon, possibly null, under the key order_money.
            data.putExtra("order_money", selectedCoupon);
        } else if ("use_coupon_shopcat".equals(openIntent)) {
            // Shop-cart mode stores the choice back into the same wrapper object and returns that
            // wrapper.
            shopCartWrap.selectedCoupon = selectedCoupon;
            data.putExtra("shop_cart_wrap_entity", shopCartWrap);
        }

        // The result is RESULT_OK even with no coupon selected, so the caller receives a
        // deselection as a normal confirm.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
