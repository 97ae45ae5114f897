/*
 * Removes the chosen address from the activity's in-memory list and from the local database,
 * matching entries by id, then refreshes the list adapter.
 */
package com.brarilin.ui.usercenter;

import com.brarilin.adapter.UserAddressAdapter;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.middleware.database.UserAddressDao;

import java.util.Iterator;

class DeleteAddressListener implements UserAddressAdapter.OnAddressListener {
    final UserCenterAddressActivity activity;

    DeleteAddressListener(UserCenterAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(UserAddressEntity addr) {
        // Removing through the iterator is what lets the list shrink during the loop; each entry
        // with a matching id is dropped and deleted.
        Iterator iterator = activity.addresses.iterator();
        while (iterator.hasNext()) {
            UserAddressEntity entity= (UserAddressEntity) iterator.next();
            if (entity.getId().equals(addr.getId())){
                iterator.remove();
                UserAddressDao.getInstance().deleteById(addr.getId());
            }
        }
        activity.addressAdapter.notifyDataSetChanged();
    }
}
