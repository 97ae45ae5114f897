/*
 * Shows the shop home page in a pull-to-refresh list and runs a limit-buy countdown alongside it.
 * initViews wires up the list and adapter and requests the home data. onSuccess parses the JSON
 * with Gson, hands the entity to the adapter and takes the limit-buy stop time from it.
 * startCountDown and stopCountDown keep at most one LimitBuyTimer alive; the timer posts
 * CountdownEvent values on EventBus about once a second and reloads the home data when it
 * finishes. The success, failure and network-error paths all end the refresh indicators.
 */
package com.brarilin.ui.navifragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.adapter.ShopHomeAdapter;
import com.brarilin.entity.shop.ShopHomeEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.customviews.shop.ShopLimitBuyView;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

// 使用商城fragment
public class ShopFragment extends BaseFragment implements NetCallback, XListView.XListViewListener {
    private ShopHomeAdapter adapter;
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.lv_product_list)
    XListView mLvProductList;

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;

    private ShopHomeEntity homeEntity;

    private LimitBuyTimer countDownTimer;

    /**
     * Starts at the current time, so any countdown started before data arrives finds no time left
     * and posts a zero event.
     */
    private long limitBuyStopTime = System.currentTimeMillis();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause and the hidden-state changes start and stop the timer, so it runs only
        // while the page is visible.
        startCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCountDown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            startCountDown();
        } else {
            stopCountDown();
        }
    }

    private void initViews() {

        mTilteView.setText(R.string.mall_center);

        // Only pull-to-refresh is enabled, so onLoadMore has nothing to do.
        mLvProductList.setPullLoadEnable(false);
        mLvProductList.setPullRefreshEnable(true);
        mLvProductList.setXListViewListener(this);
        mLvProductList.setFocusable(false);

        // homeEntity is still null here; the adapter receives the loaded entity in onSuccess.
        adapter = new ShopHomeAdapter(getActivity(), homeEntity);
        mLvProductList.setAdapter(adapter);

        loadHome();
        ivCart.setOnClickListener(new ShopCartClickListener(this));
    }

    private void loadHome() {
        ApiSender.getInstance().getProductIndex(getActivity(), this);
    }

    @Override
    public void onRefresh() {
        loadHome();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(String response) {
        // The indicators stop before the body is checked, so the pull ends even when the body is
        // empty or the result is rejected.
        stopRefreshing(true);
        if (!TextUtils.isEmpty(response)) {
            ShopHomeEntity.ShopHomeResult result = new Gson().fromJson(response, ShopHomeEntity.ShopHomeResult.class);
            if (result.isSuccess() && result.getJjk_result() != null) {
                homeEntity = result.getJjk_result();
                adapter.setEntity(homeEntity);
                adapter.notifyDataSetChanged();

                // The stop time from the response replaces the stored one and restarts the timer;
                // without limit-buy data, the previous stop time stays.
                if (homeEntity.getLimtBuy() != null) {
                    limitBuyStopTime = homeEntity.getLimtBuy().getStopTime();
                    startCountDown();
                }
            }
        }
    }

    @Override
    public void onFailure(String response) {
        stopRefreshing(true);
    }

    @Override
    public void onNetworkError() {
        stopRefreshing(true);
    }

    private void stopRefreshing(boolean isRefresh) {
        // Skips the list calls when the list field is not set.
        if (mLvProductList != null) {
            mLvProductList.stopRefresh();
            mLvProductList.stopLoadMore();

            if (isRefresh) {
                // Shows the hour and minute at which the refresh finished, e.g. 14:05.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                String time = format.format(new Date());
                mLvProductList.setRefreshTime(time);
            }
        }

    }

    private void startCountDown() {
        // Cancelling first keeps at most one timer ticking when this is called repeatedly from
        // resume, unhide and onSuccess.
        stopCountDown();
        // Example: a stop time 90,000 ms ahead runs a 90-second timer. A stop time that is equal
        // to now or already past posts a zero countdown event at once.
        if (limitBuyStopTime > System.currentTimeMillis()) {
            countDownTimer = new LimitBuyTimer();
            countDownTimer.start();
        } else {
            EventBus.getDefault().post(new ShopLimitBuyView.CountdownEvent(0));
        }
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class LimitBuyTimer extends CountDownTimer {

        public LimitBuyTimer() {
            // 倒计时总时长毫秒 以及 countDownInterval 间隔 每tick多少毫秒
            super(limitBuyStopTime - System.currentTimeMillis(), 1000);

            // Posts the remaining time right away, so subscribers get a value before the first
            // tick.
            EventBus.getDefault().post(new ShopLimitBuyView.CountdownEvent(limitBuyStopTime - System.currentTimeMillis()));
        }

        @Override
        public void onFinish() {
            //当倒计时结束的时候

            EventBus.getDefault().post(new ShopLimitBuyView.CountdownEvent(0));
            // After posting zero, the home data is reloaded; a successful load may start a new
            // countdown from a new stop time.
            countDownTimer.cancel();
            //重新刷新页面
            loadHome();
        }

        @Override
        public void onTick(long millisUntilFinished) { //间隔回调
            // Forwards the remaining milliseconds to subscribers on each tick, about once per
            // second.
            EventBus.getDefault().post(new ShopLimitBuyView.CountdownEvent(millisUntilFinished));
        }

    }
}
