/*
 * Shows one user's group ranking for an enterprise event as a header view above a pull-to-refresh
 * list of group rank rows. On creation it first binds any group data cached under the user id,
 * then asks the server for fresh data. A successful reply is cached, rebound and reported to
 * analytics. Pull-down repeats the group home page request, and pull-up asks for a rank page
 * through a separate callback object. A loading flag keeps one such request at a time and
 * finishLoading clears it, while like events from the bus add a like to the matching row.
 */
package com.brarilin.ui.enterprise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.EnterpriseGroupRankAdapter;
import com.brarilin.event.GroupIdEvent;
import com.brarilin.entity.enterprise.EnterPriseGroupEntity;
import com.brarilin.entity.enterprise.EnterPriseGroupRankEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.enterprise.GroupHeaderView;
import com.brarilin.ui.step.stepcounter.StepUtils;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnterpriseEventGroupFragment extends EnterpriseEventHostFragment implements NetCallback, XListView.XListViewListener {

    @Bind(R.id.mListView)
    XListView mListView;

    /**
     * All three are read from the fragment arguments in onCreateView; userId is also the cache key
     * for the group data.
     */
    private String userId;
    private String eventType;
    private String activityId;

    private EnterPriseGroupEntity groupEntity;
    /**
     * Takes the paged rank replies sent by requestMoreRanks, while group home page replies come
     * back to this fragment itself.
     */
    private NetCallback callback;

    EnterpriseGroupRankAdapter adapter;
    /**
     * Page number sent with each rank request; pull-down refresh resets it to 1.
     */
    int page = 1;
    private final int pageSize = 20;

    private GroupHeaderView headerView;

    /**
     * True while a refresh or rank request is running; finishLoading sets it back to false.
     */
    private boolean loading;

    /**
     * Backing list handed to the adapter; bindGroupData clears and refills it, and like events
     * edit its entries in place.
     */
    List<EnterPriseGroupRankEntity> rankList = new ArrayList<>();

    public EnterpriseEventGroupFragment() {
        // Built in the constructor so the callback exists before any rank request can be sent.
        callback = new EnterpriseEventGroupRankCallback(this);
    }

    /**
     * Arguments go in a Bundle so they survive the system recreating the fragment; onCreateView
     * reads them back under the same three keys.
     */
    public static EnterpriseEventGroupFragment newInstance(String userId, String type, String activityId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("type", type);
        args.putString("activity_id", activityId);
        EnterpriseEventGroupFragment fragment = new EnterpriseEventGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_enterprise_event_group, container, false);
        ButterKnife.bind(this, root);
        // Registered here and unregistered in onDestroyView, so bus events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        userId = getArguments().getString("user_id");
        eventType = getArguments().getString("type");
        activityId = getArguments().getString("activity_id");
        initViews();
        return root;

    }

    private void initViews() {
        // Both pull gestures are enabled here and routed to onRefresh and onLoadMore through this
        // fragment.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        headerView = new GroupHeaderView(getActivity());
        mListView.addHeaderView(headerView);

        adapter = new EnterpriseGroupRankAdapter(getActivity());
        adapter.setEventId(activityId);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached data is shown at once so the screen is not blank while the network request runs;
        // the request is sent either way.
        groupEntity = ConfigManager.getInstance().getEnterpriseGroup(userId);
        if (groupEntity != null) {

            bindGroupData();
        }

        requestGroupInfo();
    }

    private void bindGroupData() {
        // mListView is null after ButterKnife.unbind in onDestroyView, so a late reply does not
        // touch destroyed views.
        if (mListView == null) {
            return;
        }
        headerView.bindData(groupEntity, userId, eventType);
        mListView.setPullLoadEnable(true);
        if (groupEntity.getActivityInfo() != null) {
            adapter.setRankType(groupEntity.getActivityInfo().getSort_type());
            adapter.setPeriod(groupEntity.getActivityInfo().getEnterprise_id());
        }
        // Clears before adding, so each bind shows exactly the entity's rank list instead of
        // appending to the old one.
        rankList.clear();
        rankList.addAll(groupEntity.getGroupRankList());

        adapter.setGroups(rankList);
        adapter.notifyDataSetChanged();
    }


    private void requestGroupInfo() {
        ApiSender.getInstance().getActivityGroupHomePage(this);
    }

    @Override
    public void onSuccess(String response) {
        // Ends loading before parsing, so the flag and both pull indicators are reset even when
        // the reply is empty or unsuccessful.
        finishLoading(true);
        AppUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response)) {
            EnterPriseGroupEntity.EnterPriseGroupResult result = new Gson().fromJson(response, EnterPriseGroupEntity.EnterPriseGroupResult.class);
            // Only a successful result with a payload is cached and shown; otherwise whatever was
            // bound before stays on screen.
            if (result.isSuccess() && result.getJjk_result() != null) {
                ConfigManager.getInstance().saveEnterpriseGroup(userId, result.getJjk_result());
                this.groupEntity = result.getJjk_result();
                bindGroupData();

                // Falls back to an empty enterprise id when the reply has no activity info.
                String enterpriseId = "";
                if (groupEntity.getActivityInfo() != null) {
                    enterpriseId = groupEntity.getActivityInfo().getEnterprise_id();
                }
                AnalyticsUtils.trackActivityRank("group", StepUtils.getPedometerSource(), activityId, enterpriseId);

            }
        }
    }

    @Override
    public void onFailure(String response) {
        // Failure and network error end loading the same way and show the same network-exception
        // toast.
        finishLoading(true);
        AppUtils.showToastResource(getActivity(), R.string.usercenter_net_exception);
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        finishLoading(true);
        AppUtils.dismissLoadingDialog();
        AppUtils.showToastResource(getActivity(), R.string.usercenter_net_exception);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mListView, which bindGroupData and finishLoading check before touching
        // the list.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    private void requestMoreRanks() {
        // Ignored while another request is running; otherwise sends the current page with a page
        // size of 20 to the rank callback.
        if (!loading) {
            loading = true;
            ApiSender.getInstance().getGroupRankList(activityId, page, pageSize, callback);
        }
    }

    /**
     * 下拉刷新
     */

    @Override
    public void onRefresh() {
        // Resets the page to 1, but the refresh itself reloads the whole group home page rather
        // than one rank page.
        if (!loading) {
            loading = true;
            page = 1;
            requestGroupInfo();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        requestMoreRanks();
    }

    /**
     * Called on every reply; isSuccess only decides whether the refresh time is stamped, so a
     * reply at 9:05 pm shows 21:05.
     */
    void finishLoading(boolean isSuccess) {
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

    /**
     * The bus delivers this on the main thread. The first row whose group id matches ignoring case
     * gets one more like, for example 4 becomes 5, is marked liked with 1 and is redrawn; later
     * matches are left alone and an unknown id changes nothing.
     */
    public void onEventMainThread(GroupIdEvent event) {
        if (event != null) {
            for (int i = 0; i < rankList.size(); i++) {
                EnterPriseGroupRankEntity entity = rankList.get(i);
                if (entity.getGroupId().equalsIgnoreCase(event.groupId)) {
                    entity.setLikeCount(entity.getLikeCount() + 1);
                    entity.setIsLiked(1);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
