// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary), not served: shows one picture full screen in
// a dialog; the caller's ShowImageViewInterface loads it into the view; a tap closes it.
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

public class PhotoViewer {

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private static final PhotoViewer INSTANCE = new PhotoViewer();
    private String url;
    private ShowImageViewInterface showInterface;

    public static PhotoViewer setClickSingleImg(String url, ImageView clickView) {
        INSTANCE.url = url;
        return INSTANCE;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showInterface) {
        this.showInterface = showInterface;
        return this;
    }

    public void start(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        if (showInterface != null) showInterface.show(imageView, url);
        dialog.show();
    }
}
