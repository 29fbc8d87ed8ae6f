/*
 * Binds the nine view fields of an activity list row holder to the views found by id in the row's
 * root view, and clears them again on unbind. The constructor fills every field. Unbind nulls the
 * same fields and drops the held target, so calling unbind a second time throws.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;

public class AllActivityFragment$AllAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AllActivityFragment.AllAdpter.ViewHolder target;

  @UiThread
  public AllActivityFragment$AllAdpter$ViewHolder_ViewBinding(AllActivityFragment.AllAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id or a view of another class makes the
    // helper throw, with the quoted field name in its message.
    target.newimage = Utils.findRequiredViewAsType(source, R.id.newimage, "field 'newimage'", RoundedImageView.class);
    target.activiesState = Utils.findRequiredViewAsType(source, R.id.activies_state, "field 'activiesState'", ImageView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.newactiAdress = Utils.findRequiredViewAsType(source, R.id.newacti_adress, "field 'newactiAdress'", TextView.class);
    target.imagedOrCom = Utils.findRequiredViewAsType(source, R.id.imaged_or_com, "field 'imagedOrCom'", ImageView.class);
    target.newTimeleft = Utils.findRequiredViewAsType(source, R.id.new_timeleft, "field 'newTimeleft'", Countdown.class);
    target.newThumbup = Utils.findRequiredViewAsType(source, R.id.new_thumbup, "field 'newThumbup'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllActivityFragment.AllAdpter.ViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so the holder no longer references the row views.
    target.newimage = null;
    target.activiesState = null;
    target.activityTitle = null;
    target.newactiAdress = null;
    target.imagedOrCom = null;
    target.newTimeleft = null;
    target.newThumbup = null;
    target.state = null;
    target.ll_person = null;
  }
}
