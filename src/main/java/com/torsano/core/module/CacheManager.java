/*
 * Keeps the SDK's persistent state in two stores: strings and one int in the private prefs file
 * "torsano_cache", and serialised objects (door rights, rooms and the user) in an ACache under
 * "permission", "houses" and "user". Each getInstance call builds a new instance over the
 * application context, so instances share data only through these two stores. clearConfig removes
 * the keys listed in USER_KEYS and USER_OBJECTS, so the app key, security key and channel outlive
 * it.
 */
package com.torsano.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsano.core.helper.ACache;
import com.torsano.core.network.bean.House;
import com.torsano.core.network.bean.Permission;
import com.torsano.core.network.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's cache: keys and ids in the prefs file "torsano_cache", the user, rights and rooms in
 * ACache. clearConfig forgets the user's data and keeps the keys that init stored.
 */
public class CacheManager {
    /**
     * Prefs keys that clearConfig removes; "app_key", "security_key" and "channel" are not listed,
     * so they survive a clear.
     */
    private static final String[] USER_KEYS = {"xid", "did", "last_regist_name", "video_service"};
    /**
     * ACache keys whose files clearConfig deletes.
     */
    private static final String[] USER_OBJECTS = {"permission", "houses", "user"};
    private final SharedPreferences prefs;
    private final ACache cache;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("torsano_cache", Context.MODE_PRIVATE);
        cache = ACache.get(context);
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(context.getApplicationContext());
    }

    private void put(String key, String value) {
        // apply updates the in-memory prefs at once and writes to disk in the background, so a get
        // right after a put already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getXid() {
        return prefs.getString("xid", null);
    }

    public void putXid(String xid) {
        put("xid", xid);
    }

    public String getDid() {
        return prefs.getString("did", null);
    }

    public void putDid(String did) {
        put("did", did);
    }

    public String getAppKey() {
        return prefs.getString("app_key", null);
    }

    public void setAppKey(String appKey) {
        put("app_key", appKey);
    }

    public String getSecuryKey() {
        return prefs.getString("security_key", null);
    }

    public void setSecuryKey(String securyKey) {
        put("security_key", securyKey);
    }

    public int getChannel() {
        // Gives 0 when no channel has been stored.
        return prefs.getInt("channel", 0);
    }

    public void setChannel(int channel) {
        prefs.edit().putInt("channel", channel).apply();
    }

    public String getLastRegistName() {
        return prefs.getString("last_regist_name", null);
    }

    public void putLastRegistName(String name) {
        put("last_regist_name", name);
    }

    public String getSettingVideoService() {
        return prefs.getString("video_service", null);
    }

    public void setSettingVideoService(String value) {
        put("video_service", value);
    }

    @SuppressWarnings("unchecked")
    public List<Permission> getPermission() {
        // Unchecked cast: getAsObject gives null for a missing or unreadable file, and the element
        // type of the stored list is not checked here.
        return (List<Permission>) cache.getAsObject("permission");
    }

    public void putPermission(List<Permission> permissions) {
        // The list is copied into an ArrayList, so what gets serialised is always an ArrayList
        // whatever list type the caller passed; null deletes the cached file.
        cache.put("permission", permissions == null ? null : new ArrayList<>(permissions));
    }

    @SuppressWarnings("unchecked")
    public List<House> getHouses() {
        return (List<House>) cache.getAsObject("houses");
    }

    public void putHouse(List<House> houses) {
        cache.put("houses", houses == null ? null : new ArrayList<>(houses));
    }

    public UserBean getUser() {
        return (UserBean) cache.getAsObject("user");
    }

    public void putUserBean(UserBean user) {
        cache.put("user", user);
    }

    public void clearConfig() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        // The prefs removals are committed with one apply before the cached files are deleted.
        editor.apply();
        for (String key : USER_OBJECTS) {
            cache.remove(key);
        }
    }
}
