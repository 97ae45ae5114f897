/*
 * Shows a full-screen, paged ranking of the groups in one enterprise event, titled by its sort
 * type. onCreate reads the activity id and sort type from the intent, sets up the list and
 * requests the first page at once. On each successful reply the list is cleared if it was page 1,
 * the rows are appended, load more is enabled or disabled by the row count, and the page advances.
 * A loading flag keeps one request in flight and finishLoading clears it on every reply.
 */
package com.brarilin.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.GroupTotalRankAdapter;
import com.brarilin.entity.enterprise.EnterPriseGroupRankEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnterpriseEventGroupRankActivity extends BaseActivity implements XListView.XListViewListener {

    @Bind(R.id.lv_products)
    XListView mListView;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;

    private String activityId;
    private String sortType;

    private GroupTotalRankAdapter adapter;

    /**
     * Next page to request; it starts at 0, but onRefresh sets it to 1 before the first request.
     */
    private int page = 0;
    private final int pageSize = 10;

    private boolean loading;

    private List<EnterPriseGroupRankEntity> rankList = new ArrayList<>();

    /**
     * The extra keys must match the ones onCreate reads back.
     */
    public static Intent newIntent(Context context, String activityId, String type) {
        Intent intent = new Intent(context, EnterpriseEventGroupRankActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("sort_type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        activityId = getIntent().getStringExtra("activityId");
        sortType = getIntent().getStringExtra("sort_type");
        initViews();
        onRefresh();
        AppUtils.showLoadingDialog(this, "");

    }


    private void initViews() {

        // Sort type "2" picks the average-rank title; any other value, null included, picks the
        // total title.
        if ("2".equalsIgnoreCase(sortType)) {
            tvTopviewTitle.setText(getResources().getString(R.string.enterprise_group_rank_average));

        } else {
            tvTopviewTitle.setText(getResources().getString(R.string.enterprise_group_rank_total));
        }
        // Load more stays off until a full page arrives in onSuccess.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(this);

        adapter = new GroupTotalRankAdapter(this, sortType);
        mListView.setAdapter(adapter);
        page = 0;

        // The empty view is shown once at setup, and nothing in this class hides it later.
        mEmptyView.showEmpty(EmptyView.EmptyType.Order);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

    }


    private void requestRank() {

        if (!loading) {
            loading = true;
            // Passes this activity as the reply target, so onSuccess, onFailure and onNetworkError
            // below get the result.
            ApiSender.getInstance().getGroupAverageStepRank(activityId, page, pageSize, this);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // If a request is already running, the refresh is ignored and its indicator stops when that
        // running response arrives.
        if (!loading) {
            page = 1;
        }
        requestRank();

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        requestRank();

    }

    @Override
    public void onSuccess(String response) {
        finishLoading(true);

        if (!TextUtils.isEmpty(response) && mListView != null) {
            EnterPriseGroupRankEntity.EnterPriseGroupRankResult result = new Gson().fromJson(response, EnterPriseGroupRankEntity.EnterPriseGroupRankResult.class);
            if (result.isSuccess() && result.getJjk_result() != null) {

                // Page 1 means a refresh, so old rows are dropped before the new ones are added.
                if (page == 1) {
                    rankList.clear();
                }

                // A short page marks the end: with a page size of 10, a reply of 10 rows keeps
                // load more on, and 7 rows turn it off.
                if (result.getJjk_result().size() < pageSize) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }


                rankList.addAll(result.getJjk_result());
                adapter.setRankItems(rankList);
                adapter.notifyDataSetChanged();
                // The page advances only after a successful parse, so a failed page is requested
                // again on the next load.
                page++;

            }
        }
    }

    @Override
    public void onFailure(String response) {
        // Failures end loading with no toast and leave the list and page unchanged.
        finishLoading(true);

    }

    @Override
    public void onNetworkError() {
        finishLoading(true);
    }

    /**
     * isSuccess only controls the HH:mm refresh time; every caller here passes true.
     */
    private void finishLoading(boolean isSuccess) {
        AppUtils.dismissLoadingDialog();
        loading = false;
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            if (isSuccess) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                mListView.setRefreshTime(format.format(new Date()));
            }
        }
    }


}
