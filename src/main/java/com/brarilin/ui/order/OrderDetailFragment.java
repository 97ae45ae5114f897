/*
 * Shows one order's details, with status, products, prices, address, invoice, pay type and a
 * status-dependent action bar, and handles the actions on it. The order comes in through fragment
 * arguments and is drawn right away. A network request for fresh detail also starts, with the
 * response going to a callback object that holds this fragment. A RefundStatusEvent with status 1
 * from EventBus starts a silent refetch. Refund requests check whether the order's creation time
 * is more than 365 days old. If so, a contact dialog opens; otherwise the refund screen starts.
 */
package com.brarilin.ui.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.ui.book.BookActivity;
import com.brarilin.ui.customviews.OrderProductView;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单详情页Fragment
 */
public class OrderDetailFragment extends HostFragment {

    /**
     * Bound by ButterKnife in onCreateView and nulled in onDestroyView, so it is only usable while
     * the view exists.
     */
    @Bind(R.id.tv_status_des)
    TextView tvOrderStatus;

    @Bind(R.id.address_layout)
    RelativeLayout rlAddressLayout;

    @Bind(R.id.user_name)
    TextView tvAddressName;

    @Bind(R.id.user_phone)
    TextView tvAddressPhone;

    @Bind(R.id.address_detail)
    TextView tvAddressDetail;

    @Bind(R.id.product_layout)
    LinearLayout llProductLayout;

    @Bind(R.id.rl_paytype)
    RelativeLayout rlPayType;

    @Bind(R.id.tv_paytype)
    TextView tvPayType;

    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Holds the coupon value written with a leading minus sign by refreshOrderDetail.
     */
    @Bind(R.id.tv_common_coupon_value)
    TextView ivCouponValue;

    @Bind(R.id.tv_paid_price)
    TextView ivPaidPrice;

    @Bind(R.id.tv_order_num)
    TextView ivOrderNum;

    @Bind(R.id.tv_order_time)
    TextView ivOrderTime;

    @Bind(R.id.bottom_layout)
    RelativeLayout rlBottomLayout;

    @Bind(R.id.bottom_unpaid_layout)
    RelativeLayout rlBottomUnpaidLayout;

    /**
     * Declared as LinearLayout. The binder's cast must keep this type.
     */
    @Bind(R.id.bottom_paid_layout)
    LinearLayout rlBottomPaidLayout;

    @Bind(R.id.bottom_rebuy_layout)
    RelativeLayout rlBottomRebuyLayout;

    @Bind(R.id.tv_paid_refund)
    TextView tvPaidRefund;

    @Bind(R.id.tv_paid_appoint_detail)
    TextView tvPaidAppoint;

    @Bind(R.id.tv_checkup_book)
    TextView tvCheckupBook;

    @Bind(R.id.apoint_indicaton_ll)
    LinearLayout apointIndicatonLl;

    @Bind(R.id.rl_invoice)
    RelativeLayout rlInvoice;

    @Bind(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;

    /**
     * The hosting activity, captured in onCreateView. It is used to build product rows and
     * dividers.
     */
    private Context context;
    /**
     * Read from the "orderentity" argument. It stays null when the fragment has no arguments, yet
     * fetchOrderDetail and the click handlers read it without a null check.
     */
    ProductEntity.OrderEntities orderEntity;
    /**
     * Set from the "from_order" argument. It is false when no arguments are supplied.
     */
    private boolean fromOrder = false;
    /**
     * One callback instance per fragment. Every fetchOrderDetail call passes this same object,
     * whichever caller started the fetch.
     */
    private NetCallback orderCallback = new OrderDetailRequestCallback(this);

    /**
     * Order matters here. Binding must come before initData touches the views, and the arguments
     * must be read before initData, because the fetch needs orderEntity's id.
     */
    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.fragment_order_detail, viewgroup, false);
        ButterKnife.bind(this, view);
        // Registration lets onEventMainThread receive events. It is paired with unregister in
        // onDestroyView, so events stop once the view is gone.
        EventBus.getDefault().register(this);
        context = getActivity();
        if (getArguments() != null) {
            orderEntity = (ProductEntity.OrderEntities) getArguments().getSerializable("orderentity");
            fromOrder = getArguments().getBoolean("from_order");
        }
        initData();
        return view;
    }

    /**
     * Unbinds views and unregisters from EventBus after the superclass teardown. After this, any
     * refresh would hit null fields, which the try/catch in refreshOrderDetail would log.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the EventBus naming convention, this runs on the main thread. Only status 1 triggers a
     * refetch, and it shows no loading dialog because the page is already displayed.
     */
    public void onEventMainThread(RefundStatusEvent refundstatusevent) {
        if (refundstatusevent.getStatus() == 1){
            fetchOrderDetail(false);
        }
    }

    /**
     * Sets the title, starts the network fetch with a loading dialog, then draws the argument data
     * at once so the page is filled while the request is pending.
     */
    private void initData() {
        showMessageById(R.string.product_details);
        fetchOrderDetail(true);
        refreshOrderDetail();
    }

    /**
     * 刷新订单信息
     */
    final void refreshOrderDetail() {
        try {
            if (orderEntity != null) {
                tvOrderStatus.setText(orderEntity.getOrderStatusString());

                // Old rows are cleared first, so calling this again after a refetch does not
                // duplicate products.
                llProductLayout.removeAllViews();
                List<ProductEntity.OrderEntities.SubOrdersEntity> subOrderEntity = orderEntity.getSubOrders();
                if (subOrderEntity != null && subOrderEntity.size() > 0) {
                    for (int i = 0; i < subOrderEntity.size(); i++) {
                        ProductEntity.OrderEntities.SubOrdersEntity o = subOrderEntity.get(i);
                        OrderProductView orderProductView = new OrderProductView(context);
                        orderProductView.bindSubOrder(o);
                        llProductLayout.addView(orderProductView);
                        // Dividers go only between rows. For example, 3 sub-orders give product,
                        // divider, product, divider, product, which is 5 children.
                        if (i != subOrderEntity.size() - 1) {
                            llProductLayout.addView(createDivider(context));
                        }
                    }
                }

                // The parenthesised sum is computed before the empty string is appended. For
                // numeric values, price 90 and coupon 10 show a total of 100, a coupon of -10 and
                // a paid price of 90.
                tvTotalPrice.setText((orderEntity.getPrice()+orderEntity.getCouponValue())+"");
                ivCouponValue.setText("-"+orderEntity.getCouponValue());
                ivPaidPrice.setText(""+orderEntity.getPrice());

                // The address is stored as a JSON string and parsed with Gson into
                // UserAddressEntity. A null or empty string hides the whole address block.
                String addressJson = orderEntity.getAddress();
                if (!TextUtils.isEmpty(addressJson)) {
                    rlAddressLayout.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    UserAddressEntity userAddressEntity = gson.fromJson(addressJson, UserAddressEntity.class);
                    if (userAddressEntity != null) {
                        tvAddressName.setText(userAddressEntity.getContactName());
                        tvAddressPhone.setText(userAddressEntity.getContactPhone());
                        tvAddressDetail.setText(userAddressEntity.getFormatAddress());
                    }
                } else {
                    rlAddressLayout.setVisibility(View.GONE);
                }

                if (orderEntity.hasInvoice()){
                    rlInvoice.setVisibility(View.VISIBLE);
                    tvInvoiceTitle.setText(orderEntity.getInvoiceStr());
                } else {
                    rlInvoice.setVisibility(View.GONE);
                }

                // Pay type is matched case-insensitively against two values. Any other value
                // leaves tvPayType's text unchanged.
                if ("wxpay".equalsIgnoreCase(orderEntity.getPayType())) {
                    tvPayType.setText(getActivity().getString(R.string.nocancer_wxpay));
                } else if ("alipay".equalsIgnoreCase(orderEntity.getPayType())) {
                    tvPayType.setText(getActivity().getString(R.string.nocancer_alipay));
                }

                ivOrderNum.setText(orderEntity.getOrderId());
                ivOrderTime.setText(orderEntity.getCreatedTimestamp());

                // The bottom bar starts hidden. Only status 1 and status 2 show it, so any other
                // status leaves no actions visible.
                rlBottomLayout.setVisibility(View.GONE);
                switch (orderEntity.getStatus()) {
                    case 1:
                        rlBottomLayout.setVisibility(View.VISIBLE);
                        rlBottomUnpaidLayout.setVisibility(View.VISIBLE);
                        rlBottomPaidLayout.setVisibility(View.GONE);
                        rlBottomRebuyLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        rlBottomLayout.setVisibility(View.VISIBLE);
                        rlBottomUnpaidLayout.setVisibility(View.GONE);
                        rlBottomPaidLayout.setVisibility(View.VISIBLE);
                        rlBottomRebuyLayout.setVisibility(View.GONE);
                        // For status 2, refund is always shown. The appointment and checkup
                        // buttons each appear only when their sub-order list is non-empty, for
                        // example one barcode sub-order makes tvPaidAppoint visible.
                        tvPaidAppoint.setVisibility(View.GONE);
                        tvCheckupBook.setVisibility(View.GONE);
                        tvPaidRefund.setVisibility(View.VISIBLE);
                        if (orderEntity.getCheckupBookSuborders().size() > 0) {
                            tvCheckupBook.setVisibility(View.VISIBLE);
                        }
                        if (orderEntity.getBarcodesSuborders().size() > 0) {
                            tvPaidAppoint.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Logger.error("OrderDetailFragment", e.getMessage());
        }
    }

    /**
     * Builds a full-width image 0.5dp tall, filled with the divider color, to sit between product
     * rows.
     */
    private View createDivider(Context context) {
        ImageView dividerImg = new ImageView(context);
        dividerImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(0.5f)));
        dividerImg.setImageResource(R.color.v6_primary_divider);
        return dividerImg;
    }

    /**
     * Starts the payment screen with this order's id, price and the "type_normal" type, then
     * goBack leaves this page so returning from payment does not land here.
     */
    @OnClick(R.id.tv_immediate_pay)
    void payOrder() {
        Intent intent = SelectPayActivity.newIntent(getActivity(), orderEntity.getOrderId(), orderEntity.getPrice(), "type_normal");
        getActivity().startActivity(intent);

        goBack();
    }

    final void doNothing() {
    }

    /**
     * The title is re-shown on every hide or show change, because another fragment may have
     * replaced it while this one was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showMessageById(R.string.product_details);
    }

    @OnClick(R.id.rl_contact_phone)
    public void onContactWithSupport() {
        // Opens the support call prompt from the shared AppUtils helper.
        AppUtils.showMedicalRecordServiceCall(getActivity());
    }

    @OnClick(R.id.tv_paid_appoint_detail)
    public void onSeeBookCode() {
        // 跳转到预约列表页面
        dispatchTo(OrderBookcodesFragment.newInstance(orderEntity));
    }

    @OnClick(R.id.tv_rebuy)
    public void onRebuy() {
    }

    @OnClick(R.id.tv_checkup_book)
    public void onCheckBook() {
        // Starts the checkup booking screen from the hosting activity.
        BookActivity.startCheckupBooking(getActivity());
    }

    @OnClick(R.id.tv_paid_refund)
    public void onPaidRefund() {
        // The refund tap goes through setAsCurrent, which applies the one-year check.
        setAsCurrent();
    }

    /**
     * Orders created more than 365 days ago get a contact dialog instead of the refund screen.
     */
    public void setAsCurrent() {
        if (isOverOneYear()) {
            showContactDialog("下单时间已超过一年，请联系客服完成退款流程，给您带来不便请谅解");
        } else {
            openRefund();
        }
    }

    /**
     * The refund screen opens only when isActive() returns true, so a tap arriving after the
     * fragment stops being active does nothing.
     */
    public void openRefund() {
        if (isActive()) {
            startActivity(OrderRefundActivity.createIntent(getActivity(), orderEntity));
        }
    }

    /* 是否超过一年 */
    private boolean isOverOneYear() {
        // Parses the order's creation time with the pattern yyyy-MM-dd HH:mm:ss and compares it
        // with the current time.
        long time = new Date().getTime();
        // payTime starts as now. If the timestamp is null or fails to parse, the difference is 0
        // and the order counts as within a year.
        long payTime = time;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            payTime = f.parse(orderEntity.getCreatedTimestamp()).getTime();
        } catch (Exception e) {
        }
        // 31536000000 ms is 365 × 24 × 3600 × 1000, so leap days are ignored. An order created 366
        // days ago returns true, one created 364 days ago returns false.
        return (time - payTime) > 31536000000L;
    }


    /**
     * showLoading only controls the dialog. The request always uses orderEntity's id, so it must
     * be non-null, and the result arrives in orderCallback.
     */
    private void fetchOrderDetail(boolean showLoading) {
        if (showLoading){
            AppUtils.showLoadingDialog(getActivity(),"正在获取当前订单数据");
        }
        ApiSender.getInstance().getOrderDetail(orderEntity.getOrderId(), orderCallback);
    }

    /**
     * Builds an AlertDialog with a custom layout that holds the message and two text buttons.
     */
    private void showContactDialog(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.usercenter_dialogue_update, null);
        TextView indicationTxt = (TextView) contentView.findViewById(R.id.indication_txt);
        TextView cancel = (TextView) contentView.findViewById(R.id.btn_negative);
        TextView confirm = (TextView) contentView.findViewById(R.id.btn_positive);
        // Line-break tags in the message are normalised before Html.fromHtml renders it.
        indicationTxt.setText(Html.fromHtml(AppUtils.normalizeBreakTags(msg)));
        cancel.setText(R.string.call_service);
        confirm.setText(R.string.usercenter_cancel);

        // The view labelled with usercenter_cancel gets the dismiss listener, and the one labelled
        // call_service gets the confirm listener. Each receives the dialog.
        confirm.setOnClickListener(new OrderDetailDismissClickListener(this,dialog));

        cancel.setOnClickListener(new OrderDetailConfirmClickListener(this,dialog));

        dialog.show();
        // The window content is replaced after show(). The width is then fixed at 280dp while the
        // current height is kept.
        dialog.getWindow().setContentView(contentView);
        dialog.getWindow().setLayout(AppUtils.dpToPx(280.0f), dialog.getWindow().getAttributes().height);
    }

}
