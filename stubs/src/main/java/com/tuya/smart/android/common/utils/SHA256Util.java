// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SHA256Util {
    private SHA256Util() {
    }

    /** The SHA-256 digest of data as lower-case hex. */
    public static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
