/*
 * Group lookup the kit calls. It starts an asynchronous fetch, returns null, and the group reaches
 * the kit later through its cache.
 */
package com.brarilin.ui.im;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

final class GroupInfoProviderImpl implements RongIM.GroupInfoProvider {


    @Override
    public Group getGroupInfo(String id) {
        InfoLoader infoLoader = new InfoLoader();
        Group group = infoLoader.fetchGroupInfo(id);
        return group;
    }
}
