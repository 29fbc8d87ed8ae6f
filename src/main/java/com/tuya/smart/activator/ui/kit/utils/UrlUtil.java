/*
 * Opens a help page either through the URL router or as a fragment. Both paths pass the address
 * and title in a Bundle under the keys Uri and Title.
 */
package com.tuya.smart.activator.ui.kit.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.activator.ui.kit.fragment.ResetFragment;
import com.tuya.smart.api.router.UrlRouter;

public final class UrlUtil {
    private UrlUtil() {

    }

    /**
     * Does nothing for an empty uri. Title is added only when it is non-empty, while Login and
     * Toolbar are always set to true.
     */
    public static void gotoHelpUrl(Context context, String uri, String title) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("Uri", uri);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("Title", title);
        }
        bundle.putBoolean("Login", true);
        bundle.putBoolean("Toolbar", true);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "tuyaweb", bundle));
    }

    /**
     * Returns null for an empty uri; otherwise the caller must attach the returned fragment. Title
     * is stored even when it is null.
     */
    public static ResetFragment getHelpUrlInFragment(String uri, String title) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        ResetFragment resetFragment = new ResetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Uri", uri);
        bundle.putString("Title", title);
        resetFragment.setArguments(bundle);
        return resetFragment;
    }
}
