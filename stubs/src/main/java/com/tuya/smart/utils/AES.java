// Stand-in for the smart-home SDK's utilities, which are not served here (see README): only the members the
// pairing kit calls.
package com.tuya.smart.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AES {
    private AES() {
    }

    /** The text encrypted with the key's bytes (AES, PKCS5 padding), as Base64; null when it can't be. */
    public static String encryptString(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            return null;
        }
    }
}
