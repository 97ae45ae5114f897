/*
 * Badge that shows the shopping-cart total from ShopCartManager and hides itself when the total is
 * zero. The count is read once during construction and again on each ShopCartChangedEvent. Those
 * events arrive through EventBus only while the view is attached to a window, because it registers
 * on attach and unregisters on detach.
 */
package com.brarilin.ui.customviews.count;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.jjkproduct.ShopCartManager;

import io.rong.eventbus.EventBus;

public class CartItemCountView extends RelativeLayout {

    @Bind(R.id.tv_num)
    TextView tvNum;
    private Context context;

    public CartItemCountView(Context context) {
        super(context);
        init(context);
    }

    public CartItemCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartItemCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a repeated attach from registering the view a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events from reaching a view that is off screen, and drops
        // the bus's reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 购物车改变时
     */
    public void onEvent(ShopCartManager.ShopCartChangedEvent event) {
        refreshCount();
    }

    private void init(Context context) {
        this.context = context;
        // Inflating and binding must come before refreshCount, which writes to tvNum.
        LayoutInflater.from(context).inflate(R.layout.view_dot_count, this);
        ButterKnife.bind(this);
        refreshCount();
    }

    public void refreshCount() {
        int count = ShopCartManager.getInstance().getTotalNum();
        // A zero count clears the text and takes the badge out of layout with GONE. Any other
        // count, for example 3, shows "3" and makes the badge visible.
        if (count == 0) {
            tvNum.setText("");
            setVisibility(GONE);
        } else {
            tvNum.setText(count + "");
            setVisibility(VISIBLE);
        }
    }

}
