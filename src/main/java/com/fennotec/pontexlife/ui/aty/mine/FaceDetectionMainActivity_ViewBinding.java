/*
 * Connects six view fields of FaceDetectionMainActivity to views in its layout, found by id. The
 * six are two images, the detection surface, a progress bar, a progress label and a button. No
 * click listeners are set. unbind sets the fields back to null and throws if called twice.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.face.FaceDetectionSurfaceView;

public class FaceDetectionMainActivity_ViewBinding implements Unbinder {
    private FaceDetectionMainActivity target;

    public FaceDetectionMainActivity_ViewBinding(FaceDetectionMainActivity target) {
        // Views are looked up in the decor view when no source is given.
        this(target, target.getWindow().getDecorView());
    }

    public FaceDetectionMainActivity_ViewBinding(FaceDetectionMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.face_detection_main_bg, "field 'mIv'", ImageView.class);
        target.detectionSurfaceView = Utils.findRequiredViewAsType(source, R.id.face_detection_main_sv, "field 'detectionSurfaceView'", FaceDetectionSurfaceView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.face_detection_main_pb, "field 'progressBar'", ProgressBar.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.face_detection_main_tv_pg, "field 'progress_tv'", TextView.class);
        target.eyes_btn = Utils.findRequiredViewAsType(source, R.id.face_detection_eyes_btn, "field 'eyes_btn'", Button.class);
        target.mIvPicFrame = Utils.findRequiredViewAsType(source, R.id.iv_pic_frame, "field 'mIvPicFrame'", ImageView.class);
    }

    @Override
    public void unbind() {
        FaceDetectionMainActivity target = this.target;
        // target is cleared on the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.detectionSurfaceView = null;
        target.progressBar = null;
        target.progress_tv = null;
        target.eyes_btn = null;
        target.mIvPicFrame = null;
    }
}
