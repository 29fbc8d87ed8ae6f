/*
 * Puts the views of one product grid cell into the cell holder's fields, and clears them again on
 * unbind. The constructor looks up each view by id in the inflated cell. unbind nulls the same
 * five fields so the holder no longer references the cell's views, and it may run only once.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewHouse_MTAdpter$ItemHosemtGridAdpter$ViewHolders_ViewBinding implements Unbinder {
    private NewHouse_MTAdpter.ItemHosemtGridAdpter.ViewHolders target;

    /**
     * Each lookup fails with an error naming the quoted field if the id is missing from the cell
     * or the view found has another type.
     */
    public NewHouse_MTAdpter$ItemHosemtGridAdpter$ViewHolders_ViewBinding(NewHouse_MTAdpter.ItemHosemtGridAdpter.ViewHolders target, View source) {
        this.target = target;

        target.imageHousemt = Utils.findRequiredViewAsType(source, R.id.image_housemt, "field 'imageHousemt'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.checkboxHmt = Utils.findRequiredViewAsType(source, R.id.checkbox_hmt, "field 'checkboxHmt'", CheckBox.class);
        target.titleHmt = Utils.findRequiredViewAsType(source, R.id.title_hmt, "field 'titleHmt'", TextView.class);
        target.chex_layout = Utils.findRequiredViewAsType(source, R.id.chex_layout, "field 'chex_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewHouse_MTAdpter.ItemHosemtGridAdpter.ViewHolders target = this.target;
        // target is cleared on the first call, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageHousemt = null;
        target.price = null;
        target.checkboxHmt = null;
        target.titleHmt = null;
        target.chex_layout = null;
    }
}
