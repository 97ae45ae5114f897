/*
 * Lets the user pay an existing order with WeChat Pay or Alipay and handles the outcome. newIntent
 * carries the order id, the price and a pay type that later decides where success leads. initData
 * reads these, wires a PayManager with this activity as callback, shows the price and fills a
 * two-row list. Tapping a row checks that the matching app is installed and then requests payment;
 * the results arrive in onOrderStatus. Back presses open a confirm dialog instead of leaving.
 */
package com.brarilin.ui.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.event.CheckupStatusEvent;
import com.brarilin.entity.OrderPayResultV6Entity;
import com.brarilin.entity.ProductEntity;
import com.brarilin.middleware.pay.PayIntentHolder;
import com.brarilin.middleware.pay.PayManager;
import com.brarilin.middleware.pay.WeixinHandler;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.PriceFormatter;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.book.ParentRecommendActivity;
import com.brarilin.ui.navifragment.HealthFragment;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页面
 */
public class SelectPayActivity extends BaseActivity implements PayManager.PayCallback {

    @Bind(R.id.lv_payments)
    protected
    FixedHighListView mPaymentList;

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;

    @Bind(R.id.tv_total_price)
    protected
    TextView mTvPrice;

    private PaymentAdapter paymentAdapter;
    /**
     * Created in initData, so pay and onEventMainThread depend on it being set.
     */
    private PayManager payManager;

    /**
     * payType here is a flow marker compared in navigateAfterPay, such as type_recheck or
     * type_checkup_option, not the wxpay or alipay method chosen on screen.
     */
    public static Intent newIntent(final Context context, String orderEntityId, float price, String payType) {
        final Intent intent =
                new Intent(context, SelectPayActivity.class);
        intent.putExtra("key_order_entity", orderEntityId);
        intent.putExtra("key_price", price);
        intent.putExtra("key_type", payType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_select);
        ButterKnife.bind(this);
        // While registered, PayIntentHolder events reach onEventMainThread; onDestroy undoes the
        // registration.
        EventBus.getDefault().register(this);
        initData();
    }

    private void pay(String orderId, String payType) {
        payManager.requestPayment(orderId, payType);
    }

    private String orderEntityId;
    private float price;
    private String payType;

    private void initData() {
        orderEntityId = getIntent().getStringExtra("key_order_entity");
        price = getIntent().getFloatExtra("key_price", 0);
        payType = getIntent().getStringExtra("key_type");
        payManager = new PayManager(this);
        payManager.setListener(this);
        mTilteView.setText(R.string.select_pay_method);
        // U+00A5, the yen sign, is prefixed to the formatted price, so a price of 0 still shows
        // the sign.
        String symbol = String.valueOf('\u00a5');
        mTvPrice.setText(symbol + PriceFormatter.format(price));
        paymentAdapter = new PaymentAdapter(this);
        List<PaymentItem> paymentItems = new ArrayList<PaymentItem>();
        // WeChat Pay is listed first and matches the adapter's initial selectedType.
        PaymentItem item1 = new PaymentItem("wxpay", R.drawable.ic_pay_wx, R.string.nocancer_wxpay, true);
        PaymentItem item2 = new PaymentItem("alipay", R.drawable.ic_pay_ali, R.string.nocancer_alipay, false);
        paymentItems.add(item1);
        paymentItems.add(item2);
        paymentAdapter.setItems(paymentItems);
        mPaymentList.setAdapter(paymentAdapter);
    }

    /**
     * One payment row: the payType string sent to PayManager, plus the icon and label resources
     * the row displays.
     */
    class PaymentItem {
        final String payType;
        private final int iconRes;
        private final int textRes;
        private boolean enabled;

        public PaymentItem(String payType, int iconRes, int textRes, boolean enabled) {
            this.payType = payType;
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.enabled = enabled;
        }
    }

    /**
     * Each row shows an icon and a label; a tap records the row's payType in selectedType and
     * starts onPayTypeSelected.
     */
    class PaymentAdapter extends BaseAdapter {
        List<PaymentItem> items;
        private LayoutInflater inflater;
        String selectedType;

        public PaymentAdapter(Context context) {
            super();
            this.items = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
            selectedType = "wxpay";
        }

        /**
         * A null list is ignored and keeps the current items; otherwise the given list is used
         * directly, not copied, and the view refreshes.
         */
        public void setItems(List<PaymentItem> items) {
            if (items != null) {
                this.items = items;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position, not the PaymentItem; getView reads items by position itself.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            TextView payTypeView;
            ImageView iconView;

            public void bindViews(View v) {
                payTypeView = (TextView) v.findViewById(R.id.tv_paytype);
                iconView = (ImageView) v.findViewById(R.id.ic_icon);
            }

            public void bindItem(PaymentItem item) {
                payTypeView.setText(item.textRes);
                iconView.setImageResource(item.iconRes);
            }
        }

        /**
         * Reuses convertView and its ViewHolder tag when available and inflates payment_item only
         * for new rows. The click listener is replaced on every call so that it captures the
         * current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder holder;
            if (v == null) {
                v = inflater.inflate(R.layout.payment_item, null);
                holder = new ViewHolder();
                holder.bindViews(v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            holder.bindItem(items.get(position));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedType = items.get(position).payType;
                    onPayTypeSelected(selectedType);
                }
            });
            return v;
        }
    }

    /**
     * Logs the chosen method, then returns with a toast if the provider app is missing. A type
     * other than alipay or wxpay goes straight to pay without any check.
     */
    public void onPayTypeSelected(String payType) {

        if (payType.equalsIgnoreCase("alipay")) {

            AnalyticsUtils.onEventKeyValue(this, "pay_options", "action", "pay_ali");
            if (!AppUtils.isAliInstalled(this)) {
                AppUtils.showToast(this, this.getString(R.string.no_cancer_not_install_pay));
                return;
            }

        } else if (payType.equalsIgnoreCase("wxpay")) {
            AnalyticsUtils.onEventKeyValue(this, "pay_options", "action", "pay_wx");
            if (!WeixinHandler.getInstance().isWeixinAvailable()) {
                AppUtils.showToast(this, this.getString(R.string.weixin_no_client));
                return;
            }
        }
        // payType here is the method parameter, wxpay or alipay, which shadows the field of the
        // same name.
        pay(orderEntityId, payType);
    }

    /**
     * Passes the WeChat result intent posted on the event bus to PayManager, on the main thread.
     */
    public void onEventMainThread(PayIntentHolder holder) {
        payManager.handleWeixinIntent(holder.intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; this screen acts only on onOrderStatus.
     */
    @Override
    public void onOrderCreated(int status, ProductEntity.OrderCreateEntity orderCreated) {

    }

    @Override
    public void onPayResult(int status, OrderPayResultV6Entity payResult) {

    }

    /**
     * Dismisses the loading dialog, then routes by status: 200 goes to the success flow, 404
     * leaves this screen open, and any other code opens the order detail.
     */
    @Override
    public void onOrderStatus(int status, ProductEntity.OrderEntities orderEntity) {
        AppUtils.dismissLoadingDialog();
        switch (status) {
            case 200:
                navigateAfterPay(orderEntity, status);
                break;
            case 404:
                break;
            default:
                navigateToOrder(orderEntity, status);
                break;
        }
    }


    /**
     * Kept in a field so the button listeners, created before the dialog exists, can dismiss it.
     */
    AlertDialog exitDialog;

    /**
     * Builds a leave-confirmation dialog from a custom layout: the negative button only closes it,
     * and the positive one closes it and finishes the activity.
     */
    private void showExitDialog() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View dlgView = mInflater.inflate(R.layout.usercenter_dialogue_update, null);

        TextView indication_txt = (TextView) dlgView.findViewById(R.id.indication_txt);
        int colorGrey = 0xff404040;
        indication_txt.setTextColor(colorGrey);
        indication_txt.setText(R.string.bug_fail_desc);

        TextView btn_negative = (TextView) dlgView.findViewById(R.id.btn_negative);
        btn_negative.setTextColor(colorGrey);
        btn_negative.setText(R.string.bug_fail_btleft);

        TextView btn_positive = (TextView) dlgView.findViewById(R.id.btn_positive);
        int colorLightGrey = 0xff808080;
        btn_positive.setTextColor(colorLightGrey);
        btn_positive.setText(R.string.bug_fail_btright);
        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });

        // The custom view is set after show because AlertDialog installs its own content on first
        // show, which would replace a view set earlier. The width is then fixed at 280dp, and the
        // window's height is kept.
        exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.show();
        exitDialog.getWindow().setContentView(dlgView);
        ViewGroup.LayoutParams params = exitDialog.getWindow().getAttributes();
        exitDialog.getWindow().setLayout(AppUtils.dpToPx(280), params.height);
    }

    /**
     * Back never leaves directly; only the dialog's positive button finishes this screen.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * With a null order nothing happens, and the screen stays open.
     */
    private void navigateToOrder(ProductEntity.OrderEntities orderEntity, int status) {
        if (orderEntity != null) {
            finish();
            OrderActivity.startOrderDetail(this, orderEntity, true);
        }
    }

    /**
     * The recheck flow posts its refresh events even when the order is null. Navigation needs an
     * order: type_checkup_option opens the parent recommendation success screen, and any other
     * type opens PaySuccessActivity with the order and status. Both paths finish this screen.
     */
    private void navigateAfterPay(ProductEntity.OrderEntities orderEntity, int status) {
        if ("type_recheck".equals(payType)) {
            EventBus.getDefault().post(new HealthFragment.HealthRefreshEvent());
            EventBus.getDefault().post(new CheckupStatusEvent("", ""));
        }
        if (orderEntity != null) {
            if ("type_checkup_option".equals(payType)) {
                startActivity(ParentRecommendActivity.createBuySuccessIntent(this));
                finish();
            } else {
                startActivity(PaySuccessActivity.newIntent(this, orderEntity, status));
                finish();
            }
        }

    }
}
