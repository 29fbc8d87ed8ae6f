/*
 * Binds the activity's fields to views found under a root view and attaches click listeners for
 * the back and send views, which forward to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls every field, detaches both listeners and drops
 * the activity, and works only once. Each id must exist with the expected class or binding throws.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LeaveMsgDetailsAty_ViewBinding implements Unbinder {
  private LeaveMsgDetailsAty target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnLeftView;

  private View sendView;

  @UiThread
  public LeaveMsgDetailsAty_ViewBinding(LeaveMsgDetailsAty target) {
    // The decor view holds the content only after setContentView, so binding must follow it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMsgDetailsAty_ViewBinding(final LeaveMsgDetailsAty target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the class and names
    // the field if it differs.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // A debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap on back or send acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.niPic = Utils.findRequiredViewAsType(source, R.id.ni_pic, "field 'niPic'", CircleImageView.class);
    target.niName = Utils.findRequiredViewAsType(source, R.id.ni_name, "field 'niName'", TextView.class);
    target.niLabel = Utils.findRequiredViewAsType(source, R.id.ni_label, "field 'niLabel'", TextView.class);
    target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", TextView.class);
    target.niLayout = Utils.findRequiredViewAsType(source, R.id.ni_layout, "field 'niLayout'", LinearLayout.class);
    target.niMaintext = Utils.findRequiredViewAsType(source, R.id.ni_maintext, "field 'niMaintext'", TextView.class);
    target.niImage = Utils.findRequiredViewAsType(source, R.id.ni_image, "field 'niImage'", NineGridView.class);
    target.placepositioning = Utils.findRequiredViewAsType(source, R.id.placepositioning, "field 'placepositioning'", TextView.class);
    target.cmItem = Utils.findRequiredViewAsType(source, R.id.cm_item, "field 'cmItem'", RelativeLayout.class);
    target.cmDetailRecy = Utils.findRequiredViewAsType(source, R.id.post_detail_recy, "field 'cmDetailRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // Send shares onViewClicked with back; the handler tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relyLayout = Utils.findRequiredViewAsType(source, R.id.relyLayout, "field 'relyLayout'", RelativeLayout.class);
    target.leavemsgTime = Utils.findRequiredViewAsType(source, R.id.leavemsg_time, "field 'leavemsgTime'", TextView.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottomLay'", RelativeLayout.class);
    target.allComment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'allComment'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveMsgDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.niPic = null;
    target.niName = null;
    target.niLabel = null;
    target.niTime = null;
    target.niLayout = null;
    target.niMaintext = null;
    target.niImage = null;
    target.placepositioning = null;
    target.cmItem = null;
    target.cmDetailRecy = null;
    target.refreshLayout = null;
    target.commentSend = null;
    target.send = null;
    target.relyLayout = null;
    target.leavemsgTime = null;
    target.bottomLay = null;
    target.allComment = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // hold through target.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
