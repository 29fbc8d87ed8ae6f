/*
 * Binds ChildrenFragment's list, progress bar and empty-state layout from the inflated view, and
 * clears them again. The constructor looks up each required id and assigns it to the fragment's
 * package-private field; unbind nulls the same three fields and can run only once.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class ChildrenFragment_ViewBinding implements Unbinder {
    private ChildrenFragment target;

    public ChildrenFragment_ViewBinding(ChildrenFragment target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or the view has another
        // type.
        target.listNewactivity = Utils.findRequiredViewAsType(source, R.id.list_newactivity, "field 'listNewactivity'", ListView.class);
        target.progresss = Utils.findRequiredViewAsType(source, R.id.progresss, "field 'progresss'", ProgressBar.class);
        target.nowonderful = Utils.findRequiredViewAsType(source, R.id.nowonderful, "field 'nowonderful'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChildrenFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listNewactivity = null;
        target.progresss = null;
        target.nowonderful = null;
    }
}
