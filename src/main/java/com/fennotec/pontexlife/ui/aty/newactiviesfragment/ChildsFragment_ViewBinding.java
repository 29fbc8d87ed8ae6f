/*
 * Binds ChildsFragment's progress bar, list, refresh layout, empty-state image and empty-state
 * layout from the inflated view, and clears them on unbind. The constructor assigns each view it
 * finds to the fragment's package-private field. unbind nulls the same five fields and drops the
 * target, so it can run only once.
 */
package com.fennotec.pontexlife.ui.aty.newactiviesfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChildsFragment_ViewBinding implements Unbinder {
    private ChildsFragment target;

    public ChildsFragment_ViewBinding(ChildsFragment target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is absent or the view has a
        // different type.
        target.progresss = Utils.findRequiredViewAsType(source, R.id.progresss, "field 'progresss'", ProgressBar.class);
        target.listNewactivity = Utils.findRequiredViewAsType(source, R.id.list_newactivity, "field 'listNewactivity'", ListView.class);
        target.xfreshview = Utils.findRequiredViewAsType(source, R.id.xfreshview, "field 'xfreshview'", SmartRefreshLayout.class);
        target.nowonderfulimg = Utils.findRequiredViewAsType(source, R.id.nowonderfulimg, "field 'nowonderfulimg'", ImageView.class);
        target.nowonderful = Utils.findRequiredViewAsType(source, R.id.nowonderful, "field 'nowonderful'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChildsFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progresss = null;
        target.listNewactivity = null;
        target.xfreshview = null;
        target.nowonderfulimg = null;
        target.nowonderful = null;
    }
}
