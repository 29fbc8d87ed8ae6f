package org.linphone.mediastream.video;

import android.view.SurfaceView;

/**
 * Stand-in for mediastreamer's AndroidVideoWindowImpl (video renderer): it holds the two surfaces
 * and the listener that is told when they are ready or gone.
 */
public class AndroidVideoWindowImpl {
    private final SurfaceView renderingSurface;
    private final SurfaceView previewSurface;
    private final VideoWindowListener listener;

    public AndroidVideoWindowImpl(SurfaceView renderingSurface, SurfaceView previewSurface, VideoWindowListener listener) {
        this.renderingSurface = renderingSurface;
        this.previewSurface = previewSurface;
        this.listener = listener;
    }

    public interface VideoWindowListener {
        void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface);

        void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw);

        void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface);

        void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw);
    }

    /** Stops drawing into the surfaces: this stand-in renders no video, so there is nothing to free. */
    public void release() {
    }
}
