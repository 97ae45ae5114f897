/*
 * Lists check units near a given longitude and latitude, optionally limited to a city, in a
 * pull-to-refresh list loaded page by page. onRefresh resets to page 1 and onLoadMore requests the
 * current page. Both go through requestUnits, whose isLoading flag lets only one request run at a
 * time. The activity is its own network callback: a parsed success clears the list on page 1,
 * appends results, enables load-more only after a full page and advances page. All three callbacks
 * clear isLoading through finishLoading.
 */
package com.brarilin.ui.jjkproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.CheckUnitAdapter;
import com.brarilin.entity.CheckUnitEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.customviews.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UnitListActivity extends BaseActivity implements NetCallback, XListView.XListViewListener {
    @Bind(R.id.lv_products)
    XListView mListView;
    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    private static final String KEY_INTENT_LONGITUDE = "longitude";
    private static final String KEY_INTENT_LATITUDE = "latitude";
    private static final String KEY_INTENT_CITYID = "cityId";

    private CheckUnitAdapter adapter;
    private int page = 0;
    /**
     * A page returning fewer than this many results disables load-more.
     */
    private final int pageSize = 10;
    private String longitude, latitude, cityId;

    private List<CheckUnitEntity> resultList = new ArrayList<>();

    private boolean isLoading;

    public static Intent newIntentWithCity(Context from, String longitude, String latitude, String cityId) {
        Intent intent = new Intent(from, UnitListActivity.class);
        intent.putExtra(KEY_INTENT_LONGITUDE, longitude);
        intent.putExtra(KEY_INTENT_LATITUDE, latitude);
        intent.putExtra(KEY_INTENT_CITYID, cityId);
        return intent;
    }

    /**
     * Puts no cityId extra, so cityId reads back as null in onCreate.
     */
    public static Intent newIntent(Context from, String longitude, String latitude) {
        Intent intent = new Intent(from, UnitListActivity.class);
        intent.putExtra(KEY_INTENT_LONGITUDE, longitude);
        intent.putExtra(KEY_INTENT_LATITUDE, latitude);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_list);
        ButterKnife.bind(this);
        longitude = getIntent().getStringExtra(KEY_INTENT_LONGITUDE);
        latitude = getIntent().getStringExtra(KEY_INTENT_LATITUDE);
        cityId = getIntent().getStringExtra(KEY_INTENT_CITYID);
        setupViews();
        onRefresh();
    }


    private void setupViews() {
        tvTopviewTitle.setText("附近检测分院");
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(this);
        adapter = new CheckUnitAdapter(this);
        mListView.setAdapter(adapter);
        page = 0;
        mEmptyView.showEmpty(EmptyView.EmptyType.Order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * A call made while a request is in flight is dropped, not queued.
     */
    private void requestUnits() {
        if (!isLoading) {
            isLoading = true;
            ApiSender.getInstance().getDeptListByDistance(longitude, latitude, cityId, page, pageSize, this);
        }
    }

    /**
     * Returns early while loading, so page is not reset under an in-flight request; that response
     * would otherwise be treated as page 1 and clear the list.
     */
    @Override
    public void onRefresh() {
        if (isLoading) {
            return;
        }
        page = 1;
        requestUnits();
    }

    @Override
    public void onLoadMore() {
        requestUnits();
    }

    /**
     * isLoading is cleared before parsing. page advances only after a parsed success, so a failed
     * page is requested again. With pageSize 10, a reply of 10 units keeps load-more on, and a
     * reply of 7 turns it off.
     */
    @Override
    public void onSuccess(String data) {
        finishLoading(true);
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            CheckUnitEntity.CheckUnitItemResult result = gson.fromJson(data, CheckUnitEntity.CheckUnitItemResult.class);
            if (result.isSuccess() && result.getJjk_result() != null) {
                if (page == 1) {       // Clear data and add them later
                    resultList.clear();
                }
                if (result.getJjk_result().size() < pageSize) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
                resultList.addAll(result.getJjk_result());
                adapter.setUnits(resultList);
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }

    @Override
    public void onFailure(String errMsg) {
        finishLoading(true);
    }

    @Override
    public void onNetworkError() {
        finishLoading(true);
    }

    /**
     * mListView is checked because ButterKnife.unbind in onDestroy clears it, and a reply may
     * arrive after that. The refresh time is stamped as HH:mm, for example 14:05, and every caller
     * passes true.
     */
    private void finishLoading(boolean success) {
        isLoading = false;
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            if (success) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                mListView.setRefreshTime(format.format(new Date()));
            }
        }
    }
}
