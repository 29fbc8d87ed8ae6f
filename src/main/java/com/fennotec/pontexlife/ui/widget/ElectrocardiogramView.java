/*
 * Keeps the newest 30 readings and drops the oldest as each new one arrives. It redraws them as a
 * polyline scaled to the largest reading, with the latest value and time written in the top text
 * row.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A running line of the latest readings (blood pressure, heart rate) with the last reading's
 * value and time.
 */
public class ElectrocardiogramView extends View {
    private static final int MAX_POINTS = 30;
    private final List<Integer> values = new ArrayList<>();
    private String lastTime = "";
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ElectrocardiogramView(Context context) {
        this(context, null);
    }

    public ElectrocardiogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(0xFFE53935);
        line.setStrokeWidth(3f);
        text.setColor(0xFF333333);
        text.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(int value, String time) {
        values.add(value);
        if (values.size() > MAX_POINTS) values.remove(0);
        lastTime = time == null ? "" : time;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.isEmpty()) return;
        // Starting at 1 keeps the division below safe when every reading is 0 or less.
        int max = 1;
        for (int v : values) max = Math.max(max, v);
        // The x step is always a thirtieth of the width, so the line grows rightwards until the
        // buffer is full; at width 300, 30 points span x 0 to 290.
        float stepX = getWidth() / (float) MAX_POINTS;
        float h = getHeight() - text.getTextSize() * 2;
        for (int i = 1; i < values.size(); i++) {
            float x0 = (i - 1) * stepX, x1 = i * stepX;
            // Two text heights are reserved at the top. With a height of 200 and a text size of
            // 20, h is 160, so the maximum lands at y 40 and a reading of 0 lands at y 200.
            float y0 = h - h * values.get(i - 1) / max + text.getTextSize() * 2;
            float y1 = h - h * values.get(i) / max + text.getTextSize() * 2;
            canvas.drawLine(x0, y0, x1, y1, line);
        }
        canvas.drawText(values.get(values.size() - 1) + "  " + lastTime, 0, text.getTextSize(), text);
    }
}
