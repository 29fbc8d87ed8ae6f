package com.lanletec.blelib.util;

/**
 * Checksums of the band protocol: a running CRC-32 (IEEE) and its 16-bit reduction (the two
 * halves XOR-ed).
 */
public final class CodecUtil {
    private static final int[] TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            TABLE[n] = c;
        }
    }

    private CodecUtil() {
    }

    /** Continues crc (0 to start) over the first len bytes of data. */
    public static int getCrc32(int crc, byte[] data, int len) {
        int c = ~crc;
        for (int i = 0; i < len; i++) {
            c = TABLE[(c ^ data[i]) & 0xff] ^ (c >>> 8);
        }
        return ~c;
    }

    public static int getCrc32(byte[] data) {
        return getCrc32(0, data, data.length);
    }

    public static short getCrc16(int crc32) {
        return (short) ((crc32 >>> 16) ^ (crc32 & 0xffff));
    }
}
