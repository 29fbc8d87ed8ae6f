// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.base.utils;

import java.io.File;

public final class TYPathUtils {
    private TYPathUtils() {
    }

    /** The bytes of all files under a folder (or of one file). */
    public static long getFolderSize(File file) {
        return getFolderSize(file, new String[0]);
    }

    /** The same, leaving out the files whose path contains one of the excluded strings. */
    public static long getFolderSize(File file, String[] exclude) {
        File[] files = file.listFiles();
        if (files == null) {
            for (String s : exclude) {
                if (file.getAbsolutePath().contains(s)) return 0;
            }
            return file.length();
        }
        long size = 0;
        for (File f : files) size += getFolderSize(f, exclude);
        return size;
    }
}
