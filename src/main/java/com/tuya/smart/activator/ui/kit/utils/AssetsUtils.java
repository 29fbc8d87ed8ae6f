package com.tuya.smart.activator.ui.kit.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads the pairing kit's settings from an asset file of the app. */
public final class AssetsUtils {
    private AssetsUtils() {
    }

    /** The settings in the asset file; empty ones when the app has no such file. */
    public static StringAssets getDataFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            StringAssets assets = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), StringAssets.class);
            return assets == null ? new StringAssets() : assets;
        } catch (IOException e) {
            return new StringAssets();
        }
    }
}
