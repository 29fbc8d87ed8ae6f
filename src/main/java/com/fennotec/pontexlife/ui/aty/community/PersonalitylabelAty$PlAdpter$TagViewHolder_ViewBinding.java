/*
 * Binds the tagcontainerLayout TextView inside a TagViewHolder's item view to the holder's field,
 * and clears that field on unbind.
 */
package com.fennotec.pontexlife.ui.aty.community;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

@SuppressWarnings("ALL")
public class PersonalitylabelAty$PlAdpter$TagViewHolder_ViewBinding implements Unbinder {
    private PersonalitylabelAty.PlAdpter.TagViewHolder target;

    @UiThread
    public PersonalitylabelAty$PlAdpter$TagViewHolder_ViewBinding(PersonalitylabelAty.PlAdpter.TagViewHolder target, View source) {
        this.target = target;

        target.tagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout, "field 'tagcontainerLayout'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalitylabelAty.PlAdpter.TagViewHolder target = this.target;
        // A second unbind throws; nulling target first is what makes this guard catch every later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagcontainerLayout = null;
    }
}
