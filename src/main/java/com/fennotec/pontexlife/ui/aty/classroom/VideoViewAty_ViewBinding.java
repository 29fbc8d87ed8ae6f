/*
 * Binds VideoViewAty's player field to the view with id container, throwing if it is missing or
 * not a SuperVideoView, and nulls it in unbind; a second unbind throws.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.video.SuperVideoView;

public class VideoViewAty_ViewBinding implements Unbinder {
  private VideoViewAty target;

  public VideoViewAty_ViewBinding(VideoViewAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoViewAty_ViewBinding(VideoViewAty target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.container, "field 'videoView'", SuperVideoView.class);
  }

  @Override
  public void unbind() {
    VideoViewAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
