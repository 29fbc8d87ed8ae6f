/*
 * Binds AllActiviewFragment's list, progress bar and empty-state layout from a root view by id;
 * unbind clears those fields and throws if called a second time.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AllActiviewFragment_ViewBinding implements Unbinder {
    private AllActiviewFragment target;

    public AllActiviewFragment_ViewBinding(AllActiviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.listNewactivity = Utils.findRequiredViewAsType(source, R.id.list_newactivity, "field 'listNewactivity'", ListView.class);
        target.progresss = Utils.findRequiredViewAsType(source, R.id.progresss, "field 'progresss'", ProgressBar.class);
        target.nowonderful = Utils.findRequiredViewAsType(source, R.id.nowonderful, "field 'nowonderful'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllActiviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listNewactivity = null;
        target.progresss = null;
        target.nowonderful = null;
    }
}
