/*
 * Shows a paged list of orders for the status filter given to newInstance, fetching pages of ten
 * through ApiSender with this fragment as the callback. The orders list is shared with the
 * adapter. loadOrders sends the request for the current page, and onSuccess appends the parsed
 * entries, clearing the list first when the page is 0. It then advances page and calls
 * finishLoading to clear the isLoading guard. Resume, un-hiding and pull-to-refresh restart from
 * page 0, while load-more continues from the current page. Failure and network-error callbacks
 * stop the spinners and show the empty view only when nothing is listed yet.
 */
package com.brarilin.ui.order;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.OrderListAdapter;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.EmptyView;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderListFragment extends HostFragment implements NetCallback, XListView.XListViewListener {

    /**
     * Zero-based index of the next page to request; reset to 0 for a reload and advanced by
     * onSuccess after any non-empty response.
     */
    private int page = 0;
    private final int pageSize = 10;

    private OrderListAdapter adapter;

    /**
     * Same list object the adapter is built with in onCreateView, so appending here and notifying
     * the adapter updates the rows.
     */
    ArrayList<ProductEntity.OrderEntities> orders = new ArrayList<ProductEntity.OrderEntities>();

    @Bind(R.id.lv_products)
    XListView mListView;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    private String statusFilter;

    /**
     * The filter is stored under the key that onCreateView reads back and is passed unchanged to
     * getOrderList.
     */
    public static OrderListFragment newInstance(String statusFilter) {

        Bundle args = new Bundle();
        args.putString("key_status_filter", statusFilter);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_order_list, container, false);

        ButterKnife.bind(this, view);

        // Registration is paired with the unregister in onDestroyView; the matching
        // onEventMainThread handler takes any event type.
        EventBus.getDefault().register(this);
        showMessageById(R.string.usercenter_my_order);

        statusFilter = getArguments().getString("key_status_filter");

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(this);
        // Kept hidden until the first non-empty response, or an error with nothing listed, makes
        // it visible.
        mListView.setVisibility(View.INVISIBLE);

        adapter = new OrderListAdapter(getActivity(), orders);
        mListView.setAdapter(adapter);

        page = 0;

        mEmptyView.showEmpty(EmptyView.EmptyType.Order);

        mListView.setOnItemClickListener(new OrderListItemClickListener(this));


        return view;
    }

    public void openOrderDetail(ProductEntity.OrderEntities orderEntities) {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderentity", orderEntities);
        orderDetailFragment.setArguments(bundle);
        dispatchTo(orderDetailFragment);
    }

    @Override
    public void onResume() {
        // Setting page to 0 before loadOrders makes onSuccess clear the current rows and replace
        // them with a fresh first page.
        adapter.notifyDataSetChanged();
        page = 0;
        loadOrders();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showMessageById(R.string.usercenter_my_order);

        if (!hidden) {
            page = 0;
            loadOrders();
        }
    }

    public void onEventMainThread(Object object) {

    }

    private void updateAdapter() {
        adapter.setOrders(orders);
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives while a request is in flight is dropped rather than resetting
        // page under the pending response.
        if (isLoading) {
            return;
        }
        page = 0;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // Requests the current value of page; concurrent calls are filtered by the isLoading check
        // inside loadOrders.
        loadOrders();
    }

    private boolean isLoading;

    /**
     * Only one request runs at a time: isLoading stays true until finishLoading or the catch block
     * in onSuccess clears it.
     */
    private void loadOrders() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The blocking dialog appears only when nothing is listed yet, so later pages load behind
        // the list's own footer instead.
        if (orders.size() == 0) {
            AppUtils.showLoadingDialog(getActivity(), getActivity().getString(R.string.no_cancer_get_details));
        }
        // A short page earlier may have turned load-more off, so a reload from the first page
        // turns it back on.
        if (page == 0) {
            mListView.setPullLoadEnable(true);
        }
        ApiSender.getInstance().getOrderList(page, pageSize, statusFilter, this);
    }


    /**
     * 停止下拉、上拉更新
     */
    private void finishLoading() {
        // Clearing the flag here is what lets the next loadOrders call go through, so every
        // response path must reach this method.
        isLoading = false;
        mListView.stopRefresh();
        mListView.stopLoadMore();
        // The last refresh time is shown as hours and minutes of the device clock.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        mListView.setRefreshTime(df.format(new Date()));
    }

    @Override
    public void onSuccess(String response) {
        try {
            SystemClock.sleep(200);
            AppUtils.dismissLoadingDialog();

            // An empty body leaves page unchanged, so the next load asks for the same page again.
            if (TextUtils.isEmpty(response)) {
                finishLoading();
                mListView.setEmptyView(mEmptyView);


            } else {
                mListView.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                ProductEntity.OrderEntitiesListResult result = gson.fromJson(response, ProductEntity.OrderEntitiesListResult.class);
                // An unparsable or unsuccessful result turns load-more off, but page is still
                // advanced below.
                if (result == null || !result.isSuccess() || result.getJjk_result() == null) {
                    mListView.setPullLoadEnable(false);
                    mListView.setEmptyView(mEmptyView);

                } else {

                    // Page 0 replaces the whole list; later pages append to it.
                    if (page == 0) {
                        orders.clear();
                    }

                    // Fewer rows than pageSize means the server has no more, e.g. 7 rows on a page
                    // of 10 disables pull-to-load.
                    if (result.getJjk_result().size() < pageSize) {
                        mListView.setPullLoadEnable(false);

                    }
                    for (int i = 0; i < result.getJjk_result().size(); i++) {
                        ProductEntity.OrderEntities orderEntities = result.getJjk_result().get(i);
                        // Null entries are skipped, so the list may grow by fewer rows than the
                        // server returned.
                        if (orderEntities != null) {
                            orders.add(orderEntities);
                        }
                    }

                }
                updateAdapter();
                adapter.notifyDataSetChanged();
                page++;
                finishLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Cleared directly because finishLoading is skipped when the views are already
            // unbound; without it every later load would be blocked.
            isLoading = false;
            if (mListView != null) {
                finishLoading();
            }
        }

    }

    @Override
    public void onFailure(String content) {
        try {
            AppUtils.dismissLoadingDialog();
            finishLoading();
            // Rows already shown stay visible on failure; the empty view is attached only when
            // there is nothing to show.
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
            // Handled the same way as onFailure: spinners stopped, guard cleared, empty view only
            // for an empty list, and a failure toast.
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
        // Unbinding nulls the bound views, which is why the catch in onSuccess checks mListView
        // before calling finishLoading.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
