/*
 * Holds one process-wide LRU cache of string values keyed by string, sized to a sixth of the VM's
 * maximum heap. All access goes through the static members, and the type parameter T is not used
 * by them.
 */
package com.fennotec.pontexlife.utils;

import android.util.LruCache;

public class LruCacheUtils<T> {

    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();

    /**
     * sizeOf below measures each entry in bytes of its characters, so this limit is in bytes.
     */
    private static final int cacheSize = maxMemory / 6;

    /**
     * Counts two bytes per character, so key "ab" with value "xyz" costs 10.
     */
    public static LruCache<String, String> mlrucahe = new LruCache<String, String>(cacheSize) {
        @Override
        protected int sizeOf(String key, String value) {
            // 返回获取的对象数值
            return (key.length() + value.length()) * 2;
        }

    };



    public static void addBitmapToChache(String key, String bitmap) {

        // A key already cached is never overwritten. This lookup also makes that entry most
        // recently used.
        if (getBitmapFromChache(key) == null) {

            mlrucahe.put(key, bitmap);

        }

    }



    public void Clealr() {

    }



    public static String getBitmapFromChache(String key) {

        return mlrucahe.get(key);

    }

}
