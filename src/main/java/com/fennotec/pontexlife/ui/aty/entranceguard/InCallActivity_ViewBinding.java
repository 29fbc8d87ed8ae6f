/*
 * Connects InCallActivity's view fields to the views in its layout and sends clicks on five of
 * them to the activity's onViewClicked. The constructor finds each view by id, casts it to the
 * field's declared type and assigns it, attaching a debounced click listener where a method is
 * bound. unbind reverses all of that. One instance serves one bind: the views stay reachable
 * through the activity until unbind runs, and unbind may be called only once.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class InCallActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null here marks the binding as already released.
     */
    private InCallActivity target;
    /**
     * Clickable views are kept only so unbind can detach their listeners; views without listeners
     * are not stored.
     */
    private View viewBtnLeft;
    private View viewIvSpeaker;
    private View viewIvOpendoor;
    private View viewIvHungup;
    private View viewIvYjAd;

    public InCallActivity_ViewBinding(InCallActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InCallActivity_ViewBinding(final InCallActivity target, View source) {
        this.target = target;

                                // findRequiredView throws IllegalStateException when the id is
                                // absent, naming the field and method from the description string.
                                // A layout missing any of these ids therefore fails at bind time
                                // rather than later through a null field.
                                viewBtnLeft = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws with the field
        // description when the type does not match.
        target.btnLeft = Utils.castView(viewBtnLeft, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // so a quick double tap reaches onViewClicked once. Every bound click goes to that same
        // method, which receives the view so it can tell them apart.
        viewBtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.videoSurface = Utils.findRequiredViewAsType(source, R.id.videoSurface, "field 'videoSurface'", SurfaceView.class);
        target.videoCaptureSurface = Utils.findRequiredViewAsType(source, R.id.videoCaptureSurface, "field 'videoCaptureSurface'", SurfaceView.class);
        target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", LinearLayout.class);
                                viewIvSpeaker = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'");
        target.ivSpeaker = Utils.castView(viewIvSpeaker, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
        viewIvSpeaker.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
                                viewIvOpendoor = Utils.findRequiredView(source, R.id.iv_opendoor, "field 'ivOpendoor' and method 'onViewClicked'");
        // Unlike its image neighbours, this id is bound as a TextView, so the layout element must
        // be a TextView or a subclass of it.
        target.ivOpendoor = Utils.castView(viewIvOpendoor, R.id.iv_opendoor, "field 'ivOpendoor'", TextView.class);
        viewIvOpendoor.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
                                viewIvHungup = Utils.findRequiredView(source, R.id.iv_hungup, "field 'ivHungup' and method 'onViewClicked'");
        target.ivHungup = Utils.castView(viewIvHungup, R.id.iv_hungup, "field 'ivHungup'", ImageView.class);
        viewIvHungup.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", RelativeLayout.class);
                                viewIvYjAd = Utils.findRequiredView(source, R.id.iv_yj_ad, "field 'ivYjAd' and method 'onViewClicked'");
        target.ivYjAd = Utils.castView(viewIvYjAd, R.id.iv_yj_ad, "field 'ivYjAd'", ImageView.class);
        viewIvYjAd.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    }

    public void unbind() {
        InCallActivity target = this.target;
        // A second unbind throws instead of failing quietly on already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to views of a layout that is
        // being torn down.
        target.btnLeft = null;
        target.tvTitle = null;
        target.videoSurface = null;
        target.videoCaptureSurface = null;
        target.imgAudio = null;
        target.videoFrame = null;
        target.ivSpeaker = null;
        target.ivOpendoor = null;
        target.ivHungup = null;
        target.llMenu = null;
        target.ivYjAd = null;
        target.topLayout = null;

        // Removing the listeners cuts the path from each view back to the target through the
        // anonymous listener, which captured target as a final parameter.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewIvSpeaker.setOnClickListener(null);
        viewIvSpeaker = null;
        viewIvOpendoor.setOnClickListener(null);
        viewIvOpendoor = null;
        viewIvHungup.setOnClickListener(null);
        viewIvHungup = null;
        viewIvYjAd.setOnClickListener(null);
        viewIvYjAd = null;
    }
}
