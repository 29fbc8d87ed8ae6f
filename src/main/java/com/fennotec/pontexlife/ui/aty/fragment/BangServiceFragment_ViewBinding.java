/*
 * Connects BangServiceFragment's view fields to views in its layout and sends clicks on the name
 * label and both content rows to the fragment's onClick through debouncing listeners. The
 * constructor looks up each required view by id and keeps the three clickable ones so unbind can
 * detach their listeners. unbind clears the fragment's fields and works once only.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;

public class BangServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BangServiceFragment target;

  private View tvNameView;

  private View rlContentOneView;

  private View rlContentTwoView;

  public BangServiceFragment_ViewBinding(final BangServiceFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, for the error raised when
    // the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_content_one, "field 'rlContentOne' and method 'onClick'");
    target.rlContentOne = Utils.castView(view, R.id.rl_content_one, "field 'rlContentOne'", RelativeLayout.class);
    rlContentOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content_two, "field 'rlContentTwo' and method 'onClick'");
    target.rlContentTwo = Utils.castView(view, R.id.rl_content_two, "field 'rlContentTwo'", RelativeLayout.class);
    rlContentTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.minePic = Utils.findRequiredViewAsType(source, R.id.mine_pic, "field 'minePic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BangServiceFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.rlContentOne = null;
    target.rlContentTwo = null;
    target.minePic = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlContentOneView.setOnClickListener(null);
    rlContentOneView = null;
    rlContentTwoView.setOnClickListener(null);
    rlContentTwoView = null;
  }
}
