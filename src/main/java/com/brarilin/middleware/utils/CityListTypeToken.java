/*
 * Captures the generic type ArrayList of CityPEntity so Gson can deserialize the list.
 */
package com.brarilin.middleware.utils;

import com.google.gson.reflect.TypeToken;
import com.brarilin.entity.CityPEntity;

import java.util.ArrayList;

final class CityListTypeToken extends TypeToken<ArrayList<CityPEntity>> {
}
