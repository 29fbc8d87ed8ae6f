/*
 * Binds the category row's title text and its non-scrolling product grid into the row holder, and
 * releases both references on unbind.
 */
package com.fennotec.pontexlife.ui.adapter.new_activis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;

public class NewHouse_MTAdpter$ViewHolder_ViewBinding implements Unbinder {
    private NewHouse_MTAdpter.ViewHolder target;

    public NewHouse_MTAdpter$ViewHolder_ViewBinding(NewHouse_MTAdpter.ViewHolder target, View source) {
        this.target = target;

        // Both views must exist in the row layout under these ids and have these types, or the
        // lookup fails with an error naming the field.
        target.itemNewhousemtTitle = Utils.findRequiredViewAsType(source, R.id.item_newhousemt_title, "field 'itemNewhousemtTitle'", TextView.class);
        target.itemHousemtGrid = Utils.findRequiredViewAsType(source, R.id.item_housemt_grid, "field 'itemHousemtGrid'", NotScrollGridView.class);
    }

    @Override
    public void unbind() {
        NewHouse_MTAdpter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemNewhousemtTitle = null;
        target.itemHousemtGrid = null;
    }
}
