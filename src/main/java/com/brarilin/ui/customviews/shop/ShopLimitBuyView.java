/*
 * Shows the limited-time sale section: a title, a countdown clock and a horizontal row of
 * discounted products. It reuses the shared product-row layout, hiding the "more" link and showing
 * the sale header. While attached to a window it is registered on the default EventBus. There it
 * receives CountdownEvent posts on the main thread and turns them into hour, minute and second
 * text. bind() sets the title and rebuilds the product row from the entity's items.
 */
package com.brarilin.ui.customviews.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.shop.ShopProductLimitbuyEntity;
import com.brarilin.entity.shop.ShopProductLimitbuyItemEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.Logger;

import io.rong.eventbus.EventBus;

import java.util.List;

public class ShopLimitBuyView extends RelativeLayout {
    private Context context;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private ShopProductLimitbuyEntity limitBuyEntity;
    @Bind(R.id.ll_limitbuy)
    LinearLayout llLimitbuy;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    private int gapWidth;
    private final int itemWidth = AppUtils.dpToPx(94.0F);

    @Bind(R.id.tv_limit_hour)
    TextView tvHour;
    @Bind(R.id.tv_limit_minute)
    TextView tvMinute;
    @Bind(R.id.tv_limit_second)
    TextView tvSecond;

    public ShopLimitBuyView(Context context) {
        super(context);
        init(context);
    }

    /************ Event ************/

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard means repeated attach calls register the view only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops countdown events from reaching an off-screen view and lets
        // the bus drop its reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Carries the remaining sale time in milliseconds. Whoever posts these events sets how often
     * the clock ticks.
     */
    public static class CountdownEvent {
        public long remainingMillis;

        public CountdownEvent(long remainingMillis) {
            this.remainingMillis = remainingMillis;
        }
    }

    public void onEventMainThread(CountdownEvent e) {
        long remain = e.remainingMillis;
        // Negative remaining time is ignored, so the clock keeps its last shown value.
        if (remain < 0) return;
        // Example: 3,725,400 ms gives 3725 s, which is 62 minutes 5 seconds, and then 1 hour 2
        // minutes, shown as 01:02:05. Hours are not wrapped at 24.
        long remainingSeconds = remain / 1000;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // under one second left shows 00:00:00
        if (remainingSeconds > 0) {
            minute = remainingSeconds / 60;
            second = remainingSeconds % 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
        }
        tvHour.setText(formatTwoDigits(hour));
        tvMinute.setText(formatTwoDigits(minute));
        tvSecond.setText(formatTwoDigits(second));
        Logger.debug("[jdoe] limit buy", formatTwoDigits(hour) + ":" + formatTwoDigits(minute) + ":" + formatTwoDigits(second));
    }

    private String formatTwoDigits(long time) {
        // Pads 0 to 9 with a leading zero. Larger values are printed as they are.
        return time < 10 && time >= 0 ? "0" + time : "" + time;
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_product_layout, this);
        ButterKnife.bind(this);
        // The shared layout holds both the "more" link and the sale header. Here only the sale
        // header is shown.
        llMore.setVisibility(View.GONE);
        llLimitbuy.setVisibility(View.VISIBLE);
        int padding = getResources().getDimensionPixelSize(R.dimen.v6_spacing_screen_padding);
        // Three 94 dp cards leave room for two gaps. Example: a 1080 px screen, 30 px padding and
        // 282 px cards give 1080 - 60 - 846 = 174, or 87 px per gap.
        float x = DeviceUtils.getScreenWidth() - padding * 2 - itemWidth * 3;
        gapWidth = (int) (x / 2f);
    }

    public void bind(ShopProductLimitbuyEntity limitbuyEntity) {
        this.limitBuyEntity = limitbuyEntity;
        // A null entity leaves the previous title and products on screen.
        if (limitbuyEntity != null) {
            tvTitle.setText(limitbuyEntity.getTitle());
            fillProducts(limitbuyEntity.getProducts());
        }
    }

    private void fillProducts(List<ShopProductLimitbuyItemEntity> list) {
        // Clearing first lets bind() run again without stacking old cards. A null or empty list
        // leaves the row empty.
        llContainer.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            ShopProductRowItemView rowItemView = new ShopProductRowItemView(context);
            // Each sale item wraps a product. The true flag makes the card show the struck-through
            // original price.
            rowItemView.bind(list.get(i).getProduct(), true);
            llContainer.addView(rowItemView);
            // Gaps go only between cards, so n products add n - 1 gap views.
            if (i < size - 1) {
                View gapView = getGapView();
                llContainer.addView(gapView);
            }
        }
    }

    private View getGapView() {
        View view = new View(context);
        // The gap spacer has the width computed in init() and fills the container's height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(gapWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return view;
    }

}
