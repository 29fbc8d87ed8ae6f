/*
 * ButterKnife view binding for CommunityPostAty, created when the activity calls
 * ButterKnife.bind(this). It finds each bound view in the source view, casts it and stores it in
 * the activity's field. Six clickable views also get a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this: it clears the activity's view fields and detaches those
 * listeners.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CommunityPostAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CommunityPostAty target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View btnLeftView;

  private View conventionCheboxView;

  private View postChooseView;

  private View textRightView;

  private View conventionView;

  private View postAddView;

  @UiThread
  public CommunityPostAty_ViewBinding(CommunityPostAty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostAty_ViewBinding(final CommunityPostAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so the handler runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read, not clicked, are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.postTag = Utils.findRequiredViewAsType(source, R.id.post_tag, "field 'postTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_choose, "field 'postChoose' and method 'onViewClicked'");
    target.postChoose = Utils.castView(view, R.id.post_choose, "field 'postChoose'", ImageView.class);
    postChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridPost = Utils.findRequiredViewAsType(source, R.id.grid_post, "field 'gridPost'", GridView.class);
    view = Utils.findRequiredView(source, R.id.convention_chebox, "field 'conventionChebox' and method 'onViewClicked'");
    target.conventionChebox = Utils.castView(view, R.id.convention_chebox, "field 'conventionChebox'", CheckBox.class);
    conventionCheboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pdView is kept as a plain View, so no cast is needed.
    target.pdView = Utils.findRequiredView(source, R.id.pd_view, "field 'pdView'");
    view = Utils.findRequiredView(source, R.id.post_add, "field 'postAdd' and method 'onViewClicked'");
    target.postAdd = Utils.castView(view, R.id.post_add, "field 'postAdd'", ImageView.class);
    postAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", EditText.class);
    target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", EditText.class);
    target.liInteraction = Utils.findRequiredViewAsType(source, R.id.li_interaction, "field 'liInteraction'", RelativeLayout.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.convention, "field 'convention' and method 'onViewClicked'");
    target.convention = Utils.castView(view, R.id.convention, "field 'convention'", TextView.class);
    conventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostAty target = this.target;
    // A second unbind fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.textRight = null;
    target.tvTitle = null;
    target.postTag = null;
    target.postChoose = null;
    target.gridPost = null;
    target.conventionChebox = null;
    target.pdView = null;
    target.postAdd = null;
    target.postTitle = null;
    target.postContent = null;
    target.liInteraction = null;
    target.numText = null;
    target.convention = null;

    // Listeners are removed so the views no longer refer back to the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
    postChooseView.setOnClickListener(null);
    postChooseView = null;
    conventionCheboxView.setOnClickListener(null);
    conventionCheboxView = null;
    postAddView.setOnClickListener(null);
    postAddView = null;
    conventionView.setOnClickListener(null);
    conventionView = null;
  }
}
