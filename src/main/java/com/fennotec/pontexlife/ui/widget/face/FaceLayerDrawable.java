/*
 * Draws a translucent dark mask over the whole screen with an oval hole cut out for the face. The
 * constructor sizes the oval from screen height and density, centres it horizontally and places it
 * at the given top; draw paints the mask into an offscreen bitmap, clears the oval and copies the
 * result to the canvas.
 */
package com.fennotec.pontexlife.ui.widget.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 【功能模块概述】
 * 人脸识别界面，提供半透明的背景遮罩层，中间挖出椭圆形的头像框区域。
 */
public class FaceLayerDrawable extends Drawable {

    private Paint mEraser;

    /** 屏幕分辨率，主要用于实现页面适配 **/
    private int mScreenWidth, mScreenHeight;

    private float mDensity;

    private int mWidth, mHeight;
    private int left, top;

    public FaceLayerDrawable(int screenWidth, int screenHeight, float density, int top) {
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
        this.mDensity = density;

        /**
         * 屏幕高度减去170dp后的可用高度
         */
        int buttonHeight = (mScreenHeight - dip2px(170));
        /**
         * 头像框高度取可用高度的4/5，再按617:724缩放；宽高比为520:617
         */
        int faceHeight = (int) Math.ceil(Math.ceil(buttonHeight * 4.0 / 5) * 617 / 724);
        // Example with a 1080x1920 screen at density 3: 1920 - 510 = 1410, 4/5 gives 1128, times
        // 617/724 and rounded up gives 962; width is 962 * 520 / 617 = 810 with integer division,
        // and left is (1080 - 810) / 2 = 135.
        int faceWidth = faceHeight * 520 / 617;

        /**
         * 屏幕宽度 = 头像框宽度 + 2 * 偏移距离，由此得到水平居中的左边距
         */
        this.mWidth = faceWidth;
        this.mHeight = faceHeight;
        this.left = (mScreenWidth - faceWidth) / 2;
        this.top = top;
    }

    @Override
    public void draw(Canvas canvas) {
        // A new full-screen bitmap is allocated on each draw, so the mask is always screen size
        // whatever the drawable bounds are.
        Bitmap bitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);

        // 清空画布
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // 背景色
        c.drawColor(Color.parseColor("#77000000"));

        // The CLEAR xfermode turns drawing with this paint into erasing, leaving transparent
        // pixels where the oval goes.
        if (mEraser == null) {
            mEraser = new Paint();
            mEraser.setColor(Color.WHITE);
            mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mEraser.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        // The oval is inset 1 dp on each side inside the face box.
        RectF rectF = new RectF(left + dip2px(1), top + dip2px(1), left + mWidth - dip2px(1), top + mHeight - dip2px(1));
        c.drawOval(rectF, mEraser);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to nearest: 170 dp at density 3 gives 510.
     */
    public int dip2px(float paramFloat) {
        return (int) (0.5F + paramFloat * this.mDensity);
    }

    /**
     * Alpha and color filter are ignored; the mask's transparency comes only from its own colors.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
