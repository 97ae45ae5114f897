/*
 * Receives the full service list from the network. A non-empty parse replaces the cache's groups
 * and rewrites allService.json; failures and network errors leave the current data unchanged.
 */
package com.brarilin.middleware.utils;

import com.brarilin.middleware.net.NetCallback;

class ServiceConfigCallback implements NetCallback {
    final ServiceConfigCache owner;

    ServiceConfigCallback(ServiceConfigCache serviceConfigCache) {
        owner = serviceConfigCache;
    }

    @Override
    public void onSuccess(String json) {
        // configItems is reassigned even when parsing fails, while the groups and the file stay as
        // they were.
        owner.configItems = owner.parseConfigs(json);
        if (null != owner.configItems && owner.configItems.size() > 0) {
            owner.groupByProvider(owner.configItems);
            // 写入缓存
            owner.writeCacheFile(json);
        }
    }

    @Override
    public void onFailure(String reason) {}

    @Override
    public void onNetworkError() {}
}
