/*
 * Keeps a list of service configuration entries, grouped by their service provider, and lets
 * callers look up one fixed provider's entries. loadServiceConfig first fills the groups from the
 * cached allService.json in the app's private files, or from the bundled originAllService.json
 * asset if the cache yields nothing. It then asks ApiSender for the latest list, and
 * ServiceConfigCallback later regroups the entries and rewrites the cache. configItems and
 * configsByProvider are shared with that callback. The getters return null until a load has
 * produced a group for their key.
 */
package com.brarilin.middleware.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.brarilin.JJKApplication;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.net.ApiSender;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取地址列表—处理
 */
public class ServiceConfigCache {

    /**
     * Created on first use with the application context, so it does not hold on to an activity.
     */
    private static ServiceConfigCache instance;

    private Context context;
    /**
     * A LinkedHashMap keeps providers in the order they first appear in the list, and each list
     * keeps its entries in input order.
     */
    private Map<String, List<ServiceConfigItemEntity>> configsByProvider = new LinkedHashMap<String, List<ServiceConfigItemEntity>>();
    /**
     * Package-private so ServiceConfigCallback can replace it with the network result.
     */
    List<ServiceConfigItemEntity> configItems;

    private ServiceConfigCache(Context context) {
        this.context = context;
    }

    public static ServiceConfigCache getInstance() {
        if (null == instance) {
            instance = new ServiceConfigCache(JJKApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Each getter returns the group stored under its exact, case-sensitive provider key, or null
     * if no entry named that provider or nothing has been loaded yet.
     */
    public List<ServiceConfigItemEntity> getLogisticsInfo() {
        if (configsByProvider.containsKey("logisticsInfo")) {
            return configsByProvider.get("logisticsInfo");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getGensReport() {
        if (configsByProvider.containsKey("gensReport")) {
            return configsByProvider.get("gensReport");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getGensBindStep1QA() {
        if (configsByProvider.containsKey("gensBindStep1QA")) {
            return configsByProvider.get("gensBindStep1QA");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getGensCodeLoc() {
        if (configsByProvider.containsKey("gensCodeLoc")) {
            return configsByProvider.get("gensCodeLoc");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getGensUserNotice() {
        if (configsByProvider.containsKey("gensUserNotice")) {
            return configsByProvider.get("gensUserNotice");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getGensQuestion() {
        if (configsByProvider.containsKey("gensQuestion")) {
            return configsByProvider.get("gensQuestion");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getLogisticCodePic() {
        if (configsByProvider.containsKey("logisticCodePic")) {
            return configsByProvider.get("logisticCodePic");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getGensSample() {
        if (configsByProvider.containsKey("gensSample")) {
            return configsByProvider.get("gensSample");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getCheckItemDetail() {
        if (configsByProvider.containsKey("checkItemDetail")) {
            return configsByProvider.get("checkItemDetail");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getCheckUpSystem() {
        // Unlike the other keys, this one starts with a capital letter, and lookups must match
        // that case.
        if (configsByProvider.containsKey("CheckUpSystem")) {
            return configsByProvider.get("CheckUpSystem");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getLogisticAlert() {
        if (configsByProvider.containsKey("logisticAlert")) {
            return configsByProvider.get("logisticAlert");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getCheckException() {
        if (configsByProvider.containsKey("checkException")) {
            return configsByProvider.get("checkException");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getTapUrl() {
        if (configsByProvider.containsKey("tapUrl")) {
            return configsByProvider.get("tapUrl");
        }
        return null;
    }

    public List<ServiceConfigItemEntity> getDnaUrl() {
        if (configsByProvider.containsKey("dnaUrl")) {
            return configsByProvider.get("dnaUrl");
        }
        return null;
    }

    /**
     * Clears the map first, so each call replaces the old groups instead of merging into them.
     * Entries with a null or empty provider are dropped. For example, A(p1), B(p2), C(p1) and
     * D("") become {p1: [A, C], p2: [B]}.
     */
    void groupByProvider(List<ServiceConfigItemEntity> configs) {
        configsByProvider.clear();

        // Throws on a null list; both callers pass only non-empty lists.
        for (ServiceConfigItemEntity config : configs) {
            if (TextUtils.isEmpty(config.getServiceProvider())) {
                continue;
            }
            if (configsByProvider.containsKey(config.getServiceProvider())) {
                configsByProvider.get(config.getServiceProvider()).add(config);
            } else {
                List<ServiceConfigItemEntity> newList = new ArrayList<ServiceConfigItemEntity>();
                newList.add(config);
                configsByProvider.put(config.getServiceProvider(), newList);
            }
        }
    }

    /**
     * Fills the groups synchronously from local data, then starts the network refresh, whose
     * callback may replace them later.
     */
    public void loadServiceConfig() {
        // 读本地缓存文件
        String cache = readCacheFile();
        configItems = parseConfigs(cache);

        // Falls back to the asset when the cache file is missing or unreadable, holds malformed
        // JSON, or holds an empty array.
        if (null == configItems || configItems.size() == 0) {
            cache = readDefaultConfig();
            configItems = parseConfigs(cache);
        }

        // If both sources yield nothing, the map is left as it was instead of being cleared.
        if (null != configItems && configItems.size() > 0) {
            groupByProvider(configItems);
        }

        // 从网络获取最新配置，成功后解析内容并写入缓存
        ApiSender.getInstance().getAllServices(new ServiceConfigCallback(this));

    }

    /**
     * Returns null for null or empty input and for malformed JSON; "[]" gives an empty list.
     */
    List<ServiceConfigItemEntity> parseConfigs(String cache) {
        List<ServiceConfigItemEntity> configs = null;
        if (!TextUtils.isEmpty(cache)) {
            Gson gson = new Gson();
            // The TypeToken subclass carries the generic type ArrayList<ServiceConfigItemEntity>,
            // so Gson builds entity objects instead of plain maps.
            Type type = new ServiceConfigTypeToken(this).getType();
            try {
                configs = gson.fromJson(cache, type);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return configs;
    }

    /**
     * Overwrites the cache file with the raw response bytes, encoded in the platform default
     * charset. Errors are printed and swallowed, so a failed write can leave the file partly
     * written.
     */
    final void writeCacheFile(String allServiceJson) {
        File cache = getCacheFile();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cache);
            out.write(allServiceJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream in finally so the file handle is released even when the write
            // fails.
            if (null != out)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Returns null when no cache file exists yet; readStream closes the stream it is given.
     */
    private String readCacheFile() {
        File cache = getCacheFile();
        String json = null;
        if (null == cache || !cache.exists())
            return json;

        try {
            FileInputStream inputStream = new FileInputStream(cache);
            json = readStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * getFileStreamPath resolves the name inside the app's private files directory.
     */
    private File getCacheFile() {
        File cache = context.getFileStreamPath("allService.json");
        return cache;
    }

    /**
     * Returns null if the asset cannot be opened.
     */
    private String readDefaultConfig() {
        String json = null;
        try {
            InputStream inputStream = context.getAssets().open("originAllService.json");
            json = readStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Reads in 1024-character chunks until read returns -1, using the default charset. On a read
     * error it returns what was read so far. Closing the reader also closes the underlying stream.
     * It returns a string, possibly empty, on every path.
     */
    private String readStream(InputStream is) {
        StringWriter ws = new StringWriter();
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is);
            char buf[] = new char[1024];
            int len = reader.read(buf);
            while (-1 != len) {
                ws.write(buf, 0, len);
                len = reader.read(buf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != reader)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return ws != null ? ws.toString() : null;
    }
}
