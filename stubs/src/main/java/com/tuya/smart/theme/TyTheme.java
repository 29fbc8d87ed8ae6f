// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The UI kit's theme: a colour is the app's colour resource of that name. */
public final class TyTheme {
    public static final TyTheme INSTANCE = new TyTheme();

    private TyTheme() {
    }

    public int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The theme's palette: B1 is the background family, N8 its neutral shades, N5 a mid grey. */
    /** The shades on background b1 (static, so that Kotlin callers reach it as TyTheme.B1()). */
    public static Palette B1() {
        return new Palette();
    }

    // scene module: backgrounds b1/b2, accents m2/m3, shades on b2
    public static final int b1 = 0xFFF5F6F8;
    public static final int b2 = 0xFFFFFFFF;
    public static final int m2 = 0xFFFF9800;
    public static final int m3 = 0xFF63A993;
    // scene module: the warning and positive marks of a run's result
    public static final int M2 = m2;
    public static final int M3 = m3;

    /** A size of the theme (P4: the page margin), in dp. */
    public static float getDimen(String name) {
        return "P4".equals(name) ? 16f : 8f;
    }

    public static Palette B2() {
        return new Palette();
    }

    public static final class Palette {
        public Palette N8() {
            return this;
        }

        // scene module: the value slider's text colour
        public Palette N5() {
            return this;
        }

        public int getN5() {
            return 0xFF9E9E9E;
        }

        // scene module: text and line shades (n1 darkest .. n8 lightest)
        public final int n1 = 0xFF222222;
        public final int n2 = 0xFF444444;
        public final int n6 = 0xFF9AA0A8;
        public final int n7 = 0xFFCCCCCC;
        public final int n8 = 0x66000000;

        // The gateway chooser's text shades
        public int getN1() {
            return n1;
        }

        public int getN6() {
            return n6;
        }

        // The auto-scan panel's dimmed text (an offline gateway)
        public int getN4() {
            return 0xFF888888;
        }

        // The result page's secondary text shade
        public int getN3() {
            return 0xFF666666;
        }
    }

    // ---- Pairing pages

    /** The accent (M1) and positive (M3) colour families; n1 is each one's main shade. */
    public static Shades M1() {
        return new Shades(0xFFFF5A28);
    }

    public static Shades M3() {
        return new Shades(0xFF00CC99);
    }

    public static final class Shades {
        public final int n1;

        Shades(int n1) {
            this.n1 = n1;
        }

        // The lightning found-devices list's add icon
        public int getN1() {
            return n1;
        }
    }

    // ---- settings' dark mode: the app's look, kept on the phone: 1 dark, 2 normal, 3 as the system
    private static final String UI_MODE = "app_ui_mode";

    public static boolean isSupportDarkMode() {
        return true;
    }

    public static int getAppUiMode() {
        return com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil.getInt(UI_MODE) == 0 ? 2
                : com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil.getInt(UI_MODE);
    }

    private static void setMode(int mode) {
        com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil.set(UI_MODE, mode);
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode == 1 ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                : mode == 2 ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
                : androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void enableDarkMode() {
        setMode(1);
    }

    public static void enableNormalMode() {
        setMode(2);
    }

    public static void enableFollowSystem() {
        setMode(3);
    }

    /** Stops following the system: keeps the look the system has now and returns it (1 dark, 2 normal). */
    public static int disableFollowSystem() {
        int night = com.tuya.smart.home.sdk.TuyaHomeSdk.getApplication().getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        int mode = night == android.content.res.Configuration.UI_MODE_NIGHT_YES ? 1 : 2;
        setMode(mode);
        return mode;
    }

    // The shades on the sheet background
    public static Palette B4() {
        return new Palette();
    }

    // The result page: shades on the card background b6, the positive accent m3 and b6 itself
    public static Palette B6() {
        return new Palette();
    }

    // lightning bind page: the sheet background b4
    public int getB4() {
        return 0xFFFFFFFF;
    }

    public int getM3() {
        return m3;
    }

    public int getB6() {
        return 0xFFFFFFFF;
    }

    // The Wi-Fi accessory page: the title bar's background b3 and the link colour m4
    public static final int b3 = 0xFFFFFFFF;
    public static final int m4 = 0xFF1E88E5;

    public int getM4() {
        return m4;
    }

    // The lightning found-devices page's background
    public int getB2() {
        return b2;
    }

    /** Whether dark text and icons read on the colour (its luminance is over a half). */
    public static boolean isLightColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }

    // scene tab
    public static boolean isDarkColor(int color) {
        return !isLightColor(color);
    }

    // The scan page's background b1
    public int getB1() {
        return b1;
    }
}
