/*
 * Wires the settings activity's views to its fields and click handling after its layout is
 * inflated. The constructor finds each view by id under a root view and stores it in a field of
 * the target activity. Six clickable rows also keep their own reference here and get a debouncing
 * listener that forwards to the activity's single onClick, which must tell them apart by view id.
 * unbind undoes all of this once: it clears the activity's fields and detaches the listeners.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class SettingAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingAty target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other View fields
   * below.
   */
  private View viewBtnLeft;

  private View viewClean;

  private View viewCheckupdate;

  private View viewAbout;

  private View viewExit;

  private View viewHelp;

  public SettingAty_ViewBinding(SettingAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAty_ViewBinding(final SettingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if no view has
    // this id; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable, so a rapid double tap reaches onClick once; every clickable row here uses the
    // same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pushswitch = Utils.findRequiredViewAsType(source, R.id.pushswitch, "field 'pushswitch'", ToggleButton.class);
    target.cleansize = Utils.findRequiredViewAsType(source, R.id.cleansize, "field 'cleansize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", RelativeLayout.class);
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkupdate, "field 'checkupdate' and method 'onClick'");
    target.checkupdate = Utils.castView(view, R.id.checkupdate, "field 'checkupdate'", RelativeLayout.class);
    viewCheckupdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", RelativeLayout.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.versionname = Utils.findRequiredViewAsType(source, R.id.versionname, "field 'versionname'", TextView.class);
    target.pushswitch1 = Utils.findRequiredViewAsType(source, R.id.pushswitch1, "field 'pushswitch1'", ToggleButton.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.seekbarSelf = Utils.findRequiredViewAsType(source, R.id.seekbar_self, "field 'seekbarSelf'", SeekBar.class);
    target.sej = Utils.findRequiredViewAsType(source, R.id.sej, "field 'sej'", RelativeLayout.class);
    target.yiyswitch = Utils.findRequiredViewAsType(source, R.id.yiyswitch, "field 'yiyswitch'", ToggleButton.class);
    target.pushlayout1 = Utils.findRequiredViewAsType(source, R.id.pushlayout1, "field 'pushlayout1'", RelativeLayout.class);
    target.yiylayout = Utils.findRequiredViewAsType(source, R.id.yiylayout, "field 'yiylayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", RelativeLayout.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAty target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be collected; any use of these fields after unbind
    // gets a NullPointerException.
    target.btnLeft = null;
    target.tvTitle = null;
    target.pushswitch = null;
    target.cleansize = null;
    target.clean = null;
    target.checkupdate = null;
    target.about = null;
    target.exit = null;
    target.versionname = null;
    target.pushswitch1 = null;
    target.progressText = null;
    target.seekbarSelf = null;
    target.sej = null;
    target.yiyswitch = null;
    target.pushlayout1 = null;
    target.yiylayout = null;
    target.help = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewCheckupdate.setOnClickListener(null);
    viewCheckupdate = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
