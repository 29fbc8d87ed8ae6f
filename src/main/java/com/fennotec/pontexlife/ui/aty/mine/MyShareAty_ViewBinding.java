/*
 * Binds the share screen's views into MyShareAty and routes their clicks to its onClick, then
 * undoes that binding on unbind. The two-argument constructor finds each view by resource id under
 * a root view, casts it to the field's type and stores it on the target. Six of them (record link,
 * four platform buttons and the close icon) get a debouncing listener. The image and code text are
 * bound without one. unbind clears the activity's fields, then detaches the six listeners using
 * the views kept here, and throws if called twice.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyShareAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which marks the binding as cleared.
   */
  private MyShareAty target;

  /**
   * Keeps the share record view so unbind can remove its listener; the five View fields below do
   * the same for the other clickable views.
   */
  private View view2131298008;

  private View view2131298415;

  private View view2131298410;

  private View view2131297807;

  private View view2131297810;

  private View view2131296857;

  public MyShareAty_ViewBinding(MyShareAty target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareAty_ViewBinding(final MyShareAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text only feeds that error message.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    view2131298008 = view;
    // The debouncing listener ignores further clicks until the current one has gone through the
    // main thread, so one fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    view2131298415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatcircle, "field 'wechatcircle' and method 'onClick'");
    target.wechatcircle = Utils.castView(view, R.id.wechatcircle, "field 'wechatcircle'", RelativeLayout.class);
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_myshare, "field 'qqMyshare' and method 'onClick'");
    target.qqMyshare = Utils.castView(view, R.id.qq_myshare, "field 'qqMyshare'", RelativeLayout.class);
    view2131297807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqzone_myshare, "field 'qqzoneMyshare' and method 'onClick'");
    target.qqzoneMyshare = Utils.castView(view, R.id.qqzone_myshare, "field 'qqzoneMyshare'", RelativeLayout.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_share, "field 'exitShare' and method 'onClick'");
    target.exitShare = Utils.castView(view, R.id.exit_share, "field 'exitShare'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so only the target field is set and nothing is saved for
    // unbind.
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.shareCode = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'shareCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShareAty target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.share = null;
    target.weixin = null;
    target.wechatcircle = null;
    target.qqMyshare = null;
    target.qqzoneMyshare = null;
    target.exitShare = null;
    target.imageShare = null;
    target.shareCode = null;

    // Each listener holds the activity, so it is removed from its view before the saved reference
    // is dropped.
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
  }
}
