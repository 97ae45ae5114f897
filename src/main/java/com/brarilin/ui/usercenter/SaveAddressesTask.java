/*
 * Writes the address list carried in a UserAllAddressEntity into local storage off the UI thread
 * by passing its jjk_result to UserAddressDao.replaceAll. No onPostExecute is defined, so this
 * task does not refresh the screen.
 */
package com.brarilin.ui.usercenter;

import android.os.AsyncTask;

import com.brarilin.entity.UserAllAddressEntity;
import com.brarilin.middleware.database.UserAddressDao;

class SaveAddressesTask extends AsyncTask<Void, Void, Void> {
    final UserCenterAddressActivity.AddressCallback callback;
    final UserAllAddressEntity entity;

    SaveAddressesTask(UserCenterAddressActivity.AddressCallback callback, UserAllAddressEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveAddresses(params);
    }

    protected Void saveAddresses(Void... params) {
        UserAddressDao.getInstance().replaceAll(entity.getJjk_result());
        return null;
    }

}
