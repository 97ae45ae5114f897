/*
 * User lookup the kit calls. It delegates to a new InfoLoader, which returns null for d_ and u_
 * ids until their async refresh completes.
 */
package com.brarilin.ui.im;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

final class UserInfoProviderImpl implements RongIM.UserInfoProvider {


    @Override
    public UserInfo getUserInfo(String id) {
        InfoLoader infoLoader = new InfoLoader();
        UserInfo info = infoLoader.resolveUserInfo(id);
        return info;
    }

}
