// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.utils;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes a file or an empty folder; false when it could not be deleted. */
    public static boolean deleteFileSafely(File file) {
        try {
            return file.delete();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Writes the bytes to the file (its folders made as needed); false when it could not be written. */
    public static boolean byteToFile(byte[] bytes, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    // The pairing kit's caches

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        deleteFileSafely(file);
    }

    /** The file's text (UTF-8); null when it can't be read. */
    public static String readTxtFile(String path) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
