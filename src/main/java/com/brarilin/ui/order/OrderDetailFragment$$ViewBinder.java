/*
 * Connects the views of the order detail layout to OrderDetailFragment's fields and click
 * handlers, and clears those fields again. bind looks up every view by resource id and casts it to
 * the type of the matching field. Six of the views also get click listeners that are built from
 * this binder and the fragment. unbind nulls the same fields but leaves the listeners on the
 * views. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the two methods here always run in that order over one view lifetime.
 */
package com.brarilin.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

/**
 * The bound T extends OrderDetailFragment, so every package-private field assigned below must
 * exist on that fragment with a matching type.
 */
public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each lookup goes through the finder against source, the root view inflated by the fragment.
   * findRequiredView fails with the given description if the layout has no view for that id, so
   * the layout and this binder must change together.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T fragment, Object source)
  {
    // Each line follows the same pattern: a required lookup by id, then castView to the field's
    // declared type. The quoted text only names the field in error messages.
    fragment.tvOrderStatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_status_des, "field 'tvOrderStatus'"), R.id.tv_status_des, "field 'tvOrderStatus'"));
    fragment.rlAddressLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.address_layout, "field 'rlAddressLayout'"), R.id.address_layout, "field 'rlAddressLayout'"));
    fragment.tvAddressName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_name, "field 'tvAddressName'"), R.id.user_name, "field 'tvAddressName'"));
    fragment.tvAddressPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_phone, "field 'tvAddressPhone'"), R.id.user_phone, "field 'tvAddressPhone'"));
    fragment.tvAddressDetail = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.address_detail, "field 'tvAddressDetail'"), R.id.address_detail, "field 'tvAddressDetail'"));
    fragment.llProductLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.product_layout, "field 'llProductLayout'"), R.id.product_layout, "field 'llProductLayout'"));
    fragment.rlPayType = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_paytype, "field 'rlPayType'"), R.id.rl_paytype, "field 'rlPayType'"));
    fragment.tvPayType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPayType'"), R.id.tv_paytype, "field 'tvPayType'"));
    fragment.tvTotalPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'"));
    fragment.ivCouponValue = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_common_coupon_value, "field 'ivCouponValue'"), R.id.tv_common_coupon_value, "field 'ivCouponValue'"));
    fragment.ivPaidPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_paid_price, "field 'ivPaidPrice'"), R.id.tv_paid_price, "field 'ivPaidPrice'"));
    fragment.ivOrderNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_num, "field 'ivOrderNum'"), R.id.tv_order_num, "field 'ivOrderNum'"));
    fragment.ivOrderTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_time, "field 'ivOrderTime'"), R.id.tv_order_time, "field 'ivOrderTime'"));
    fragment.rlBottomLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_layout, "field 'rlBottomLayout'"), R.id.bottom_layout, "field 'rlBottomLayout'"));
    fragment.rlBottomUnpaidLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_unpaid_layout, "field 'rlBottomUnpaidLayout'"), R.id.bottom_unpaid_layout, "field 'rlBottomUnpaidLayout'"));
    // This view is cast to LinearLayout despite its prefix, because the fragment declares
    // rlBottomPaidLayout as LinearLayout. Changing one type without the other makes the cast fail
    // at bind time.
    fragment.rlBottomPaidLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_paid_layout, "field 'rlBottomPaidLayout'"), R.id.bottom_paid_layout, "field 'rlBottomPaidLayout'"));
    fragment.rlBottomRebuyLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_rebuy_layout, "field 'rlBottomRebuyLayout'"), R.id.bottom_rebuy_layout, "field 'rlBottomRebuyLayout'"));
    // For views that are both a field and a click target, the looked-up view is kept in a local.
    // The same instance is then cast into the field and given a listener, and the description
    // names both the field and the method onPaidRefund.
    View view = (View)finder.findRequiredView(source, R.id.tv_paid_refund, "field 'tvPaidRefund' and method 'onPaidRefund'");
    fragment.tvPaidRefund = ((TextView)finder.castView(view, R.id.tv_paid_refund, "field 'tvPaidRefund'"));
    // The listener gets this binder and the fragment, so it holds the fragment for as long as the
    // view keeps it.
    view.setOnClickListener(new OrderDetailRefundClickListener(this, fragment));
    // The local is reused for the next field-plus-method view. Each assignment replaces the
    // previous view, which already has its listener.
    view = (View)finder.findRequiredView(source, R.id.tv_paid_appoint_detail, "field 'tvPaidAppoint' and method 'onSeeBookCode'");
    fragment.tvPaidAppoint = ((TextView)finder.castView(view, R.id.tv_paid_appoint_detail, "field 'tvPaidAppoint'"));
    view.setOnClickListener(new OrderDetailBookCodeClickListener(this, fragment));
    // Same field-plus-listener pattern for the checkup booking button, whose description names
    // onCheckBook.
    view = (View)finder.findRequiredView(source, R.id.tv_checkup_book, "field 'tvCheckupBook' and method 'onCheckBook'");
    fragment.tvCheckupBook = ((TextView)finder.castView(view, R.id.tv_checkup_book, "field 'tvCheckupBook'"));
    view.setOnClickListener(new OrderDetailCheckBookClickListener(this, fragment));
    fragment.apointIndicatonLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.apoint_indicaton_ll, "field 'apointIndicatonLl'"), R.id.apoint_indicaton_ll, "field 'apointIndicatonLl'"));
    fragment.rlInvoice = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice'"), R.id.rl_invoice, "field 'rlInvoice'"));
    fragment.tvInvoiceTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'"), R.id.tv_invoice_title, "field 'tvInvoiceTitle'"));
    ((View)finder.findRequiredView(source, R.id.tv_immediate_pay, "method 'payOrder'")).setOnClickListener(new OrderDetailPayClickListener(this, fragment));
    ((View)finder.findRequiredView(source, R.id.rl_contact_phone, "method 'onContactWithSupport'")).setOnClickListener(new OrderDetailSupportClickListener(this, fragment));
    ((View)finder.findRequiredView(source, R.id.tv_rebuy, "method 'onRebuy'")).setOnClickListener(new OrderDetailRebuyClickListener(this, fragment));
  }

  /**
   * Undoes only the field half of bind. The three click-only views have no field, and no listener
   * is removed here.
   */
  @Override
  public void unbind(T fragment)
  {
    // Every field assigned in bind is nulled, so after onDestroyView the fragment holds no view
    // references until the next bind.
    fragment.tvOrderStatus = null;
    fragment.rlAddressLayout = null;
    fragment.tvAddressName = null;
    fragment.tvAddressPhone = null;
    fragment.tvAddressDetail = null;
    fragment.llProductLayout = null;
    fragment.rlPayType = null;
    fragment.tvPayType = null;
    fragment.tvTotalPrice = null;
    fragment.ivCouponValue = null;
    fragment.ivPaidPrice = null;
    fragment.ivOrderNum = null;
    fragment.ivOrderTime = null;
    fragment.rlBottomLayout = null;
    fragment.rlBottomUnpaidLayout = null;
    fragment.rlBottomPaidLayout = null;
    fragment.rlBottomRebuyLayout = null;
    fragment.tvPaidRefund = null;
    fragment.tvPaidAppoint = null;
    fragment.tvCheckupBook = null;
    fragment.apointIndicatonLl = null;
    fragment.rlInvoice = null;
    fragment.tvInvoiceTitle = null;
  }
}
