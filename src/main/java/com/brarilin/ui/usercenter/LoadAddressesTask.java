/*
 * Loads the current user's saved addresses from UserAddressDao on a background thread. Back on the
 * UI thread, it replaces the activity's address list and refreshes its adapter.
 */
package com.brarilin.ui.usercenter;

import android.os.AsyncTask;

import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.database.UserAddressDao;

import java.util.List;

class LoadAddressesTask extends AsyncTask<Void, Void, List<UserAddressEntity>> {

    final UserCenterAddressActivity activity;

    LoadAddressesTask(UserCenterAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<UserAddressEntity> doInBackground(Void... params) {
        return loadAddresses(params);
    }

    protected List<UserAddressEntity> loadAddresses(Void... params) {
        return UserAddressDao.getInstance().findAllForUser();
    }

    @Override
    protected void onPostExecute(List<UserAddressEntity> addresses) {
        showAddresses(addresses);
    }

    protected void showAddresses(List<UserAddressEntity> addresses) {
        // A null result leaves the shown list as it was, while an empty list clears it.
        if (addresses != null) {
            activity.addresses.clear();
            activity.addresses.addAll(addresses);
            activity.addressAdapter.notifyDataSetChanged();
        }
    }

}
