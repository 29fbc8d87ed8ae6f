/*
 * Fills the eight view fields of PartnerAdapter.ViewHolder from an inflated partner row and
 * empties them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding and runs its constructor. unbind later reverses every
 * lookup and may run only once per instance.
 */
package com.fennotec.pontexlife.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.countdown.Countdown;

public class PartnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are being filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private PartnerAdapter.ViewHolder target;

    @UiThread
    public PartnerAdapter$ViewHolder_ViewBinding(PartnerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. A missing
        // view or a wrong type raises an exception whose message uses the quoted field
        // description, so the failure points at the Java field.
        target.item_rl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'item_rl'", RelativeLayout.class);
        target.img_title = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'img_title'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_djs_title = Utils.findRequiredViewAsType(source, R.id.tv_djs_title, "field 'tv_djs_title'", TextView.class);
        target.tv_djs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", Countdown.class);
        target.tv_canyu = Utils.findRequiredViewAsType(source, R.id.tv_canyu, "field 'tv_canyu'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call stops at the check above instead of touching
        // the holder again.
        this.target = null;

        target.item_rl = null;
        target.img_title = null;
        target.tv_title = null;
        target.tv_djs_title = null;
        target.tv_djs = null;
        target.tv_canyu = null;
        target.tv_date = null;
        target.ll_person = null;
    }
}
