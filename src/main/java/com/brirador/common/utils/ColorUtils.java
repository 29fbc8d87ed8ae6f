/*
 * Resolves colour resources through ContextCompat. It uses the AppGlobals context whenever no
 * context, or a null one, is given.
 */
package com.brirador.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brirador.base.utils.AppGlobals;

/**
 * 读取颜色资源；不传 Context 时用应用的 Context
 */
public class ColorUtils {

    public static int getColor(int colorRes) {
        return getColor(AppGlobals.INSTANCE.get(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context != null ? context : AppGlobals.INSTANCE.get(), colorRes);
    }
}
