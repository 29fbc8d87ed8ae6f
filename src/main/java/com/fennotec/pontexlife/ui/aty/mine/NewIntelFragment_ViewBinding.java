/*
 * Assigns the RecyclerView and MultipleStatusView of NewIntelFragment from the given view by id
 * and throws if either is missing or of another type; unbind() nulls both fields and rejects a
 * second call with IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fennotec.pontexlife.R;

public class NewIntelFragment_ViewBinding implements Unbinder {
    private NewIntelFragment target;

    public NewIntelFragment_ViewBinding(NewIntelFragment target, View source) {
        this.target = target;

        target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_Recycler, "field 'baseRecycler'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local lets this.target be cleared before the fields, so the
        // guard trips on any repeat.
        NewIntelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseRecycler = null;
        target.multipleStatusView = null;
    }
}
