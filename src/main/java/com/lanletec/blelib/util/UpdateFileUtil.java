/*
 * Manages an update file in the app's cache directory. createFile checks whether a local copy
 * matches a given checksum and stores the File it builds in the static updateFile. openUpgradeFile
 * and getFileLen look the file up again by name. getFileCrc runs CodecUtil.getCrc32 over the
 * contents in 1 KB chunks, and createFile passes that int through CodecUtil.getCrc16 before
 * comparing.
 */
package com.lanletec.blelib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UpdateFileUtil {
    public static File updateFile;

    /**
     * @param context
     * @param name    文件名
     * @param crc
     * @return 0 表示失败 1表示有其它版本
     * 2表示是最新版本
     */
    public static short createFile(Context context, String name, int crc) {

        // Returns 0 unless the external storage state is MEDIA_MOUNTED.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }

        String fileCachePath = context.getCacheDir().getAbsolutePath();
        updateFile = new File(fileCachePath + "/" + name);
        if (updateFile.exists()) {

            int currentLocalCrc = CodecUtil.getCrc16(getFileCrc(updateFile.toString()));
            // A checksum of 0 never counts as a match, since getFileCrc also returns 0 for a
            // missing or unreadable file.
            if (currentLocalCrc == crc && currentLocalCrc != 0) {
                return 2;
            }
        }
        try {
            // createNewFile leaves an existing file untouched, so a copy whose checksum does not
            // match stays on disk and the method still returns 1.
            updateFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;

        }
        return 1;

    }

    public static FileInputStream openUpgradeFile(Context context, String name) {
        String fileCachePath = context.getCacheDir().getAbsolutePath();
        FileInputStream inputStream = null;
        try {
            // Returns null when the file cannot be opened, and otherwise the caller must close the
            // stream.
            inputStream = new FileInputStream(fileCachePath + "/" + name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        return inputStream;

    }

    /**
    * 获取本地文件包的长度
    */
    public static long getFileLen(Context context, String name) {
        String fileCachePath = context.getCacheDir().getAbsolutePath();
        File file = new File(fileCachePath + "/" + name);
        // Gives 0 for a missing file, so an empty file and an absent one look the same.
        return file.exists() ? file.length() : 0;
    }


    public static int getFileCrc(String fileName) {
        int changeSum = 0;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return 0;
            }
            // A file longer than Integer.MAX_VALUE bytes returns 0, the same value as a missing
            // file.
            if (file.length() > Integer.MAX_VALUE) {
                return 0;
            }

            FileInputStream changeInStream = new FileInputStream(fileName);
            byte[] inByte = new byte[1024];
            int changeReadLength;
            while ((changeReadLength = changeInStream.read(inByte)) != -1) {
                // Only the changeReadLength bytes of each read are fed in, so a short final chunk
                // adds no leftover bytes from the buffer.
                changeSum = CodecUtil.getCrc32(changeSum, inByte, changeReadLength);
            }
            changeInStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changeSum;
    }
}
