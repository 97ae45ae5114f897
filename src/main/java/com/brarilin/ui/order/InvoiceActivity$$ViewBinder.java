/*
 * Connects an InvoiceActivity to the views of its inflated layout. bind looks up each view by
 * resource id through the Finder, casts it into the matching activity field, and attaches a click
 * listener to the option, confirm and address views. unbind later clears those fields. bind must
 * run after the layout has been set, because every lookup is required. The description strings
 * only label the field or method in error messages.
 */
package com.brarilin.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws when the id is absent from source, so a layout that
    // lacks any of these ids stops binding at that point. castView then checks the view against
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_topview_title, "field 'mTilteView'");
    target.mTilteView = finder.castView(view, R.id.tv_topview_title, "field 'mTilteView'");
    view = finder.findRequiredView(source, R.id.tv_need_invoice, "field 'tvNeedInvoice' and method 'tvNeedInvoiceClick'");
    target.tvNeedInvoice = finder.castView(view, R.id.tv_need_invoice, "field 'tvNeedInvoice'");
    // Each listener receives this binder and the target. The same view found above carries both
    // the field and its click handler, as the description string names both.
    view.setOnClickListener(new NeedInvoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_no_need_invoice, "field 'tvNoNeedInvoice' and method 'tvNoNeedInvoiceClick'");
    target.tvNoNeedInvoice = finder.castView(view, R.id.tv_no_need_invoice, "field 'tvNoNeedInvoice'");
    view.setOnClickListener(new NoNeedInvoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_invoice_detail, "field 'llInvoiceDetail'");
    target.llInvoiceDetail = finder.castView(view, R.id.ll_invoice_detail, "field 'llInvoiceDetail'");
    view = finder.findRequiredView(source, R.id.tv_invoice_personal, "field 'tvInvoicePersonal' and method 'tvInvoicePersonalClick'");
    target.tvInvoicePersonal = finder.castView(view, R.id.tv_invoice_personal, "field 'tvInvoicePersonal'");
    view.setOnClickListener(new PersonalInvoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_invoice_company, "field 'tvInvoiceCompany' and method 'tvInvoiceCompanyClick'");
    target.tvInvoiceCompany = finder.castView(view, R.id.tv_invoice_company, "field 'tvInvoiceCompany'");
    view.setOnClickListener(new CompanyInvoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_invoice_title, "field 'etInvoicetitle'");
    target.etInvoicetitle = finder.castView(view, R.id.et_invoice_title, "field 'etInvoicetitle'");
    view = finder.findRequiredView(source, R.id.rl_address_empty, "field 'rlAddressEmpty'");
    target.rlAddressEmpty = finder.castView(view, R.id.rl_address_empty, "field 'rlAddressEmpty'");
    view = finder.findRequiredView(source, R.id.rl_address_select, "field 'rlAddressSelect'");
    target.rlAddressSelect = finder.castView(view, R.id.rl_address_select, "field 'rlAddressSelect'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.address_detail, "field 'tvAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'tvConfirmClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new ConfirmClickListener(this, target));
    // The address row is looked up only to receive a click listener. No field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_address_layout, "method 'onChoiceAddressClick'");
    view.setOnClickListener(new ChoiceAddressClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the thirteen bound fields so the activity no longer holds its views. The click
    // listeners set in bind stay attached to those views.
    target.mTilteView = null;
    target.tvNeedInvoice = null;
    target.tvNoNeedInvoice = null;
    target.llInvoiceDetail = null;
    target.tvInvoicePersonal = null;
    target.tvInvoiceCompany = null;
    target.etInvoicetitle = null;
    target.rlAddressEmpty = null;
    target.rlAddressSelect = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAddressDetail = null;
    target.mTvConfirm = null;
  }
}
