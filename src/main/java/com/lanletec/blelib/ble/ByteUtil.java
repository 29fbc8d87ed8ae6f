/*
 * Converts between byte arrays and numbers, hex text and ASCII text for the band's packets, with
 * the most significant byte first. Every method is static and keeps no state. The fixed-width
 * readers and the range copies do not check lengths, so an array that is too short throws an index
 * exception.
 */
package com.lanletec.blelib.ble;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers of the band protocol. Multi-byte numbers are big-endian.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** The bytes from start (inclusive) to end (exclusive). */
    public static byte[] cutByte(byte[] src, int start, int end) {
        // end below start gives a negative size and a NegativeArraySizeException.
        byte[] out = new byte[end - start];
        System.arraycopy(src, start, out, 0, out.length);
        return out;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder();
        for (byte b : src) {
            // Masking keeps each byte at two digits: (byte) -1 gives "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** The bytes as spaced hex, for logs. */
    public static String bytesToString(byte[] src, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            sb.append(String.format("%02X ", src[i] & 0xff));
        }
        return sb.toString().trim();
    }

    /** The bytes as one unsigned number, in decimal. */
    public static String bytesToIntStr(byte[] src) {
        long v = 0;
        for (byte b : src) {
            // Shifts each byte in from the right, so {0x01, 0x00} gives "256". With more than
            // eight bytes, only the last eight survive.
            v = v << 8 | (b & 0xff);
        }
        return String.valueOf(v);
    }

    public static short byte2Short(byte[] b) {
        // The result is signed: {0xff, 0xfe} gives -2.
        return (short) ((b[0] & 0xff) << 8 | (b[1] & 0xff));
    }

    public static int byte2Int(byte[] b) {
        return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
    }

    public static long byte2Long(byte[] b) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = v << 8 | (b[i] & 0xff);
        }
        return v;
    }

    public static byte[] short2Byte(short v) {
        // The cast keeps the low eight bits, so 0x1234 gives {0x12, 0x34}.
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    public static byte[] long2Byte(long v) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            // Fills from index 7 down, so the lowest byte lands last, matching byte2Long.
            b[i] = (byte) v;
            v >>= 8;
        }
        return b;
    }

    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static byte[] byteReverse(byte[] src) {
        byte[] out = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            out[i] = src[src.length - 1 - i];
        }
        return out;
    }

    /** ASCII text up to the first zero byte. */
    public static String asciiToStr(byte[] src) {
        int n = 0;
        while (n < src.length && src[n] != 0) {
            n++;
        }
        // Stops at the first zero byte so padding is dropped, then trims spaces: {'A', 'B', 0,
        // 'C'} gives "AB".
        return new String(src, 0, n, StandardCharsets.US_ASCII).trim();
    }
}
