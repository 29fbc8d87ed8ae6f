/*
 * Fills PontexAty's view fields from its layout and clears them on unbind, which may run only
 * once. Besides three single views, four layouts are gathered into one list in a fixed order:
 * message, contacts, community, setting.
 */
package com.fennotec.pontexlife.ui.aty;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class PontexAty_ViewBinding implements Unbinder {
  private PontexAty target;

  @UiThread
  public PontexAty_ViewBinding(PontexAty target) {
    // With only the activity given, lookups start at its window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PontexAty_ViewBinding(PontexAty target, View source) {
    this.target = target;

    target.warnContainerLayout = Utils.findRequiredViewAsType(source, R.id.warn_container, "field 'warnContainerLayout'", RelativeLayout.class);
    target.view_bottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'view_bottom'", LinearLayout.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", LinearLayout.class);
    // Each of the four lookups is required and throws when its id is missing, so the null filter
    // removes nothing. Callers can index the list 0 to 3 in that order.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.messageLayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.contactsLayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.communityLayout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.settingLayout, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PontexAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warnContainerLayout = null;
    target.view_bottom = null;
    target.nextStep = null;
    target.linearLayouts = null;
  }
}
