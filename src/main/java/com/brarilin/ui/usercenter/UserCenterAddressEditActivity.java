/*
 * Shows a form to edit an existing address or create a new one, given as a serialized
 * UserAddressEntity extra that createIntent puts in. onCreate binds the views, and loadAddress
 * copies the incoming entity into editingAddress, so edits go to the copy; fillForm shows the
 * copy's values. The city row starts a city picker with a callback bound to this activity. The
 * confirm button reads the text fields back into editingAddress, checks them in order and sends
 * either an update (the copy has an id) or a create through ApiSender.
 */
package com.brarilin.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.PhoneValidator;
import com.brarilin.ui.BaseActivity;
import com.brarilin.ui.usercenter.citypicker.CityPickerLauncher;

/**
 * 用户地址修改界面
 */
public class UserCenterAddressEditActivity extends BaseActivity {
    /**
     * The entity as received from the intent, or null when opening a blank form; in this class
     * only loadAddress reads it.
     */
    private UserAddressEntity addressEntity;
    @Bind(R.id.tv_topview_title)
    TextView mTilteView;
    @Bind(R.id.et_user_name)
    EditText etUsername;
    @Bind(R.id.et_user_phone)
    EditText etPhone;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_user_detail_address)
    TextView etDetailAddress;

    /**
     * The extra key must match the one read in loadAddress; passing a null entity opens the form
     * for a new address.
     */
    public static Intent createIntent(Context context, UserAddressEntity addressEntity) {
        Intent intent = new Intent();
        intent.setClass(context, UserCenterAddressEditActivity.class);
        intent.putExtra("key_address_entity", addressEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter_address_edit);
        ButterKnife.bind(this);
        loadAddress();
    }

    private void loadAddress() {
        Serializable ser = getIntent().getSerializableExtra("key_address_entity");
        addressEntity = (UserAddressEntity) ser;
        // The title depends on a non-empty id, not just on an entity being passed. For example, an
        // entity with an empty id gets the new-address title and later goes down the create path.
        if (addressEntity != null && !TextUtils.isEmpty(addressEntity.getId())) {
            mTilteView.setText(R.string.address_edit);
        } else {
            mTilteView.setText(R.string.address_edit_new);
        }

        // copyAddress never returns null, so editingAddress is set before either click handler can
        // run; with no entity, the blank copy gets empty contact strings.
        editingAddress = copyAddress(addressEntity);
        if (addressEntity == null) {
            editingAddress.setContactName("");
            editingAddress.setContactPhone("");
        }
        fillForm(editingAddress);
    }

    /**
     * Each field falls back to an empty string when its value is null or empty. The city text
     * joins province and city1 with no separator and is blank whenever the province is empty, even
     * if city1 is set.
     */
    private void fillForm(UserAddressEntity addressEntity) {
        if (addressEntity != null) {
            etUsername.setText(TextUtils.isEmpty(addressEntity.getContactName()) ? ""
                    : addressEntity.getContactName());
            etPhone.setText(TextUtils.isEmpty(addressEntity.getContactPhone()) ? "" : addressEntity
                    .getContactPhone());
            tvCity.setText(TextUtils.isEmpty(addressEntity.getProvince()) ? "" : addressEntity
                    .getProvince() + addressEntity.getCity1());
            etDetailAddress.setText(TextUtils.isEmpty(addressEntity.getAddress()) ? ""
                    : addressEntity.getAddress());
        }
    }

    /**
     * Copies only id, contact name, contact phone, province, city1, address and isDefault; any
     * other data the entity holds is not carried over. A null argument yields an entity with none
     * of these set.
     */
    private UserAddressEntity copyAddress(UserAddressEntity addressEntity) {
        UserAddressEntity address = new UserAddressEntity();
        if (addressEntity != null) {
            address.setId(addressEntity.getId());
            address.setContactName(addressEntity.getContactName());
            address.setContactPhone(addressEntity.getContactPhone());
            address.setProvince(addressEntity.getProvince());
            address.setCity1(addressEntity.getCity1());
            address.setAddress(addressEntity.getAddress());
            address.setIsDefault(addressEntity.getIsDefault());
        }
        return address;
    }

    @OnClick(R.id.rl_city_layout)
    public void citySelectClick() {
        // tvConfirmClick reads the province only from editingAddress, never from tvCity, so the
        // check there fails unless the incoming entity had a province or one is set on
        // editingAddress after the pick.
        CityPickerLauncher.start(this, new CityPickCallback(UserCenterAddressEditActivity.this));
    }

    /**
     * Working copy created in loadAddress; confirm writes form text into it before each check, so
     * a failed check leaves the fields read so far already updated on it.
     */
    UserAddressEntity editingAddress;

    @OnClick(R.id.tv_confirm)
    public void tvConfirmClick() {
        // 姓名地址验证
        editingAddress.setContactName(etUsername.getText().toString());
        // Checks run in the order name, phone (empty, then format), province, detail address. The
        // first failure shows a toast and returns without sending, so one tap shows at most one
        // message.
        if (TextUtils.isEmpty(editingAddress.getContactName())) {
            Toast.makeText(this.getApplicationContext(), R.string.name_hint, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // 手机号验证
        editingAddress.setContactPhone(etPhone.getText().toString());
        if (TextUtils.isEmpty(editingAddress.getContactPhone())) {
            Toast.makeText(this.getApplicationContext(), R.string.phone_hint, Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (!PhoneValidator.isValidPhoneNumber(editingAddress.getContactPhone())) {
            Toast.makeText(this.getApplicationContext(), R.string.usercenter_incorrect_number,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The province has no editable field, so it is checked on the copy as the picker or the
        // incoming entity left it.
        if (TextUtils.isEmpty(editingAddress.getProvince())) {
            Toast.makeText(this.getApplicationContext(), R.string.province_city_hint,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        editingAddress.setAddress(etDetailAddress.getText().toString());
        if (TextUtils.isEmpty(editingAddress.getAddress())) {
            Toast.makeText(this.getApplicationContext(), R.string.detail_address_hint,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-empty id sends an update that keeps the copied isDefault; otherwise a create is
        // sent with 0 in that position, whatever isDefault the copy holds.
        if (!TextUtils.isEmpty(editingAddress.getId())) {
            ApiSender.getInstance().updateAddress(editingAddress.getId(),
                    editingAddress.getContactName(), editingAddress.getContactPhone(),
                    editingAddress.getProvince(), editingAddress.getCity1(),
                    editingAddress.getAddress(), editingAddress.getIsDefault(),
                    new UpdateAddressCallback(UserCenterAddressEditActivity.this));
        } else {
            ApiSender.getInstance().createAddress(editingAddress.getContactName(),
                    editingAddress.getContactPhone(), editingAddress.getProvince(),
                    editingAddress.getCity1(), editingAddress.getAddress(), 0,
                    new AddAddressCallback(UserCenterAddressEditActivity.this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
