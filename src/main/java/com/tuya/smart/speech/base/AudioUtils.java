/*
 * Wraps raw PCM sample bytes in a 44-byte RIFF/WAVE header and returns header plus samples as one
 * new array. The header records sample rate, channel count, sample width and data length, with
 * every multi-byte field written least-significant byte first.
 */
package com.tuya.smart.speech.base;

public class AudioUtils {
    public static byte[] getRecordingAsWav(byte[] bRecording, int sampleRate, short RESOLUTION_IN_BYTES, short CHANNELS) {
        byte[] bWavHeader = null;
        // For example, 16000 Hz at 2 bytes per sample gives 32000.
        int byteRate = sampleRate * RESOLUTION_IN_BYTES;
        int dataSize = bRecording.length;
        // The RIFF size field is hdrSize - 8 + dataSize, so 1000 data bytes give 1036.
        int hdrSize = 44;
        // Each 32-bit value is split by shifting and masking with 0xff. For channels, block align
        // and bits per sample, only the low byte is stored and the high byte is 0.
        bWavHeader = new byte[]{
                0x52, 0x49, 0x46, 0x46, //"RIFF"
                (byte) ((hdrSize - 8 + dataSize) & 0xff), (byte) (((hdrSize - 8 + dataSize) >> 8) & 0xff), (byte) (((hdrSize - 8 + dataSize) >> 16) & 0xff), (byte) (((hdrSize - 8 + dataSize) >> 24) & 0xff),//File Size, 4 Bytes
                0x57, 0x41, 0x56, 0x45,//"WAVE"

                //-- fmt --//
                0x66, 0x6d, 0x74, 0x20,//"fmt "
                0x10, 0x00, 0x00, 0x00,//length of the format chunk 4 ,byte
                1, 0, //PCM,2 byte
                (byte) CHANNELS, 0,//Numer of channels , 2 byte
                (byte) (sampleRate & 0xff), (byte) ((sampleRate >> 8) & 0xff), (byte) ((sampleRate >> 16) & 0xff), (byte) ((sampleRate >> 24) & 0xff),

                (byte) (byteRate & 0xff), (byte) ((byteRate >> 8) & 0xff), (byte) ((byteRate >> 16) & 0xff), (byte) ((byteRate >> 24) & 0xff),//Byte rate
                (byte) (CHANNELS * RESOLUTION_IN_BYTES), 0,//Block align
                (byte) (RESOLUTION_IN_BYTES * 8), 0,// Bits per sample


                //-- data --//
                0x64, 0x61, 0x74, 0x61,//"data"
                (byte) (dataSize & 0xff), (byte) ((dataSize >> 8) & 0xff), (byte) ((dataSize >> 16) & 0xff), (byte) ((dataSize >> 24) & 0xff)
        };

        // The result is always 44 + bRecording.length bytes. A null recording has already thrown a
        // NullPointerException when its length was read.
        byte[] bAll = new byte[bWavHeader.length + bRecording.length];
        System.arraycopy(bWavHeader, 0, bAll, 0, bWavHeader.length);
        System.arraycopy(bRecording, 0, bAll, bWavHeader.length, bRecording.length);
        return bAll;
    }
}
