/*
 * Loads the city list from a bundled JSON asset into the shared static cityList. The first
 * getInstance call creates the singleton with the application context and then runs loadCities.
 * loadCities reads the asset through readCityJson and readStreamToString and parses it with Gson
 * using CityListTypeToken. Callers read cityList directly once getInstance has run.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.entity.CityPEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 城市管理类
 */
public class CityDataManager {
    private Context context;
    public static List<CityPEntity> cityList = new ArrayList<CityPEntity>();
    private static CityDataManager instance;

    private CityDataManager(Context context) {
        this.context = context;
    }

    public static CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager(JJKApplication.getAppContext());
            loadCities();
        }
        return instance;
    }

    /**
     * Each call appends to cityList without clearing it, so calling it again after getInstance
     * duplicates every city; a missing asset or a null parse result leaves the list unchanged.
     */
    public static void loadCities() {
        String content = readCityJson();
        if (!TextUtils.isEmpty(content)) {
            Type type = new CityListTypeToken().getType();
            Gson g = new Gson();
            List<CityPEntity> data = g.fromJson(content, type);
            if (data != null) {
                cityList.addAll(data);
            }
        }
    }

    private static String readCityJson() {
        String path = null;
        try {

            InputStream is = JJKApplication.getInstance().getAssets()
                    .open("citys_short.json");

            path = readStreamToString(is);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    private static String readStreamToString(InputStream in) {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[1024];

        InputStreamReader reader = null;

        try {
            // Decodes with the platform default charset in 1024-char chunks; on a read error,
            // whatever was read so far is returned.
            reader = new InputStreamReader(in);

            for (int n = reader.read(buffer); -1 != n; n = reader.read(buffer)) {
                writer.write(buffer, 0, n);
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (writer != null) {
            return writer.toString();
        }

        return null;
    }
}
