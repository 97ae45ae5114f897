/*
 * Tells Gson to parse the service configuration JSON as an ArrayList of ServiceConfigItemEntity.
 */
package com.brarilin.middleware.utils;

import com.google.gson.reflect.TypeToken;
import com.brarilin.entity.ServiceConfigItemEntity;

import java.util.ArrayList;

class ServiceConfigTypeToken extends TypeToken<ArrayList<ServiceConfigItemEntity>> {
    final ServiceConfigCache owner;

    ServiceConfigTypeToken(ServiceConfigCache serviceConfigCache) {
        owner = serviceConfigCache;
    }
}
