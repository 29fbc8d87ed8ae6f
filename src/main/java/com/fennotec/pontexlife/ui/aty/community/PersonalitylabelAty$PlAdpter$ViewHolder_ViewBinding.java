/*
 * Binds the title_item TextView of a header row's ViewHolder to its item view, and clears that
 * field again on unbind.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

@SuppressWarnings("ALL")
public class PersonalitylabelAty$PlAdpter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalitylabelAty.PlAdpter.ViewHolder target;

    @UiThread
    public PersonalitylabelAty$PlAdpter$ViewHolder_ViewBinding(PersonalitylabelAty.PlAdpter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the item layout lacks title_item or if that view is not
        // a TextView, so a wrong layout fails as soon as the holder is built.
        target.titleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'titleItem'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalitylabelAty.PlAdpter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleItem = null;
    }
}
