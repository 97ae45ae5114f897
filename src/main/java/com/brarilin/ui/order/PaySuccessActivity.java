/*
 * Shows the result screen after a payment. newIntent packs the order and a status into extras;
 * onCreate binds the views, and setupViews reads the order back and shows the booking button only
 * when the order has checkup booking suborders. Each of the three buttons finishes this screen and
 * opens another.
 */
package com.brarilin.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.book.BookActivity;

public class PaySuccessActivity extends BaseActivity {
    @Bind(R.id.tv_topview_title)
    TextView mTilteView;
    @Bind(R.id.tv_book)
    TextView mTvBook;
    @Bind(R.id.tv_see_order)
    TextView mTvSeeOrder;
    private ProductEntity.OrderEntities orderEntity;
    private int status;

    public static Intent newIntent(Context context, ProductEntity.OrderEntities orderEntity, int status) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("key_order_detail", orderEntity);
        intent.putExtra("key_status", status);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mTilteView.setText(R.string.buy_success);
        // The order extra is required, since the size check below dereferences both it and its
        // suborder list.
        orderEntity = (ProductEntity.OrderEntities) getIntent().getSerializableExtra("key_order_detail");
        mTvBook.setVisibility(View.GONE);
        // The two branches differ only in the view-order button's text color and background, and
        // which one runs depends on whether the booking button is shown.
        if (orderEntity.getCheckupBookSuborders().size() > 0) {
            mTvBook.setVisibility(View.VISIBLE);
            mTvSeeOrder.setTextColor(this.getResources().getColor(R.color.v6_blue_63));
            mTvSeeOrder.setBackgroundResource(R.drawable.boder_rect_blue_half_cricle_b);
        } else {
            mTvSeeOrder.setTextColor(this.getResources().getColor(R.color.white));
            mTvSeeOrder.setBackgroundResource(R.drawable.shape_rect_blue_half_circle_b);
        }
        // status falls back to 200 when the extra is absent.
        status = getIntent().getIntExtra("key_status", 200);
    }

    @OnClick(R.id.tv_more_goods)
    void moreGoodsClick() {
        AnalyticsUtils.onEventKeyValue(this, "pay_success", "action", "more_product");
        Intent intent = new Intent(this, JJKActivity.class);
        intent.putExtra("open_activity_key", 1);
        startActivity(intent);
        finish();

    }

    @OnClick(R.id.tv_see_order)
    void seeOrderClick() {
        AnalyticsUtils.onEventKeyValue(this, "pay_success", "action", "view_order");
        // finish only schedules the activity's end, so it is still a valid context for starting
        // the order detail right after.
        finish();
        OrderActivity.startOrderDetail(this, orderEntity, true);

    }

    @OnClick(R.id.tv_book)
    void bookClick() {
        finish();
        BookActivity.startCheckupBooking(PaySuccessActivity.this);

    }
}
