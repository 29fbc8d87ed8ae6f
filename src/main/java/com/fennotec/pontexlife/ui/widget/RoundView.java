/*
 * Draws a badge centred in the view: a 33dp filled circle, a 30dp circle painted over it so the
 * first shows only as a thin rim, and a white label on top. Each setter stores its value and calls
 * invalidate so onDraw repaints; the static helpers convert dp and sp to whole pixels.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fennotec.pontexlife.utils.LogUtils;

/**
 * @类 说 明： 自定义view
 */
public class RoundView extends View {
    /**
     * Paints the larger 33dp circle; the 30dp circle covers its middle, so this colour shows only
     * as a rim about 1.5dp wide.
     */
    private Paint Roundpaint;//绘制园形
    private Paint textpaint;//绘制字体

    private Paint externalpaint;//绘制外接圆

    private int incolors = 0;//内圆心颜色
    private int cylindricalcolors = 0;//内圆心空白颜色

    private int textcolor = 0;//字体颜色
    private String text = "1";//字体
    private int textsize = 0;//字号

    private Context context;


    /**
     * The attribute constructor stores the context and creates the paints used by onDraw and
     * the setters; the context-only constructor delegates to it.
     */
    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LogUtils.i("自定义", context);
        Roundpaint = new Paint();
        textpaint = new Paint();
        externalpaint = new Paint();
        // Both colour fields are still 0 here, so both circles start blue, whereas passing 0 to a
        // setter later gives white.
        Roundpaint.setColor(incolors == 0 ? Color.BLUE : incolors);
        externalpaint.setColor(cylindricalcolors == 0 ? Color.BLUE : cylindricalcolors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制内圆
        Roundpaint.setAntiAlias(true);
        // The radius is the pixel diameter halved with integer division: at density 3, 33dp gives
        // (int)(99 + 0.5) = 99 px, so the radius is 49.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, dip2px(this.context, 33) / 2, Roundpaint);

        //绘制内接圆
        externalpaint.setAntiAlias(true);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, dip2px(this.context, 30) / 2, externalpaint);

        //绘制字体
        textpaint.setAntiAlias(true);
        // A size of 0 falls back to 20sp.
        textpaint.setTextSize(sp2px(context, textsize == 0 ? 20 : textsize));
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setColor(Color.WHITE);
        Rect bounds = new Rect();
        textpaint.getTextBounds(text, 0, text.length(), bounds);
        // The y argument is the baseline, so half the measured text height is added to centre the
        // glyphs on the view's middle; text must not be null because its length is read above.
        canvas.drawText(text, getWidth() / 2, getHeight() / 2 + bounds.height() / 2, textpaint);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest, e.g. 45px at density 2
        // gives (int)(22.5 + 0.5) = 23.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity so the label follows the user's font size setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * @param color 设置内圆心颜色
     */
    public void setColor(int color) {
        incolors = color;
        Roundpaint.setColor(incolors == 0 ? Color.WHITE : incolors);
        invalidate();
    }


    /**
     * @param color 设置内空心
     */
    public void setCyColor(int color) {
        cylindricalcolors = color;
        externalpaint.setColor(cylindricalcolors == 0 ? Color.WHITE : cylindricalcolors);
        invalidate();
    }

    /**
     * @param text 设置文本
     */
    public void settext(String text) {
        this.text = text;
        invalidate();
    }


    /**
     * @param size 设置文字大小
     */
    public void setTextSize(int size) {
        textsize = size;
        invalidate();
    }

}
