/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds up
 * their file lengths through folderSize and formats the total with formatSize.
 * cleanApplicationData empties the cache folders and any folders the caller names through
 * deleteContents, but keeps the folders themselves.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache size, and clearing it (the cache folders and the named download folders).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable, so that folder
        // is counted only when present.
        if (context.getExternalCacheDir() != null) size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void cleanApplicationData(Context context, String... filepaths) {
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) deleteContents(context.getExternalCacheDir());
        for (String path : filepaths) {
            // A null path is skipped, and a path that is not a folder is left alone by
            // deleteContents.
            if (path != null) deleteContents(new File(path));
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // A folder whose listing fails returns null here and adds nothing to the total.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A folder is emptied before its own delete, because a folder that still holds files
            // cannot be deleted.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    /** 0K, 1.50KB, 2.00MB, ... */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes the result is "0K". Otherwise the largest unit worth at least 1 is
        // used, rounded half-up to two places: 1536 bytes is 1.5 kilobytes and gives "1.50KB".
        if (kiloByte < 1) return "0K";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
