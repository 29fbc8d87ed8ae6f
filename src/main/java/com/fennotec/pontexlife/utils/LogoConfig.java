/*
 * Returns a new bitmap the size of raw, with logo scaled to three quarters of each dimension and
 * drawn centred over transparency. raw is only measured, never drawn.
 */
package com.fennotec.pontexlife.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;

public class LogoConfig {
    public Bitmap modifyLogo(Bitmap raw, Bitmap logo) {
        int width = raw.getWidth();
        int height = raw.getHeight();
        //放大缩小logo图片
        logo = ThumbnailUtils.extractThumbnail(logo, (width * 3 / 4), (height * 3 / 4), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        //创建一个和背景图片一样大小的位图
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //创建一个新的画板
        Canvas canvas = new Canvas(newb);
        //将logo居中绘制上去
        canvas.drawBitmap(logo, (width - logo.getWidth()) / 2, (height - logo.getHeight()) / 2, null);
        //保存所有元素
        canvas.save();
        //存储新合成的图片
        canvas.restore();
        if (newb.isRecycled()) {
            newb.recycle();
        }
        return newb;
    }

}
