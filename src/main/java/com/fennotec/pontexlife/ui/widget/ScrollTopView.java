/*
 * Turns a list of bulletin titles into one single-line text child each and flips through them with
 * a fade every 3 seconds. A tap passes that title's bulletin to the listener.
 */
package com.fennotec.pontexlife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fennotec.pontexlife.model.announcement.AnnumTitle;
import com.fennotec.pontexlife.module.intefce.OnAdapterClickListener;

import java.util.List;

/**
 * The bulletins' titles, one line at a time, rolling upwards every few seconds; a tap gives
 * the bulletin shown.
 */
public class ScrollTopView extends ViewFlipper {

    private OnAdapterClickListener<AnnumTitle> clickListener;

    public ScrollTopView(Context context) {
        this(context, null);
    }

    public ScrollTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setClickListener(OnAdapterClickListener<AnnumTitle> clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<AnnumTitle> data) {
        // Stopping and clearing first lets setData be called again without leaving old lines
        // behind.
        stopFlipping();
        removeAllViews();
        for (final AnnumTitle title : data) {
            TextView line = new TextView(getContext());
            line.setSingleLine(true);
            line.setText(title.getTitle());
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after setData.
                    if (clickListener != null) clickListener.onAdapterClick(v, title);
                }
            });
            addView(line);
        }
        // A single title stays still, and an empty list shows nothing.
        if (data.size() > 1) startFlipping();
    }
}
