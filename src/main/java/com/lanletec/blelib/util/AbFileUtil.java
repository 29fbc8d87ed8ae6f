/*
 * Fetches a URL over HTTP into a named file in the cache download directory from AppConfig, and
 * reports 0 or -1 instead of throwing.
 */
package com.lanletec.blelib.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a firmware file into the SDK's download dir.
 */
public final class AbFileUtil {
    private AbFileUtil() {
    }

    /** 0 when the file is there (downloaded, or kept when replace is false); -1 on failure. */
    public static int downloadUpdateFile(String url, String fileName, Context context, boolean replace) {
        File file = new File(AppConfig.getCacheDownloadDir(context), fileName);
        // An existing file is returned as it is unless replace is true; with replace it is
        // overwritten in place.
        if (file.exists() && !replace) {
            return 0;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            // Any status but 200 counts as failure, and an existing file is left untouched.
            if (c.getResponseCode() != 200) {
                return -1;
            }
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            // Removes a partly written file so that a later call with replace false does not take
            // it for a finished download. When the failure comes before any byte is written, the
            // file being replaced is also deleted.
            file.delete();
            return -1;
        }
    }
}
