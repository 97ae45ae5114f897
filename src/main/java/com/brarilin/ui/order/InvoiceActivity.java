/*
 * Lets the user choose whether an order needs an invoice, pick the personal or company type, enter
 * a company title and choose a contact address, then returns the result to the calling screen. The
 * invoice and address arrive as serializable extras written by newIntent. onCreate keeps the
 * invoice as originalInvoice and edits a separate copy, where a null copy means no invoice is
 * wanted. Each option click changes that copy and calls updateInvoiceOptions to redraw the radio
 * icons and detail views. tvConfirmClick validates the copy and sends it back with result code
 * 2001.
 */
package com.brarilin.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarilin.R;
import com.brarilin.entity.InvoiceInfoEntity;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.database.UserAddressDao;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.usercenter.UserCenterAddressActivity;

/**
 * 发票
 *
 */

public class InvoiceActivity extends BaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView mTilteView;
    @Bind(R.id.tv_need_invoice)
    TextView tvNeedInvoice;
    @Bind(R.id.tv_no_need_invoice)
    TextView tvNoNeedInvoice;
    @Bind(R.id.ll_invoice_detail)
    LinearLayout llInvoiceDetail;

    @Bind(R.id.tv_invoice_personal)
    TextView tvInvoicePersonal;
    @Bind(R.id.tv_invoice_company)
    TextView tvInvoiceCompany;
    @Bind(R.id.et_invoice_title)
    EditText etInvoicetitle;

    @Bind(R.id.rl_address_empty)
    RelativeLayout rlAddressEmpty;
    @Bind(R.id.rl_address_select)
    RelativeLayout rlAddressSelect;
    @Bind(R.id.user_name)
    TextView tvUserName;
    @Bind(R.id.user_phone)
    TextView tvUserPhone;
    @Bind(R.id.address_detail)
    TextView tvAddressDetail;

    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    private InvoiceInfoEntity originalInvoice; //原始发票数据
    /**
     * Working copy that the clicks edit. A null value selects the no-invoice option and hides the
     * detail section.
     */
    private InvoiceInfoEntity invoice;//操作发票
    private UserAddressEntity address; //发票联系信息

    /**
     * @param invoice 发票信息
     * @param address 发票联系地址信息
     */
    public static Intent newIntent(Context context, InvoiceInfoEntity invoice, UserAddressEntity address) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra("key_invoice", invoice);
        intent.putExtra("key_address", address);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            originalInvoice = (InvoiceInfoEntity) intent.getSerializableExtra("key_invoice");
            address = (UserAddressEntity) intent.getSerializableExtra("key_address");
        }
        // Copying means that switching to no invoice and back restores the values passed in. With
        // no invoice extra, the copy is null and the screen opens on the no-invoice option.
        invoice = copyInvoice(originalInvoice);
        bindInvoiceTitle();
    }

    private void bindInvoiceTitle() {
        mTilteView.setText(R.string.invoice_info);
        // The title field is filled from the incoming invoice, not the working copy. An empty
        // string is used when no invoice was passed.
        if (originalInvoice == null) {
            etInvoicetitle.setText("");
        } else {
            etInvoicetitle.setText(originalInvoice.getInvoiceTitle());
        }

        updateInvoiceOptions();
    }

    private void updateInvoiceOptions() {
        if (invoice == null) {
            llInvoiceDetail.setVisibility(View.GONE);
            tvNeedInvoice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_uncheck, 0, 0, 0);
            tvNoNeedInvoice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_check, 0, 0, 0);
        } else {
            llInvoiceDetail.setVisibility(View.VISIBLE);
            tvNeedInvoice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_check, 0, 0, 0);
            tvNoNeedInvoice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_uncheck, 0, 0, 0);

            // Type "0" is treated as personal, which needs no title, so the title field is hidden.
            // Any other value, including "1" from the company option, shows the field.
            if (invoice.getInvoiceType().equals("0")) {
                tvInvoicePersonal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_check, 0, 0, 0);
                tvInvoiceCompany.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_uncheck, 0, 0, 0);
                etInvoicetitle.setVisibility(View.GONE);
            } else {
                tvInvoicePersonal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_uncheck, 0, 0, 0);
                tvInvoiceCompany.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_raido_check, 0, 0, 0);
                etInvoicetitle.setVisibility(View.VISIBLE);
            }

            // The address rows are refreshed here only while an invoice is selected.
            updateAddressView();
        }
    }

    @OnClick(R.id.tv_need_invoice)
    public void tvNeedInvoiceClick() {
        // Acts only when switching from no invoice. It restores a fresh copy of the incoming
        // invoice, or, when none was passed, creates a personal one with an empty title. Repeated
        // taps therefore keep the current edits.
        if (invoice == null) {
            if (originalInvoice != null) {
                invoice = copyInvoice(originalInvoice);
            }
            if (invoice == null) {
                invoice = createDefaultInvoice();
            }
            updateInvoiceOptions();
        }
    }

    @OnClick(R.id.tv_no_need_invoice)
    public void tvNoNeedInvoiceClick() {
        // Dropping the copy discards any type change, but the text typed in the title field is
        // left in place.
        if (invoice != null) {
            invoice = null;
            updateInvoiceOptions();
        }
    }

    @OnClick(R.id.tv_invoice_personal)
    public void tvInvoicePersonalClick() {
        // Type changes are ignored while no invoice is selected. The same holds for the company
        // option below.
        if (invoice != null) {
            invoice.setInvoiceType("0");
            updateInvoiceOptions();
        }
    }

    @OnClick(R.id.tv_invoice_company)
    public void tvInvoiceCompanyClick() {
        if (invoice != null) {
            invoice.setInvoiceType("1");
            updateInvoiceOptions();
        }
    }

    @OnClick(R.id.rl_address_layout)
    protected void onChoiceAddressClick() {
        // Opens the address screen for a result under request code 2, which onActivityResult
        // checks. The false flag and the current address, possibly null, are passed to
        // UserCenterAddressActivity.createIntent.
        startActivityForResult(UserCenterAddressActivity.createIntent(this, false, address), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode == 2) {
            // Result code 1003 carries the chosen address under key_select_item. Any other result
            // reloads the current address from UserAddressDao by its id so the shown data matches
            // the stored record. If nothing is found, it falls back to the stored default address.
            if (responseCode == 1003) {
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
        }
    }

    /**
     * A new invoice starts as personal, with an empty title and no address.
     */
    private InvoiceInfoEntity createDefaultInvoice() {
        InvoiceInfoEntity invoice = new InvoiceInfoEntity();
        invoice.setInvoiceType("0");
        invoice.setInvoiceTitle("");
        invoice.setInvoiceAddress(null);
        return invoice;
    }

    /**
     * Copies the three fields into a new entity, so edits to the copy leave originalInvoice
     * unchanged. A null input returns null.
     */
    private InvoiceInfoEntity copyInvoice(InvoiceInfoEntity original) {
        InvoiceInfoEntity newInvoice = null;
        if (original != null) {
            newInvoice = new InvoiceInfoEntity();
            newInvoice.setInvoiceType(original.getInvoiceType());
            newInvoice.setInvoiceTitle(original.getInvoiceTitle());
            newInvoice.setInvoiceAddress(original.getInvoiceAddress());
        }
        return newInvoice;
    }

    @OnClick(R.id.tv_confirm)
    public void tvConfirmClick() {
        if (invoice != null) {
            // With an invoice selected, an address with a non-empty id is required. Without one, a
            // tip is shown and the screen stays open.
            if (address == null || TextUtils.isEmpty(address.getId())) {
                AppUtils.showToast(InvoiceActivity.this, getString(R.string.select_invoice_address_citytip));
                return;
            }
            // A personal invoice is saved with an empty title whatever the field holds. A company
            // invoice needs non-empty text: an empty field shows the input tip and returns, and
            // otherwise the typed text becomes the title.
            if (invoice.getInvoiceType().equals("0")) {
                invoice.setInvoiceTitle("");
            } else {
                if (TextUtils.isEmpty(etInvoicetitle.getText().toString())) {
                    AppUtils.showToast(InvoiceActivity.this, getString(R.string.input_company_invoice_tip));
                    return;
                }
                invoice.setInvoiceTitle(etInvoicetitle.getText().toString());
            }
            // The chosen address is also stored inside the invoice as a Gson JSON string.
            invoice.setInvoiceAddress(new Gson().toJson(address));
        }
        // When no invoice is selected, the screen still returns a result, with a null invoice
        // extra and the current address.
        Intent intent = new Intent();
        intent.putExtra("key_invoice", invoice);
        intent.putExtra("key_address", address);//发票联系信息
        // Result code 2001 is sent with extras under the same keys that newIntent writes.
        setResult(2001, intent);
        finish();

    }

    private void updateAddressView() {
        if (address == null) {
            rlAddressEmpty.setVisibility(View.VISIBLE);
            rlAddressSelect.setVisibility(View.GONE);
        } else {
            rlAddressEmpty.setVisibility(View.GONE);
            rlAddressSelect.setVisibility(View.VISIBLE);
            tvUserName.setText(address.getContactName());
            tvUserPhone.setText(address.getContactPhone());
            tvAddressDetail.setText(address.getFormatAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears the bound view fields through the binder.
        ButterKnife.unbind(this);
    }
}
