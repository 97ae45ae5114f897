/*
 * Shows a paged list of coupons fetched with ApiSender.getUsedCoupons in the shared coupon list
 * layout, with the exchange row hidden. loadData starts each request behind a loading flag that
 * allows one at a time. The reply comes back to this fragment's NetCallback methods, which fill
 * the coupons list, hand it to the adapter and clear the flag. The page counter is shared state:
 * setting it to 1 starts over, and each parsed reply advances it.
 */
package com.brarilin.ui.coupon;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 过期的优惠卷列表
 */
public class CouponPassDateListFragment extends CouponFragment implements NetCallback, XListView.XListViewListener {

    /**
     * Next page to request, starting at 1; at 1 or less the next successful reply replaces the
     * list instead of appending to it.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply shorter than this is taken as the last page and
     * turns load-more off.
     */
    private final int pageSize = 10;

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
     * True while a request is outstanding; loadData and onRefresh return early while it is set.
     */
    private boolean loading;

    private List<CouponEntity> coupons = new ArrayList<>();
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    public static CouponPassDateListFragment newInstance() {
        Bundle args = new Bundle();
        CouponPassDateListFragment fragment = new CouponPassDateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_can_use_list, container, false);
        ButterKnife.bind(this, rootView);
        showMessage(R.string.coupon_pass_date);

        setupListView();
        return rootView;
    }

    private void setupListView() {
        rlExchange.setVisibility(View.GONE);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        adapter = new CouponAdapter(getActivity(), coupons, 2);
        mListView.setAdapter(adapter);

        // The empty view is prepared here but only attached to the list once a reply or an error
        // leaves nothing to show.
        mEmptyView.showEmpty(EmptyView.EmptyType.Coupon);
        ((TextView)mEmptyView.findViewById(R.id.empty_tips)).setText("无过期优惠券");
    }

    @Override
    public void onResume() {
        adapter.notifyDataSetChanged();
        // Every resume restarts from page 1 and reloads, so coming back to the screen replaces the
        // list with fresh first-page data.
        page = 1;
        loadData();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showMessage(R.string.coupon_pass_date);
        if (!hidden) {
            page = 1;
            loadData();
        }
    }

    private void updateList() {
        adapter.setCoupons(coupons);
        adapter.notifyDataSetChanged();
        if (adapter == null || adapter.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mListView.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh during a load is ignored, so it cannot reset page under the running request
        // and make that reply clear the list.
        if (loading) {
            return;
        }
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    private void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        // The blocking loading dialog is shown only for the first fill, not while paging through a
        // list that already has coupons.
        if (coupons.size() == 0) {

            AppUtils.showLoadingDialog(getActivity(), getActivity().getString(R.string.coupon_loading));
        }

        if (page == 0) {
            mListView.setPullLoadEnable(true);
        }

        ApiSender.getInstance().getUsedCoupons(this, page, pageSize);
    }

    private void finishLoading() {
        loading = false;
        mListView.stopRefresh();
        mListView.stopLoadMore();

        // Stamps the pull header with the current time as hours and minutes, for example 14:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        mListView.setRefreshTime(dateFormat.format(new Date()));
    }

    @Override
    public void onSuccess(String strResult) {
        try {
            SystemClock.sleep(200);
            AppUtils.dismissLoadingDialog();
            // An empty body ends the load without advancing page, so the next attempt asks for the
            // same page again.
            if (TextUtils.isEmpty(strResult)) {
                finishLoading();

                mListView.setEmptyView(mEmptyView);
                return;
            }

            mListView.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            CouponEntity.CouponListResult result = gson.fromJson(strResult, CouponEntity.CouponListResult.class);

            // A reply that is null, unsuccessful or has no list keeps the existing coupons and
            // turns off load-more, but still falls through to advance page.
            if (result == null || !result.isSuccess() ||
                    result.getJjk_result() == null) {
                mListView.setPullLoadEnable(false);
                mListView.setEmptyView(mEmptyView);
            } else {
                if (page <= 1) {
                    coupons.clear();
                }

                // Example: with pageSize 10, a first reply of 10 coupons enables load-more and
                // page becomes 2; a second reply of 3 appends them, disables load-more and page
                // becomes 3.
                if (result.getJjk_result().size() < pageSize) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }

                coupons.addAll(result.getJjk_result());
            }

            updateList();

            page++;
            finishLoading();
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            if (mListView != null) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        }
    }

    @Override
    public void onFailure(String strResult) {
        try {
            AppUtils.dismissLoadingDialog();
            finishLoading();
            // The empty view is attached only when no coupons are loaded, so pages already shown
            // stay on screen after a failed load.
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

}
