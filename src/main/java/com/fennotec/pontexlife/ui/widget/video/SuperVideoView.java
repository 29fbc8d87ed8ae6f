/*
 * Stacks a VideoView and a semi-transparent top bar holding the back button and the title in one
 * frame; the bar is added second, so it draws over the video. Playback begins by itself once the
 * player is prepared, first seeking to the offset given by setTo. The listener hears start after
 * playback begins and complet at the end of the clip.
 */
package com.fennotec.pontexlife.ui.widget.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennotec.pontexlife.module.intefce.OnVideoViewStateListenter;

/**
 * A lesson's video under a title bar with a back button: it starts from a given point, tells the
 * listener when it starts and when it ends, and knows where it is.
 */
public class SuperVideoView extends FrameLayout {

    private final VideoView videoView;
    private final TextView title;
    private final TextView back;
    /**
     * May be null; each callback checks it before use.
     */
    private OnVideoViewStateListenter listenter;
    private int startAt;

    public SuperVideoView(Context context) {
        this(context, null);
    }

    public SuperVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x80000000);
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        // 12 dp turned into pixels by the screen density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        back.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(back);
        bar.addView(title);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // startAt is read only here, so it must be set before the player is prepared to
                // take effect; 0 starts from the beginning.
                if (startAt > 0) videoView.seekTo(startAt);
                videoView.start();
                if (listenter != null) listenter.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listenter != null) listenter.complet();
            }
        });
    }

    /** The screen that shows the video; kept on while it plays. */
    public void register(Activity activity) {
        // Keeps the screen on while this view is shown; onDestroy turns that off again.
        setKeepScreenOn(true);
    }

    public void setListenter(OnVideoViewStateListenter listenter) {
        this.listenter = listenter;
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    /** Where to start, in milliseconds. */
    public void setTo(int position) {
        startAt = position;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftbtnClicker(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public int getCurrentPosition() {
        // Position in milliseconds, the same unit that setTo takes.
        return videoView.getCurrentPosition();
    }

    public void onDestroy() {
        // Stops playback and releases the player, so a new path is needed before the view plays
        // again.
        videoView.stopPlayback();
        setKeepScreenOn(false);
    }
}
