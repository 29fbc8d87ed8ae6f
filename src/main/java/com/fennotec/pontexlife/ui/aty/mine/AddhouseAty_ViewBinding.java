/*
 * Connects AddhouseAty's view fields and clicks to its layout using ButterKnife. The constructor
 * looks up each required view by id in the source view, casts it into the target's field, and
 * sends clicks on the back, village, building and apply views to target.onClick. unbind clears the
 * fields and removes those listeners. It may run only once.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AddhouseAty_ViewBinding implements Unbinder {
  private AddhouseAty target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View btnLeftView;

  private View choosebtnView;

  private View buildingchoosebtnView;

  private View applyownerBtnView;

  public AddhouseAty_ViewBinding(AddhouseAty target) {
    // With no source given, views are looked up in the activity's decor view, which holds the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddhouseAty_ViewBinding(final AddhouseAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The text passed in names the field and
    // method used in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // A DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.villageedit = Utils.findRequiredViewAsType(source, R.id.villageedit, "field 'villageedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choosebtn, "field 'choosebtn' and method 'onClick'");
    target.choosebtn = Utils.castView(view, R.id.choosebtn, "field 'choosebtn'", Button.class);
    choosebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.buildingedit = Utils.findRequiredViewAsType(source, R.id.buildingedit, "field 'buildingedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buildingchoosebtn, "field 'buildingchoosebtn' and method 'onClick'");
    target.buildingchoosebtn = Utils.castView(view, R.id.buildingchoosebtn, "field 'buildingchoosebtn'", Button.class);
    buildingchoosebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ownerphenwedit = Utils.findRequiredViewAsType(source, R.id.ownerphenwedit, "field 'ownerphenwedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.applyowner_btn, "field 'applyownerBtn' and method 'onClick'");
    target.applyownerBtn = Utils.castView(view, R.id.applyowner_btn, "field 'applyownerBtn'", Button.class);
    applyownerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddhouseAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.villageedit = null;
    target.choosebtn = null;
    target.buildingedit = null;
    target.buildingchoosebtn = null;
    target.ownerphenwedit = null;
    target.applyownerBtn = null;

    // Removing the listeners stops the views from keeping the cleared activity reachable through
    // the anonymous listener classes.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    choosebtnView.setOnClickListener(null);
    choosebtnView = null;
    buildingchoosebtnView.setOnClickListener(null);
    buildingchoosebtnView = null;
    applyownerBtnView.setOnClickListener(null);
    applyownerBtnView = null;
  }
}
