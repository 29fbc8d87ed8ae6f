// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: the push cloud commands the devices, so it is
// not rebuilt. This keeps what the app sets (stopped or not, alias and tags) on the device and answers the alias call
// as the SDK does once it is stored; no message ever arrives from it.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /** Stores the alias and tags and tells the callback (code 0: success) on the caller's thread. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).putStringSet("tags", tags == null ? new HashSet<>() : tags).apply();
        if (callback != null) callback.gotResult(0, alias, tags);
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
