/*
 * Renders text as a QR code bitmap with a logo over its centre, and saves a bitmap as a PNG file.
 * createCode shrinks the logo to a fixed size and has ZXing encode the text at 440 px. It then
 * fills a row-major ARGB array, copying logo pixels inside a centred window and module colours
 * everywhere else. saveBitmap clears the directory through SystemUtils, replaces any file of the
 * same name and compresses the bitmap into it.
 */
package com.fennotec.pontexlife.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * Zxing+QCode
 */
public class ZxingQcde {
    private static final int CODE_WIDTH = 440;
    /**
     * Used for unset modules and the margin; the value is an opaque colour, not white.
     */
    private static final int WHITE = 0xFF00C28D;
    private static final int BLACK = 0xFF000000;

    private static final int LOGO_WIDTH_MAX = 88;
    private static final int LOGO_WIDTH_MIN = 44;
    private Uri imageFileUri;

    // 生成二维码
    public static Bitmap createCode(String content, Bitmap bitmap) throws WriterException {
        // 预设LOGO宽高不可大于二维码宽高的20%
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Logos at least 440 px on a side shrink to 44, smaller ones to 88. So a 500x300 logo
        // becomes 44x88, with sx = 44/500 = 0.088.
        int width = bitmapWidth >= CODE_WIDTH ? LOGO_WIDTH_MIN : LOGO_WIDTH_MAX;
        int height = bitmapHeight >= CODE_WIDTH ? LOGO_WIDTH_MIN : LOGO_WIDTH_MAX;
        // 对中间logo大小进行调整
        Matrix m = new Matrix();
        float sx = (float) width * 1 / bitmapWidth;
        float sy = (float) height * 1 / bitmapHeight;
        m.setScale(sx, sy);// 设置缩放比例
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, false);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // 生成二维码
        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");// 设置字符编码
        // Level H carries the most redundancy, which lets the code still decode while the logo
        // covers its centre.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 设置纠错等级
        hst.put(EncodeHintType.MAX_SIZE, LOGO_WIDTH_MAX);// 允许的最大二维码尺寸
        hst.put(EncodeHintType.MIN_SIZE, LOGO_WIDTH_MIN);// 允许的最小二维码尺寸
        hst.put(EncodeHintType.MARGIN, 2);//设置二维码的边框
        BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hst);
        // The writer can return a matrix larger than requested, so its real size drives the loops.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int halfW = matrixWidth / 2;
        int halfH = matrixHeight / 2;
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // Strict bounds make the window one pixel narrower than the logo. With a 440 px
                // matrix and a 44 px logo, x runs from 199 to 241 and reads logo columns 1 to 43.
                if (x > halfW - bitmapWidth / 2 && x < halfW + bitmapWidth / 2
                        && y > halfH - bitmapHeight / 2 && y < halfH + bitmapHeight / 2) {
                    pixels[y * matrixWidth + x] = bitmap.getPixel(x - halfW + bitmapWidth / 2,
                            y - halfH + bitmapHeight / 2);
                } else {
                    // Outside the logo window, each set module is BLACK and each unset one is
                    // WHITE.
                    pixels[y * matrixWidth + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
        }
        Bitmap bitmap2 = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap2.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap2;
    }

    /**
     * 保存二维码
     *
     * @param context
     * @param presentationRadio
     */
    public static void saveBitmap(Context context, Bitmap presentationRadio, String dir, String filename) {
        SystemUtils.clearCaches(new File(dir));
        // The leading slash still places the file inside dir. Any old file of that name is deleted
        // first.
        File file = new File(dir, "/" + filename);
        Uri.fromFile(file);
        if (file.exists()) {
            file.delete();
        }
        // Try-with-resources closes the stream. Any exception, such as a missing dir, ends the
        // method without telling the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (presentationRadio.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
                out.close();

            }

        } catch (Exception e) {

        }
    }
}
