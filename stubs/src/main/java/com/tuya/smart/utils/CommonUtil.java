// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.tuya.smart.theme.util.AppUtil;

import java.util.Locale;

/** The app's language (by its place in the settings' language list: system, Chinese, English, Spanish) and restart. */
public final class CommonUtil {
    private static final Locale[] LOCALES = {null, Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, new Locale("es")};

    private CommonUtil() {
    }

    @SuppressWarnings("deprecation")
    public static void switchLanguage(Application application, int index) {
        Locale locale = index > 0 && index < LOCALES.length ? LOCALES[index] : Locale.getDefault();
        Configuration config = new Configuration(application.getResources().getConfiguration());
        config.setLocale(locale);
        application.getResources().updateConfiguration(config, application.getResources().getDisplayMetrics());
    }

    public static void restartApplication(Context context) {
        AppUtil.INSTANCE.relaunchAppWithDelay(true, 0);
    }

    /** Colours the screen's status bar (0: the kit's default look, which the screen's theme already gives). */
    public static void initSystemBarColor(android.app.Activity activity, int color) {
        if (color != 0) activity.getWindow().setStatusBarColor(color);
    }

    /** Colours the status bar when colour is set, with dark icons on a light colour. */
    public static void initSystemBarColor(android.app.Activity activity, int color, boolean colour, boolean lightBar) {
        if (colour) initSystemBarColor(activity, color);
        if (lightBar) {
            android.view.View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static String getAppVersionName(Context context) {
        return ApplicationUtil.getAppVersionName(context);
    }

    // ---- Me page
    public static boolean isEmail(String text) {
        return text != null && android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
