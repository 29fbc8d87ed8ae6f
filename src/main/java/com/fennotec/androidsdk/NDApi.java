package com.fennotec.androidsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.fennotec.androidsdk.network.NDHttp;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The older version's network facade: one instance over NDHttp with the default NDApiOptions
 * (encrypted legacy form posts, plain JSON gateway posts).
 * The services name their hosts in full; the server setting (prefs file and key {@link #SERVER},
 * e.g. "http://127.0.0.1:8090") takes the place of scheme, host and port of each URL sent, the path
 * kept. With no setting the URL goes out as written.
 */
public class NDApi {

    public static final String SERVER = "legacyServer";

    private static NDApi api;

    private final NDApiOptions options;

    private NDApi(Context context) {
        options = new NDApiOptions.Builder(context).setLogSwitch(LogUtils.isDebug).build();
    }

    public static synchronized NDApi getAPI() {
        if (api == null) {
            api = new NDApi(AppMgr.getContext());
        }
        return api;
    }

    public Context getContext() {
        return AppMgr.getContext();
    }

    /** Stores the server setting; null or "" clears it. */
    public void setServer(String server) {
        prefs().edit().putString(SERVER, server == null ? "" : server).commit();
    }

    /** The URL as sent: its origin replaced by the server setting when one is stored. */
    public String resolve(String url) {
        String server = prefs().getString(SERVER, "");
        if (TextUtils.isEmpty(server) || url == null) return url;
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getAuthority() == null) return url;
        String rest = url.substring(uri.getScheme().length() + 3 + uri.getAuthority().length());
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(SERVER, Context.MODE_PRIVATE);
    }

    /** Legacy form post with no parameters; the decrypted reply, or "" on failure. */
    public String postContentByHttpUrlConnection(String url) {
        return NDHttp.postContentByHttpUrlConnection(options, resolve(url));
    }

    /** Legacy form post: the map's "data" is encrypted; the decrypted reply, or "" on failure. */
    public String postContentByHttpUrlConnection(String url, Map<Object, Object> param) {
        return NDHttp.postContentByHttpUrlConnection(options, resolve(url), hashMap(param));
    }

    /** Gateway post of a JSON envelope; the reply's first line, or "" on failure. */
    public String postHttpUrlConnection(String url, String json) {
        return NDHttp.doJsonPost(resolve(url), json);
    }

    /** Legacy GET; the decrypted reply, or null on failure. */
    public String commonGet(String url, Map<Object, Object> param) {
        return NDHttp.commonGet(options, resolve(url), hashMap(param));
    }

    private static HashMap<Object, Object> hashMap(Map<Object, Object> param) {
        return param == null || param instanceof HashMap ? (HashMap<Object, Object>) param : new HashMap<>(param);
    }
}
