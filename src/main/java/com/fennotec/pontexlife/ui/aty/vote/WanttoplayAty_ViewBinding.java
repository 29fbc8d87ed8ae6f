/*
 * Fills WanttoplayAty's view fields from a root view and sends clicks on six of those views to the
 * activity's single onClick(View) handler. The constructor looks up each id under the given root.
 * ButterKnife's Utils throws if a required view is missing or has the wrong type. Each clickable
 * view is also kept in a field of this class so that its listener can be removed later. unbind
 * reverses both steps and may run only once, because a second call throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.vote;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class WanttoplayAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private WanttoplayAty target;

  /**
   * These clickable views are held here apart from the activity's typed fields, because unbind
   * clears those fields before it detaches the listeners.
   */
  private View btnLeftView;
  private View participatingApplyView;
  private View addpicVoteView;
  private View voteDeleteView;
  private View voteBorderView;
  private View rulesView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window content.
   */
  public WanttoplayAty_ViewBinding(WanttoplayAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is fetched once as a plain View and then cast to its field type under the
   * same id. A missing view and a wrong type both produce errors that name the field and onClick.
   */
  public WanttoplayAty_ViewBinding(final WanttoplayAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier click is
    // still pending. The clicked view is passed through so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and type-checked in one call, and no extra reference
    // to them is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.participating_apply, "field 'participatingApply' and method 'onClick'");
    target.participatingApply = Utils.castView(view, R.id.participating_apply, "field 'participatingApply'", Button.class);
    participatingApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nameVote = Utils.findRequiredViewAsType(source, R.id.name_vote, "field 'nameVote'", EditText.class);
    target.introduceMyself = Utils.findRequiredViewAsType(source, R.id.introduce_myself, "field 'introduceMyself'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addpic_vote, "field 'addpicVote' and method 'onClick'");
    target.addpicVote = Utils.castView(view, R.id.addpic_vote, "field 'addpicVote'", TextView.class);
    addpicVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.votePhoto = Utils.findRequiredViewAsType(source, R.id.vote_photo, "field 'votePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vote_delete, "field 'voteDelete' and method 'onClick'");
    target.voteDelete = Utils.castView(view, R.id.vote_delete, "field 'voteDelete'", ImageView.class);
    voteDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.voteDeletelayout = Utils.findRequiredViewAsType(source, R.id.vote_deletelayout, "field 'voteDeletelayout'", LinearLayout.class);
    target.uploadPhoto = Utils.findRequiredViewAsType(source, R.id.upload_photo, "field 'uploadPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vote_border, "field 'voteBorder' and method 'onClick'");
    target.voteBorder = Utils.castView(view, R.id.vote_border, "field 'voteBorder'", TextView.class);
    voteBorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.notuploadLayout = Utils.findRequiredViewAsType(source, R.id.notupload_layout, "field 'notuploadLayout'", LinearLayout.class);
    target.uploadedLayout = Utils.findRequiredViewAsType(source, R.id.uploaded_layout, "field 'uploadedLayout'", LinearLayout.class);
    target.chexBox = Utils.findRequiredViewAsType(source, R.id.chex_box, "field 'chexBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rules, "field 'rules' and method 'onClick'");
    target.rules = Utils.castView(view, R.id.rules, "field 'rules'", LinearLayout.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.max = Utils.findRequiredViewAsType(source, R.id.max, "field 'max'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local so that the field can be cleared before the views are released.
    WanttoplayAty target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view the constructor assigned, so the activity stops referencing views from
    // this layout.
    target.btnLeft = null;
    target.tvTitle = null;
    target.participatingApply = null;
    target.nameVote = null;
    target.introduceMyself = null;
    target.addpicVote = null;
    target.votePhoto = null;
    target.voteDelete = null;
    target.voteDeletelayout = null;
    target.uploadPhoto = null;
    target.voteBorder = null;
    target.notuploadLayout = null;
    target.uploadedLayout = null;
    target.chexBox = null;
    target.rules = null;
    target.max = null;

    // Listeners are removed through the saved views rather than the activity fields, which are
    // already null at this point.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    participatingApplyView.setOnClickListener(null);
    participatingApplyView = null;
    addpicVoteView.setOnClickListener(null);
    addpicVoteView = null;
    voteDeleteView.setOnClickListener(null);
    voteDeleteView = null;
    voteBorderView.setOnClickListener(null);
    voteBorderView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
