/*
 * Connects StewardAty to its layout. It looks up the name label, the description, the two content
 * rows and the picture inside a source view, writes them into the activity's fields, and sends
 * clicks on the name label and both rows to the activity's onClick. The clickable views are kept
 * so unbind can remove their listeners and clear every field it set. Binding is expected once per
 * instance, and unbind once after it.
 */
package com.fennotec.pontexlife.ui.aty.steward;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class StewardAty_ViewBinding implements Unbinder {
  private StewardAty target;

  /**
   * Kept only so unbind can detach these views' click listeners.
   */
  private View tvNameView;
  private View rlContentOneView;
  private View rlContentTwoView;

  public StewardAty_ViewBinding(StewardAty target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StewardAty_ViewBinding(final StewardAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which guards against
    // opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_content_one, "field 'rlContentOne' and method 'onClick'");
    target.rlContentOne = Utils.castView(view, R.id.rl_content_one, "field 'rlContentOne'", RelativeLayout.class);
    rlContentOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content_two, "field 'rlContentTwo' and method 'onClick'");
    target.rlContentTwo = Utils.castView(view, R.id.rl_content_two, "field 'rlContentTwo'", RelativeLayout.class);
    rlContentTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.minePic = Utils.findRequiredViewAsType(source, R.id.mine_pic, "field 'minePic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    StewardAty target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so the null check above catches any repeated unbind.
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.rlContentOne = null;
    target.rlContentTwo = null;
    target.minePic = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlContentOneView.setOnClickListener(null);
    rlContentOneView = null;
    rlContentTwoView.setOnClickListener(null);
    rlContentTwoView = null;
  }
}
