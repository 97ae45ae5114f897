/*
 * When an address is chosen as default, it sends an update carrying all of its fields, with the
 * default flag set to 1, and a SetDefaultCallback that applies the change locally.
 */
package com.brarilin.ui.usercenter;

import com.brarilin.adapter.UserAddressAdapter;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;

class SetDefaultAddressListener implements UserAddressAdapter.OnAddressListener {

    final UserCenterAddressActivity activity;

    SetDefaultAddressListener(UserCenterAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(UserAddressEntity addr) {
        // Addresses already marked default skip both the request and the loading dialog.
        if (addr.getIsDefault() != 1) {
            AppUtils.showLoadingDialog(activity, "设置中...");
            ApiSender.getInstance().updateAddress(addr.getId(), addr.getContactName(), addr.getContactPhone(),
                    addr.getProvince(), addr.getCity1(), addr.getAddress(),
                    1, new SetDefaultCallback(this, addr));
        }
    }
}
