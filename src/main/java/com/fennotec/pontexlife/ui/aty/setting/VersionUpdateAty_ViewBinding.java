/*
 * Binds the version update activity's title, back button, two version text views and update button
 * by id. Clicks on the back and update buttons go through debouncing listeners to the activity's
 * onClick. unbind clears those fields, removes both listeners and throws if it is called again.
 */
package com.fennotec.pontexlife.ui.aty.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class VersionUpdateAty_ViewBinding implements Unbinder {
  private VersionUpdateAty target;

  private View viewLeftBtn;

  private View viewUpdateversion;

  public VersionUpdateAty_ViewBinding(VersionUpdateAty target) {
    // The activity must have set its content view first, because views are searched under the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpdateAty_ViewBinding(final VersionUpdateAty target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // A missing view, or a view of the wrong type, fails here with an IllegalStateException naming
    // the field, rather than later as a null or cast error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.btn_left, "field 'leftBtn'", LinearLayout.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTipsTxt = Utils.findRequiredViewAsType(source, R.id.is_newest_txt, "field 'mTipsTxt'", TextView.class);
    target.mLocalVersionTxt = Utils.findRequiredViewAsType(source, R.id.local_version_txt, "field 'mLocalVersionTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateversion, "field 'updateversion' and method 'onClick'");
    target.updateversion = Utils.castView(view, R.id.updateversion, "field 'updateversion'", Button.class);
    viewUpdateversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VersionUpdateAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftBtn = null;
    target.mTipsTxt = null;
    target.mLocalVersionTxt = null;
    target.updateversion = null;

    // Detaching the listeners drops the views' references to them, and those listeners hold the
    // activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewUpdateversion.setOnClickListener(null);
    viewUpdateversion = null;
  }
}
