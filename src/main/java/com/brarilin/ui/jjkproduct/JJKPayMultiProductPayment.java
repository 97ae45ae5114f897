/*
 * Shows an order-confirmation screen for shopping-cart items and creates the order through
 * PayManager. onCreateView reads the products, health-check info and source tag from the arguments
 * and computes cart prices. It then fills the list, the default address, the coupon total and the
 * invoice text. Coupon, address and invoice choices come back through onActivityResult under
 * request codes 0, 2 and 4, and each refreshes its own view. The confirm button validates and
 * submits once. onOrderCreated then closes the earlier screens by event and opens payment with the
 * final amount.
 */
package com.brarilin.ui.jjkproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.CouponEntity;
import com.brarilin.entity.InvoiceInfoEntity;
import com.brarilin.entity.OrderPayResultV6Entity;
import com.brarilin.entity.OrderProductEntity;
import com.brarilin.entity.ProductEntity;
import com.brarilin.entity.ShopCartPrice;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.entity.health.ReqHealthCheckInfo;
import com.brarilin.middleware.adapter.MultiTypeListAdapter;
import com.brarilin.middleware.adapter.ViewHolder;
import com.brarilin.middleware.database.UserAddressDao;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.pay.PayManager;
import com.brarilin.middleware.pay.PayOrderInfo;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.PriceFormatter;
import com.brarilin.ui.book.BookSuccessActivity;
import com.brarilin.ui.book.ParentRecommendActivity;
import com.brarilin.ui.coupon.CouponActivity;
import com.brarilin.ui.health.HealthAbnormalActivity;
import com.brarilin.ui.medicalrecord.HealthDataActivity;
import com.brarilin.ui.order.InvoiceActivity;
import com.brarilin.ui.order.SelectPayActivity;
import com.brarilin.ui.usercenter.UserCenterAddressActivity;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PayManager.PayCallback; onAttach creates the PayManager and onCreateView registers
 * this as its listener, so attach must happen first.
 */
public class JJKPayMultiProductPayment extends TitledFragment implements PayManager.PayCallback {

    @Bind(R.id.product_lv)
    ListView productLv;
    @Bind(R.id.address_arrow)
    ImageView addressArrow;
    @Bind(R.id.tv_total_value)
    TextView tvTotalValue;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_invoice_value)
    TextView mTvInvoiceView;
    @Bind(R.id.rl_address_layout)
    ViewGroup rlAddressLayout;
    @Bind(R.id.rl_address_empty)
    ViewGroup rlAddressEmpty;
    @Bind(R.id.rl_address_select)
    ViewGroup rlAddressSelect;
    @Bind(R.id.item_address_root)
    ViewGroup addressRoot;
    @Bind(R.id.user_name)
    TextView tvName;
    @Bind(R.id.user_phone)
    TextView tvPhone;
    @Bind(R.id.address_detail)
    TextView tvAddress;
    @Bind(R.id.rl_shopCat_coupon)
    RelativeLayout rlShopCatCoupon;//购物车优惠工具
    @Bind(R.id.tv_coupon_shopCat_value)
    TextView tvCouponShopCatValue;//对应的金额
    @Bind(R.id.rl_choice_coupon)
    RelativeLayout rlChoiceCoupon;
    @Bind(R.id.tv_common_coupon_name)
    TextView tvCommonCouponName;
    @Bind(R.id.tv_common_coupon_value)
    TextView tvCommonCouponValue;

    /**
     * Amount in cents after cart price cut and coupon; it is recomputed only in
     * updateCouponDisplay and is divided by 100 wherever it is shown or passed on.
     */
    private float totalPrice;
    private UserAddressEntity address;
    private UserAddressEntity invoiceAddress;
    /**
     * Null means no invoice is requested, which makes the invoice row read as no invoice and puts
     * a null value into the order's remark JSON.
     */
    private InvoiceInfoEntity invoiceInfo = null;
    /**
     * Cart items from the "product" argument; they drive pricing, the list, the address
     * requirement and the order payload.
     */
    ArrayList<ShopCartWrapEntity> products;

    private ReqHealthCheckInfo healthCheckInfo;
    private PayManager payPresenter;
    /**
     * Set before a submit and cleared in onOrderCreated or when there are no products, so repeated
     * taps on confirm do not create duplicate orders.
     */
    private boolean submitting;
    private ShopCartPrice priceInfo;
    /**
     * True when at least one product needs a delivery address; it gates both the address row and
     * the address check on submit.
     */
    private boolean addressRequired;
    private ProductAdapter productAdapter;
    private CouponEntity coupon;//优惠券
    /**
     * Coupon saving in cents, recomputed on every coupon change and subtracted from the total.
     */
    private float couponDiscount;
    /**
     * Source tag from the arguments; it decides which screens are closed after the order is
     * created and whether coupons may be used.
     */
    private String payFrom;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be bound before notifyTitle runs, because notifyTitle writes to the
        // bound views.
        View root = inflater.inflate(R.layout.jjkmultiproduct_fragment_pay, container, false);
        ButterKnife.bind(this, root);
        setTitle(R.string.create_order);
        products = (ArrayList<ShopCartWrapEntity>) getArguments().getSerializable("product");
        healthCheckInfo = (ReqHealthCheckInfo) getArguments().getSerializable("pay_checkinfo");
        payFrom = (String) getArguments().getSerializable("pay_from");
        // payPresenter exists only after onAttach, which runs before onCreateView.
        payPresenter.setListener(this);
        // Prices must be computed first, because notifyTitle reads priceInfo for the cart cut and
        // the coupon total.
        makeCurrent();
        notifyTitle();
        return root;
    }

    @Override
    public void onOrderCreated(int code, ProductEntity.OrderCreateEntity response) {
        AppUtils.dismissLoadingDialog();
        submitting = false;
        // On success the cart is told to refresh, and the screens the flow came from are closed
        // according to payFrom.
        if (code == 200) {
            EventBus.getDefault().post(new ShopCartFragment.ShopCartEvent());
            if ("type_recheck".equals(payFrom)) {
                EventBus.getDefault().post(new HealthAbnormalActivity.CloseEvent());
                EventBus.getDefault().post(new MidSaleModuleActivity.CloseEvent());
            } else if ("type_checkup_option".equals(payFrom)) {
                EventBus.getDefault().post(new BookSuccessActivity.FinishEvent());
            } else if ("type_parent_recommend".equals(payFrom)) {
                EventBus.getDefault().post(new ParentRecommendActivity.FinishEvent());
            } else if ("TYPE_RECOMMEND".equals(payFrom)) {
                EventBus.getDefault().post(new HealthDataActivity.FinishEvent());
            }
            // The payment screen receives yuan, for example 26000 cents becomes 260.0, together
            // with the new order id and the source tag.
            Intent intent = SelectPayActivity.newIntent(getActivity(), response.getOrderId(), totalPrice / 100f,payFrom);
            getActivity().startActivity(intent);
            getActivity().finish();
            return;
        } else if (code == 401) {
            AppUtils.showToastResource(getActivity(), R.string.usercenter_net_exception);
            return;
        }
    }

    @Override
    public void onPayResult(int code, OrderPayResultV6Entity response) {

    }

    @Override
    public void onOrderStatus(int code, ProductEntity.OrderEntities response) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is bound to the activity being attached, which is the context it is built
        // from.
        payPresenter = new PayManager(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    private void makeCurrent() {
        // Turns the cart items into the price summary: total, cart cut and the amount a coupon may
        // apply to.
        priceInfo = ShopCartManager.calculatePrice(products);
    }

    private void notifyTitle() {
        // The product list shows the cart items unchanged, one row each.
        productAdapter = new ProductAdapter(getActivity(), R.layout.block_product_info, products);
        productLv.setAdapter(productAdapter);

        //设置购物车优惠
        rlShopCatCoupon.setVisibility(priceInfo.priceCut > 0 ? View.VISIBLE : View.GONE);
        // The cut is in cents, so 1500 is passed as 15.0 and shown with a minus sign; the row
        // itself appears only when the cut is positive.
        tvCouponShopCatValue.setText(String.format("-¥%s", PriceFormatter.format(priceInfo.priceCut / 100f)));

        addressRoot.setBackgroundColor(getResources().getColor(R.color.white));
        // The default address from the local store is used only when none was chosen yet.
        if (address == null) {
            address = UserAddressDao.getInstance().findDefault();
        }

        // The requirement is computed before updateAddressView runs, because that view hides the
        // address row when no address is needed.
        addressRequired = checkNeedAddress();
        updateCouponDisplay();
        updateAddressView();
        updateInvoiceText();
    }

    /**
     * Derives couponDiscount from the coupon category and refreshes both the coupon row and the
     * total.
     */
    private void updateCouponDisplay() {
        if (coupon == null) {
            tvCommonCouponValue.setText("未使用");
            tvCommonCouponName.setVisibility(View.INVISIBLE);
            couponDiscount = 0;
        } else {
            tvCommonCouponName.setVisibility(View.VISIBLE);
            if ("1".equalsIgnoreCase(coupon.getCategory())) {
                tvCommonCouponName.setText(PriceFormatter.format(coupon.getDiscount() * 10f) + "折券");
                // Category "1" is a rate: with a discount of 0.8 and 10000 cents eligible, the
                // saving is 10000 × 0.2 = 2000 cents.
                couponDiscount = priceInfo.priceForOrderCoupon * (1 - coupon.getDiscount());
            } else if ("2".equalsIgnoreCase(coupon.getCategory())) {
                tvCommonCouponName.setText("每满" + PriceFormatter.format(coupon.getPlena() / 100f) + "减" + PriceFormatter.format(coupon.getDerate() / 100f) + "券");
                // Category "2" takes the derate once per full threshold: 25000 eligible and a
                // threshold of 10000 gives (int) 2.5 = 2, so 2 × 1000 derate = 2000.
                couponDiscount = (int) (priceInfo.priceForOrderCoupon / coupon.getPlena()) * coupon.getDerate();
            } else if ("3".equalsIgnoreCase(coupon.getCategory())) {
                tvCommonCouponName.setText("现金券");
                // Category "3" is a fixed cash amount, used as given.
                couponDiscount = coupon.getAmount();
            }
            tvCommonCouponValue.setText(String.format("-¥%s", PriceFormatter.format(couponDiscount / 100f)));
        }

        // For example, 30000 total − 2000 cut − 2000 coupon = 26000 cents, shown with two decimals
        // as 260.
        totalPrice = priceInfo.priceTotal - priceInfo.priceCut - couponDiscount;
        tvTotalValue.setText("" + PriceFormatter.formatWithScale(totalPrice / 100f,2));
    }

    @OnClick(R.id.rl_choice_invoice)
    protected void onChoiceInvoiceClick() {
        // With no invoice address yet, the stored default address is preselected for the invoice
        // screen.
        if (invoiceAddress == null) {
            invoiceAddress = UserAddressDao.getInstance().findDefault();
        }
        // Request code 4 is handled in onActivityResult together with result 2001, which carries
        // the new invoice.
        startActivityForResult(InvoiceActivity.newIntent(getActivity(), invoiceInfo, invoiceAddress), 4);
    }

    @OnClick(R.id.rl_address_layout)
    protected void onChoiceAddressClick() {
        // Request code 2 returns either a selected address or nothing, and onActivityResult
        // handles both cases.
        startActivityForResult(UserCenterAddressActivity.createIntent(getActivity(), false, address), 2);
    }

    @OnClick(R.id.rl_choice_coupon)
    protected void onChoiceCouponClick() {
        if (products != null && priceInfo != null) {
            // No eligible amount means no coupon can apply, so the picker is not opened.
            if (priceInfo.priceForOrderCoupon <= 0) {
                AppUtils.showToast(getActivity(), "暂无优惠券可用");//没有可用优惠券
                return;
            }

            // Coupons are offered only when payFrom is "type_normal"; every other source gets the
            // same no-coupon toast.
            if(!"type_normal".equals(payFrom)){
                AppUtils.showToast(getActivity(),"暂无优惠券可用");
                return;
            }


            // The eligible cents are truncated to an integer string for the picker, and the
            // current coupon is passed so it can be shown as selected.
            Intent intent = CouponActivity.createUseCouponOrderIntent(getActivity(), String.valueOf((int) priceInfo.priceForOrderCoupon), coupon);
            startActivityForResult(intent, 0);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onCreateOrder() {
        try {
            // Checks run in order: the delivery address, then the invoice address, then the
            // duplicate-submit guard, and only then is submitting set.
            if (addressRequired && (null == address || TextUtils.isEmpty(address.getId()))) {
                AppUtils.showToast(getActivity(), getActivity().getString(R.string.select_address_citytip));
                return;
            }

            // Requesting an invoice also requires an address for it.
            if (invoiceInfo != null && invoiceAddress == null) {
                AppUtils.showToast(getActivity(), getActivity().getString(R.string.select_invoice_address_citytip));
                return;
            }

            if (submitting) {
                return;
            }

            submitting = true;

            if (products != null && products.size() > 0) {
                submitOrder();
            } else {
                // Without products nothing is sent, so the guard is released at once and a toast
                // asks the user to retry.
                submitting = false;
                AppUtils.showToast(getActivity(), getActivity().getString(R.string.no_cancer_retry_get_product_detail));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void submitOrder() {
        // Builds the order from the current address, products, health-check info, invoice and
        // coupon, then hands it to the presenter, whose result arrives in onOrderCreated.
        PayOrderInfo orderInfo = new PayOrderInfo();
        if (addressRequired) {
            if (address != null && !TextUtils.isEmpty(address.getId())) {
                // The delivery address is serialized to JSON into the channel field, and only when
                // an address is required and has an id.
                orderInfo.setChannel(new Gson().toJson(address));
            }
        }

        // The cart items are converted into order product entries.
        orderInfo.setProducts(OrderProductEntity.cartWrap2orderProductList(products));
        // The health-check info is sent as JSON in the address-id field, and the invoice info as
        // JSON in the remark.
        orderInfo.setAddressId(new Gson().toJson(healthCheckInfo));
        orderInfo.setRemark(new Gson().toJson(invoiceInfo));

        //没设置优惠券时 ID为 null 设置了ID 不为空
        if (coupon != null) {
            // The coupon id goes into the order-number field; with no coupon the field is not set.
            orderInfo.setOrderNo(coupon.getId());
        }
        payPresenter.createOrder(orderInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the coupon picker; only RESULT_OK replaces the coupon, and the new coupon
        // is priced right away.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {//返回的优惠券
            coupon = (CouponEntity) data.getSerializableExtra("order_money");
            updateCouponDisplay();
        } else if (requestCode == 2) {
            // Result 1003 carries the chosen address; any other result reloads the current address
            // by id, since it may have been edited or deleted, and falls back to the default.
            if (resultCode == 1003) {
                address = (UserAddressEntity) data.getSerializableExtra("key_select_item");
            } else {
                if (address != null && !TextUtils.isEmpty(address.getId())) {
                    address = UserAddressDao.getInstance().findById(address.getId());
                }

                if (address == null) {
                    address = UserAddressDao.getInstance().findDefault();
                }
            }

            updateAddressView();

            //发票地址
            if (invoiceAddress == null) {
                // With no invoice address yet, the shipping address is used, and it is then
                // reloaded from the store.
                invoiceAddress = address;
            }
            if (invoiceAddress != null && !TextUtils.isEmpty(invoiceAddress.getId())) {
                invoiceAddress = UserAddressDao.getInstance().findById(invoiceAddress.getId());
            }
            updateInvoiceText();
        } else if (requestCode == 4) {

            if (address != null && !TextUtils.isEmpty(address.getId())) {
                address = UserAddressDao.getInstance().findById(address.getId());
            }

            if (address == null) {
                address = UserAddressDao.getInstance().findDefault();
            }

            updateAddressView();
            // Result 2001 brings the new invoice and its address; otherwise the invoice address is
            // reloaded or defaulted, and the invoice itself is left as it was.
            if (resultCode == 2001) {
                invoiceInfo = (InvoiceInfoEntity) data.getSerializableExtra("key_invoice");
                invoiceAddress = (UserAddressEntity) data.getSerializableExtra("key_address");
            } else {
                if (invoiceAddress != null && !TextUtils.isEmpty(invoiceAddress.getId())) {
                    invoiceAddress = UserAddressDao.getInstance().findById(invoiceAddress.getId());
                }

                if (invoiceAddress == null) {
                    invoiceAddress = UserAddressDao.getInstance().findDefault();
                }
            }
            updateInvoiceText();
        }
    }

    private boolean checkNeedAddress() {
        // A single product with needAddress set is enough; an empty list needs no address.
        for (ShopCartWrapEntity wrapEntity : products) {
            if (wrapEntity.needAddress) {
                return true;
            }
        }
        return false;
    }

    private void updateInvoiceText() {
        mTvInvoiceView.setText(getInvoiceText());
    }

    private String getInvoiceText() {
        if (invoiceInfo == null)
            return "不开发票";

        // Invoice type "0" displays as personal; any other type shows its title.
        return invoiceInfo.getInvoiceType().equals("0") ? "个人" : invoiceInfo.getInvoiceTitle();
    }

    private void updateAddressView() {
        // The address row is shown only when an address is required, while the empty and filled
        // sub-views still follow whether an address is set.
        if (addressRequired) {
            rlAddressLayout.setVisibility(View.VISIBLE);
        } else {
            rlAddressLayout.setVisibility(View.GONE);
        }
        if (address == null) {
            rlAddressEmpty.setVisibility(View.VISIBLE);
            rlAddressSelect.setVisibility(View.GONE);
        } else {
            rlAddressEmpty.setVisibility(View.GONE);
            rlAddressSelect.setVisibility(View.VISIBLE);
            tvName.setText(address.getContactName());
            tvPhone.setText(address.getContactPhone());
            tvAddress.setText(address.getFormatAddress());
        }
    }

    /**
     * Fills one row per cart item, with its image, price, name, count and an optional special
     * note.
     */
    private class ProductAdapter extends MultiTypeListAdapter<ShopCartWrapEntity> {

        public ProductAdapter(Context context, int layoutId, List<ShopCartWrapEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void bindView(ViewHolder viewHelper, ShopCartWrapEntity entity) {
            ImageView imageview = (ImageView) viewHelper.getView(R.id.product_photo);
            ImageLoaderHelper.displayImage(entity.imageurl, imageview);
            // The price is in cents and shown as a plain float, so 1990 reads as ¥19.9.
            viewHelper.setText2(R.id.tv_product_price, String.format("¥%s", "" + Float.valueOf(entity.price) / 100f));
            viewHelper.setText2(R.id.tv_product_name, entity.title);
            viewHelper.setText2(R.id.tv_product_count, "x" + entity.number);
            // The special note appears only when the item's selected coupon is an exchange coupon,
            // marked by "1".
            if (entity.selectedCoupon != null && "1".equals(entity.selectedCoupon.getIsExchange())) {
                viewHelper.setVisible(R.id.tv_product_special_info, true);
                viewHelper.setText2(R.id.tv_product_special_info,
                        getActivity().getResources().getString(R.string.order_product_special_info));
            } else {
                viewHelper.setVisible(R.id.tv_product_special_info, false);
            }
        }
    }
}
