/*
 * Captures the List<BookCityEntity> type so Gson can deserialise ConfigManager's stored city
 * history.
 */
package com.brarilin.middleware.utils;

import com.google.gson.reflect.TypeToken;
import com.brarilin.entity.BookCityEntity;

import java.util.List;

class HistoryCityTypeToken extends TypeToken<List<BookCityEntity>> {
    final ConfigManager manager;

    HistoryCityTypeToken(ConfigManager manager) {
        this.manager = manager;
    }
}
