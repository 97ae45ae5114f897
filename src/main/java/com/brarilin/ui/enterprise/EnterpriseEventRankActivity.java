/*
 * Shows a full-screen, paged list of member step ranks within one group of an enterprise event,
 * titled with the group name. onCreate reads the group id, activity id, group name and enterprise
 * id from the intent, builds the list with a like-enabled adapter and requests page 1 at once. On
 * each successful reply the list is cleared if it was page 1, the rows are appended, load more is
 * turned on only after a full page, and the page advances. A loading flag keeps one request in
 * flight; finishLoading clears it and stops the list indicators on every reply.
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
import com.brarilin.adapter.EnterpriseRankAdapter;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnterpriseEventRankActivity extends BaseActivity implements XListView.XListViewListener {

    @Bind(R.id.lv_products)
    XListView mListView;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;

    private String groupId;
    private String activityId;
    private String groupName;
    private String enterpriseId;

    private EnterpriseRankAdapter adapter;

    /**
     * Next page to request; it starts at 1, and initViews and onRefresh reset it to 1.
     */
    private int page = 1;
    private final int pageSize = 10;

    private boolean loading;

    List<EnterPriseRankEntity> rankList = new ArrayList<>();


    /**
     * The values are stored under named keys, so their parameter order matters only to callers;
     * onCreate reads back the same keys.
     */
    public static Intent newIntent(Context context, String activityId, String groupId, String groupName, String enterpriseId) {
        Intent intent = new Intent(context, EnterpriseEventRankActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("enterpriseId", enterpriseId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("groupId");
        activityId = getIntent().getStringExtra("activityId");
        groupName = getIntent().getStringExtra("groupName");
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        initViews();
        onRefresh();
        AppUtils.showLoadingDialog(this, "");

    }


    private void initViews() {

        // The title is the group name followed by a fixed suffix; a null name is shown as the text
        // null by string concatenation.
        tvTopviewTitle.setText(groupName + "今日步数排行榜");
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(this);

        // The adapter also gets the enterprise id and a like listener that holds this activity.
        adapter = new EnterpriseRankAdapter(this, activityId, enterpriseId);
        adapter.setListener(new EnterpriseEventRankLikeListener(this));
        mListView.setAdapter(adapter);
        page = 1;

        mEmptyView.showEmpty(EmptyView.EmptyType.Order);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

    }

    /**
     * Passes this activity as the reply target and does nothing while a request is already
     * running.
     */
    private void requestRank() {

        if (!loading) {
            loading = true;
            ApiSender.getInstance().getGroupMemberRank(activityId, groupId, page, pageSize, this);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // If a request is already running, the refresh is dropped and the page is kept.
        if (loading) {
            // Stops the pull indicator right away, since this refresh sends no request whose reply
            // would stop it.
            mListView.stopRefresh();
            return;
        }
        page = 1;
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
            EnterPriseRankEntity.EnterPriseRankResult result = new Gson().fromJson(response, EnterPriseRankEntity.EnterPriseRankResult.class);
            if (result.isSuccess() && result.getJjk_result() != null) {

                // Page 1 means a fresh load, so earlier rows are dropped before appending.
                if (page == 1) {
                    rankList.clear();
                }

                // With a page size of 10, a reply of 10 rows enables load more and a reply of 4
                // rows disables it as the last page.
                if (result.getJjk_result().size() < pageSize) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }

                rankList.addAll(result.getJjk_result());
                adapter.setItems(rankList);
                adapter.notifyDataSetChanged();
                // Advances only after a successful parse, so a failed page is requested again on
                // the next load.
                page++;
            }
        }
    }

    @Override
    public void onFailure(String response) {
        // Failure and network error only end loading; no toast is shown and the list and page stay
        // as they were.
        finishLoading(true);
    }

    @Override
    public void onNetworkError() {
        finishLoading(true);
    }

    /**
     * isSuccess only gates the HH:mm refresh time; the callers here always pass true.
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
