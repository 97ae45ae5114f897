/*
 * Helpers for device and app information drawn from the application instance: connectivity, OS
 * version, model, brand, screen size, app version, a channel id from an asset properties file, and
 * a persistent device id. getDeviceId looks for an id in order in system settings, shared
 * preferences and a file on external storage, and generates a random one only if none validates.
 * It then writes that id back to all three stores so later lookups agree. Each stored copy sits
 * next to a checksum from computeChecksum, and a copy whose checksum does not match is ignored.
 */
package com.brarilin.middleware.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.brarilin.JJKApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Fetched from the application context on every call; getNetworkType relies on it.
     */
    public static ConnectivityManager getConnectivityManager() {
        Context context = JJKApplication.getInstance();
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static String getAndroidVersion() {
       return "Android_" + Build.VERSION.RELEASE;
    }

    /**
     * Filled by the first getDeviceId call and returned directly afterwards; it is guarded by the
     * class lock of that synchronized method.
     */
    private static String deviceId;

    /**
     * 获取设备唯一id
     */
    public synchronized static String getDeviceId() {
        // The lookup and write-back run once per process. Being synchronized, two first calls at
        // the same time cannot produce two different ids.
        if (deviceId == null) {
            deviceId = getSettingsUuid();

            if (deviceId == null) {
                deviceId = getStoredUuid();
            }

            if (deviceId == null) {
                deviceId = readUuidFromStorage();
            }

            if (deviceId == null) {
                deviceId = generateUuid();
            }

            //Store same UUID in all places
            saveUuidToFile(deviceId);
            // The file and settings writes catch their own exceptions, so unmounted storage or a
            // refused settings write still lets the id be returned.
            saveUuidToPrefs(deviceId);
            saveUuidToSettings(deviceId);
        }

        return deviceId;
    }

    @SuppressLint("InlinedApi")
    private static String getStoredUuid() {
        try {
            CompatHelper.getInstance().setCompatEnabled(true); // allow disk reads while reading the prefs
            // Mode 0 is Context.MODE_PRIVATE; the same file name and keys are written by
            // saveUuidToPrefs.
            SharedPreferences prefs = JJKApplication.getInstance().getSharedPreferences("max_user_prefs", 0);
            String uuid = prefs.getString("uuid", null);
            String checkUuid = prefs.getString("checkSum", null);

            // A missing value or a mismatched checksum yields null, so getDeviceId moves on to the
            // next store.
            if (!isChecksumValid(uuid, checkUuid)) {
                return null;
            }

            return uuid;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including exceptions, so each relaxation of the disk-read policy
            // is paired with a restore.
            CompatHelper.getInstance().setCompatEnabled(false);
        }
    }

    private static String getSettingsUuid() {
        // Keys prefixed with this app's package name come first and the shared max.* keys second.
        // saveUuidToSettings writes only the package-prefixed keys.
        String settingsUuid = getValidatedSetting(getAppPackageName() + ".userid", getAppPackageName() + ".checksum");

        if (settingsUuid == null) {
            settingsUuid = getValidatedSetting("max.userid", "max.checksum");
        }

        return settingsUuid;
    }

    @SuppressLint("InlinedApi")
    private static String getValidatedSetting(String uuidPrefName, String checkPrefName) {
        Context context = JJKApplication.getInstance();
        String uuid = Settings.System.getString(context.getContentResolver(),
                uuidPrefName);
        String checkUuid = Settings.System.getString(context.getContentResolver(),
                checkPrefName);

        if (!isChecksumValid(uuid, checkUuid)) {
            return null;
        }

        return uuid;
    }

    private static String readUuidFromStorage() {
        // Looks in the hidden directory named after the package first, then in .max.
        // saveUuidToFile writes only to the first.
        String storedUUID = readUuidFile(getStorageDirName());

        if (storedUUID == null) {
            storedUUID = readUuidFile(".max");
        }

        return storedUUID;
    }

    private static String getStorageDirName() {
        return "." + getAppPackageName();
    }

    public static String getAppPackageName() {
        return JJKApplication.getInstance().getPackageName();
    }

    @SuppressLint("InlinedApi")
    private static String readUuidFile(String dirName) {
        BufferedReader reader = null;
        try {
            //Storage doesn't have to be available
            String state = Environment.getExternalStorageState();
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }

            File extDir = Environment.getExternalStorageDirectory();
            File maxDir = new File(extDir, dirName);

            if (!maxDir.exists()) {
                return null;
            }

            reader = new BufferedReader(new FileReader(new File(maxDir, "uid")));
            String uid = reader.readLine();
            String checkSum = reader.readLine();

            if (!isChecksumValid(uid, checkSum)) {
                return null;
            }

            return uid;
        } catch (Exception e) {
            //not available for read
        } finally {
            // The reader is closed on every exit path, including the early returns inside the try.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }

        return null;
    }


    @SuppressLint({"InlinedApi", "CommitPrefEdits"})
    private static void saveUuidToPrefs(String uuid) {
        String checksum = computeChecksum(uuid);

        SharedPreferences prefs =
                JJKApplication.getInstance().getSharedPreferences("max_user_prefs", 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("uuid", uuid);
        editor.putString("checkSum", checksum);
        // On API 9 and above this is an asynchronous apply, so the value may not be on disk yet
        // when getDeviceId returns.
        PrefsUtils.saveEditor(editor);
    }

    @SuppressLint("InlinedApi")
    private static void saveUuidToSettings(String uuid) {
        try {
            Context context = JJKApplication.getInstance();
            String checksum = computeChecksum(uuid);
            Settings.System.putString(context.getContentResolver(), getAppPackageName() + ".userid", uuid);
            Settings.System.putString(context.getContentResolver(), getAppPackageName() + ".checksum", checksum);
        } catch (Exception ignore) {
            //ignore failure in security or other exceptions
        }
    }

    @SuppressLint("InlinedApi")
    private static void saveUuidToFile(String uuid) {
        BufferedWriter writer = null;
        try {
            //Storage might not be available
            String state = Environment.getExternalStorageState();
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }

            File extDir = Environment.getExternalStorageDirectory();
            File maxDir = new File(extDir, getStorageDirName());

            if (!maxDir.exists()) {
                // The mkdir result is not checked; if the directory still does not exist, the
                // FileWriter below throws and the catch ignores it.
                maxDir.mkdir();
            }

            // Overwrites any existing uid file in the two-line format that readUuidFile parses.
            // The checksum line has no trailing newline, and readLine still returns it.
            writer = new BufferedWriter(new FileWriter(new File(maxDir, "uid")));
            writer.write(uuid);
            writer.newLine();
            writer.write(computeChecksum(uuid));
        } catch (Exception ignore) {
            //not available for write
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    @SuppressLint("InlinedApi")
    private static String generateUuid() {
        // Random UUID with its hyphens removed, giving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    private static boolean isChecksumValid(String uuid, String checkUuid) {
        if (uuid == null || checkUuid == null) {
            return false;
        }

        String validCheckUuid = computeChecksum(uuid);
        return validCheckUuid.equals(checkUuid);
    }


    /**
     * Compute the checksum for identifier.
     *
     * @return the checksum as string
     */
    private static String computeChecksum(String identifier) {
        // The upper 32 bits come from String.hashCode. The lower part is an int built by xoring in
        // each character and multiplying, followed by the shift-and-mix steps below.
        long hashed1 = ((long) identifier.hashCode()) << 32;

        int hashed2 = 0x811c9dc5;

        for (int i = 0; i < identifier.length(); i++) {
            hashed2 = (hashed2 ^ identifier.charAt(i)) * 0x01000193;
        }

        hashed2 += (hashed2 << 13);
        hashed2 ^= (hashed2 >> 7);
        hashed2 += (hashed2 << 3);
        hashed2 ^= (hashed2 >> 17);
        hashed2 += (hashed2 << 5);

        long checkSum = hashed1 | hashed2;

        // Stored checksums are this decimal string, so changing the algorithm makes every stored
        // copy fail validation and getDeviceId then generates a new id.
        return String.valueOf(checkSum <= 0 ? -checkSum : checkSum);
    }

    private static int cacheVersion = -1;

    /**
     * 获取App版本号.
     */
    public static String getAppVersion(String packageName) {
        // Returns versionName for any installed package name, or null when the package is not
        // installed.
        PackageInfo info;
        try {
            info = JJKApplication
                    .getInstance().getPackageManager()
                    .getPackageInfo(packageName, 0);
            if (info == null)
                return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return info.versionName;
    }

    private static String channelId;

    public static String getChannelId() {
        // Read once and cached while non-empty. It falls back to JJK when the asset file or its
        // CID key is missing.
        if (TextUtils.isEmpty(channelId)) {
            channelId = getAssetProperty("jjk.properties", "CID", "JJK");
        }

        return channelId;
    }

    public static String getDeviceModel() {
        return orNone(Build.MODEL);
    }

    public static DisplayMetrics getDisplayMetrics2() {
        // The display metrics of the application resources, so width and height follow the current
        // orientation.
        DisplayMetrics displayMetrics = JJKApplication.getInstance()
                .getResources().getDisplayMetrics();

        return displayMetrics;
    }

    public static int getScreenWidth() {
        return getDisplayMetrics2().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics2().heightPixels;
    }

    private static Map<String, Properties> propertiesCache = new HashMap<String, Properties>();

    public static String getAssetProperty(String name, String key, String defaultValue) {
        Properties properties = null;
        // The lock is held during the asset read, so each file is loaded at most once. A failed
        // load still caches an empty Properties, so a missing asset is not retried and every key
        // yields defaultValue.
        synchronized (propertiesCache) {

            properties = propertiesCache.get(name);

            if (properties == null) {
                properties = new Properties();

                InputStream is = null;
                try {
                    is = JJKApplication.getInstance()
                            .getAssets().open(name);
                    properties.load(is);
                } catch (Exception e) {
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }

            propertiesCache.put(name, properties);
        }

        String property = properties.getProperty(key, defaultValue);
        return property;
    }

    public static String getNetworkType() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Null means there is no active network, or it is not available.
        if (info == null || !info.isAvailable())
            return null;

        // Mobile connections report their subtype name, for example LTE; others report their type
        // name, for example WIFI.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE)
            return info.getSubtypeName();

        return info.getTypeName();
    }

    public static String orNone(String s) {
        // Null and empty both map to NONE.
        if (TextUtils.isEmpty(s))
            return "NONE";

        return s;
    }

    public static String getDeviceBrand() {
        return orNone(Build.BRAND);
    }

    public static boolean isXiaomiDevice() {
        return Build.MANUFACTURER.toLowerCase().contains("mi");
    }

    private static String cachedValue = null;

    private static final LocationListener locationListener = new DeviceLocationListener();

    private static long lastTime = 0L;
    
    private static final String[] cmNetworks = new String[] {
        "cm"
    };
    private static final String[] unicomNetworks = new String[] {
        "3g", "uni"
    };
    private static final String[] telecomNetworks = new String[] {
        "ct"
    };

    /**
     * Private constructor; the class holds only static members.
     */
    private DeviceUtils()
    {
    }


}
