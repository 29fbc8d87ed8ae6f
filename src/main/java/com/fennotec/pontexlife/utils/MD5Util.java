/*
 * Gives MD5 digests of strings by delegating to AES, and of files by streaming their bytes through
 * MessageDigest.
 */
package com.fennotec.pontexlife.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as lower-case hex: request signatures and the downloaded package's check. */
public class MD5Util {

    public static String getMD5String(String s) {
        try {
            return AES.getMD5(s);
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }

    /** The file's digest. */
    public static String getFileMD5String(File file) throws IOException {
        // Reads in 8192-byte chunks so a large file is never held whole in memory; the stream
        // closes on every exit, and read errors reach the caller as IOException.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md.update(buffer, 0, n);
            }
            return AES.toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
