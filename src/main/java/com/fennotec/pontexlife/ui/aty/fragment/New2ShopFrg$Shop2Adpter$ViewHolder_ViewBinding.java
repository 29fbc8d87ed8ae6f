/*
 * Binds the seven child views of one product row to the fields of its item holder by resource id,
 * and clears those fields again on unbind. ButterKnife's findRequiredViewAsType throws if a view
 * is missing or is not of the named class, and the quoted field name appears in the message.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.MytextClock;

public class New2ShopFrg$Shop2Adpter$ViewHolder_ViewBinding implements Unbinder {
  private New2ShopFrg.Shop2Adpter.ViewHolder target;

  @UiThread
  public New2ShopFrg$Shop2Adpter$ViewHolder_ViewBinding(New2ShopFrg.Shop2Adpter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can clear the same fields later; a null target then marks the
    // binding as already released.
    this.target = target;

    target.timeleft = Utils.findRequiredViewAsType(source, R.id.timeleft, "field 'timeleft'", MytextClock.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", RoundedImageView.class);
    target.newpir = Utils.findRequiredViewAsType(source, R.id.newpir, "field 'newpir'", TextView.class);
    target.oderPir = Utils.findRequiredViewAsType(source, R.id.oder_pir, "field 'oderPir'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.title_shop = Utils.findRequiredViewAsType(source, R.id.title_shop, "field 'title_shop'", TextView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    New2ShopFrg.Shop2Adpter.ViewHolder target = this.target;
    // Because the target is nulled before the fields are cleared, a second unbind call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeleft = null;
    target.shopImage = null;
    target.newpir = null;
    target.oderPir = null;
    target.remain = null;
    target.title_shop = null;
    target.item_view = null;
  }
}
