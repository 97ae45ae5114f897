/*
 * Shows one user's personal ranking for an enterprise event: a header with the user's data above a
 * pull-to-refresh list of member rank rows that can be liked. It binds data cached under the user
 * id first, then requests fresh activity info. A successful reply is cached, rebound if the view
 * still exists and reported to analytics. Pull-down repeats that request and pull-up asks for a
 * rank page through a separate callback object, with a loading flag allowing one at a time. Bus
 * events can close the host activity, start a reload or add a like to a row.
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
import com.brarilin.adapter.EnterpriseRankAdapter;
import com.brarilin.event.RefreshEvent;
import com.brarilin.event.UserLikeEvent;
import com.brarilin.entity.enterprise.EnterPriseEntity;
import com.brarilin.entity.enterprise.EnterPriseRankEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.customviews.enterprise.PersonalHeaderView;
import com.brarilin.ui.step.stepcounter.StepUtils;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnterpriseEventPersonalFragment extends EnterpriseEventHostFragment implements NetCallback, XListView.XListViewListener {

    @Bind(R.id.mListView)
    XListView mListView;

    private String userId;
    private String eventType;
    private String activityId;

    /**
     * Latest personal data, taken from the cache or the last successful reply; bindData reads it.
     */
    private EnterPriseEntity personalEntity;
    /**
     * Takes paged rank replies from requestMoreRanks, while activity info replies come to this
     * fragment itself.
     */
    private NetCallback callback;

    EnterpriseRankAdapter adapter;


    /**
     * Sent as the page number with rank requests; pull-down resets it to 1.
     */
    int page = 1;
    private final int pageSize = 20;

    private PersonalHeaderView headerView;

    /**
     * True while a refresh or rank request is running; finishLoading clears it.
     */
    private boolean loading;

    /**
     * Backing list given to the adapter; bindData replaces its contents and like events change
     * entries in place.
     */
    List<EnterPriseRankEntity> rankList = new ArrayList<>();

    public EnterpriseEventPersonalFragment() {
        // Built in the constructor so it is ready before the first rank request.
        callback = new EnterpriseEventPersonalRankCallback(this);
    }

    /**
     * The Bundle keeps the arguments across system recreation; onCreateView reads the same three
     * keys.
     */
    public static EnterpriseEventPersonalFragment newInstance(String userId, String type, String activityId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("type", type);
        args.putString("activity_id", activityId);
        EnterpriseEventPersonalFragment fragment = new EnterpriseEventPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_enterprise_event_personal, container, false);
        ButterKnife.bind(this, root);
        // Paired with the unregister in onDestroyView, so refresh and like events arrive only
        // while the view is bound.
        EventBus.getDefault().register(this);
        userId = getArguments().getString("user_id");
        eventType = getArguments().getString("type");
        activityId = getArguments().getString("activity_id");
        initViews();
        return root;
    }

    private void initViews() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);

        headerView = new PersonalHeaderView(getActivity());
        mListView.addHeaderView(headerView);

        // The adapter gets the activity id up front and a like listener that holds this fragment.
        adapter = new EnterpriseRankAdapter(getActivity(), activityId);
        adapter.setListener(new EnterpriseEventPersonalLikeListener(this));
        mListView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached data is bound first so the screen fills at once; the network request is sent
        // whether or not a cache entry exists.
        personalEntity = ConfigManager.getInstance().getEnterprise(userId);
        if (personalEntity != null) {
            bindData();
        }
        requestPersonalInfo();
    }


    private void bindData() {
        // Uses headerView and mListView directly, so the view must be bound; onSuccess checks
        // mListView before calling this.
        headerView.bindData(personalEntity, userId, eventType);
        mListView.setPullLoadEnable(true);
        if (personalEntity.getActivityData() != null) {
            adapter.setPeriod(personalEntity.getActivityData().getEnterpriseId());
        }
        // Clears before adding, so the rows are exactly the entity's rank list.
        rankList.clear();
        rankList.addAll(personalEntity.getRankInfoData());
        adapter.setItems(rankList);
        adapter.notifyDataSetChanged();
    }

    private void requestPersonalInfo() {
        ApiSender.getInstance().getActivityInfo(userId, this);
    }

    @Override
    public void onSuccess(String response) {
        // Loading ends before parsing, so the flag and pull indicators reset even for an empty or
        // failed reply.
        finishLoading(true);
        if (!TextUtils.isEmpty(response)) {
            EnterPriseEntity.EnterPriseResult result = new Gson().fromJson(response, EnterPriseEntity.EnterPriseResult.class);
            if (result.isSuccess() && result.getJjk_result() != null) {
                ConfigManager.getInstance().saveEnterprise(userId, result.getJjk_result());
                this.personalEntity = result.getJjk_result();
                // After onDestroyView the reply is still cached and tracked but not bound.
                if (mListView != null) {
                    bindData();
                }
                // An empty enterprise id is tracked when the reply has no activity data.
                String enterpriseId = "";
                if (personalEntity.getActivityData() != null) {
                    enterpriseId = personalEntity.getActivityData().getEnterpriseId();
                }
                AnalyticsUtils.trackActivityRank("personal", StepUtils.getPedometerSource(), activityId, enterpriseId);
            }
        }
    }

    @Override
    public void onFailure(String response) {
        // Both failure paths show the network-exception toast and end loading; only the order of
        // the two steps differs.
        AppUtils.showToastResource(getActivity(), R.string.usercenter_net_exception);
        finishLoading(true);

    }

    @Override
    public void onNetworkError() {
        finishLoading(true);
        AppUtils.showToastResource(getActivity(), R.string.usercenter_net_exception);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mListView, which onSuccess and finishLoading check before using the
        // list.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            // Type 2 finishes the host activity, type 1 re-requests the activity info without
            // touching the loading flag, and any other type is ignored.
            if (2 == event.type) {
                getActivity().finish();
            } else if (1 == event.type) {
                requestPersonalInfo();
            }
        }
    }

    public void onEventMainThread(UserLikeEvent event) {
        if (event != null) {
            // Finds the first row whose user id matches ignoring case, raises its like count by
            // one, for example 7 to 8, marks it liked with 1 and redraws; any later match is left
            // alone and an unknown id changes nothing.
            for (int i = 0; i < rankList.size(); i++) {
                EnterPriseRankEntity entity = rankList.get(i);
                if (entity.getUserId().equalsIgnoreCase(event.userId)) {
                    entity.setLikeCount(entity.getLikeCount() + 1);
                    entity.setIsLiked(1);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private void requestMoreRanks() {
        // Skipped while another request is running; otherwise asks for the current page with 20
        // rows through the rank callback.
        if (!loading) {
            loading = true;
            ApiSender.getInstance().getRankDetail(userId, activityId, page, pageSize, callback);
        }
    }

    /**
     * 下拉刷新
     */

    @Override
    public void onRefresh() {
        // Resets the page to 1 and reloads the full activity info instead of a single rank page.
        if (!loading) {
            loading = true;
            page = 1;
            requestPersonalInfo();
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
     * Runs on every reply; isSuccess only decides whether the HH:mm refresh time is stamped, and
     * every caller shown passes true.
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

}
