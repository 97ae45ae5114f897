/*
 * Resolves external-storage paths for saved images and creates the image directory on demand.
 */
package com.brarilin.middleware.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    public static String getStorageRoot() {
        System.out.println(isStorageMounted()
                + Environment.getExternalStorageState());
        return isStorageMounted() ? Environment.getExternalStorageDirectory()
                .getAbsolutePath() : "";
    }

    /**
     * The returned path ends in a slash so callers can append a file name; it is empty when either
     * directory cannot be created.
     */
    public static String getImageDir() {
        String destDir = getStorageRoot() + "/com.ciji.jjk";
        if (!ensureDir(destDir))
            return "";

        String saveDir = destDir + "/img/";
        if (!ensureDir(saveDir))
            return "";

        return saveDir;
    }

    /**
     * True when the path already exists, even as a plain file, or when mkdirs created it; false
     * when creation fails or throws.
     */
    private static boolean ensureDir(String destDir) {
        boolean mkdirs = false;
        File dir = new File(destDir);
        if (!dir.exists()) {
            try {
                mkdirs = dir.mkdirs();
            } catch (Exception e) {
                return mkdirs;
            }
        } else
            mkdirs = true;
        return mkdirs;
    }
}
