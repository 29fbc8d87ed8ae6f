/*
 * Connects MyEntranceGuardAty's title, back button and four menu entries to its layout and sends
 * clicks on five of them to onViewClicked. Each required view is found by id and cast to its field
 * type, and a debounced click listener is attached to each clickable one. unbind clears the fields
 * and detaches the listeners, and it may run only once.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class MyEntranceGuardAty_ViewBinding implements Unbinder {
    private MyEntranceGuardAty target;
    /**
     * Stored only so unbind can remove the listeners; the title has no listener and is not kept.
     */
    private View viewBtnLeft;
    private View viewOpenTheBluetooth;
    private View viewCloudIntercom;
    private View viewVisitorsToThePassword;
    private View viewFaceCollect;

    public MyEntranceGuardAty_ViewBinding(MyEntranceGuardAty target) {
        // Searches from the decor view, so setContentView must already have run.
        // MyEntranceGuardAty calls bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    public MyEntranceGuardAty_ViewBinding(final MyEntranceGuardAty target, View source) {
        this.target = target;

                                // A missing id throws IllegalStateException at bind time, with the
                                // description string naming both the field and the method.
                                viewBtnLeft = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(viewBtnLeft, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        viewBtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
                                // The ids use the layout's mixed-case names with underscores,
                                // while the fields drop the underscores.
                                viewOpenTheBluetooth = Utils.findRequiredView(source, R.id.Open_the_bluetooth, "field 'OpenTheBluetooth' and method 'onViewClicked'");
        target.OpenTheBluetooth = Utils.castView(viewOpenTheBluetooth, R.id.Open_the_bluetooth, "field 'OpenTheBluetooth'", RelativeLayout.class);
        // All four menu entries and the back button share onViewClicked, which switches on the
        // view id. Debouncing drops a repeat tap that arrives before the listener re-enables
        // itself.
        viewOpenTheBluetooth.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
                                viewCloudIntercom = Utils.findRequiredView(source, R.id.Cloud_intercom, "field 'CloudIntercom' and method 'onViewClicked'");
        target.CloudIntercom = Utils.castView(viewCloudIntercom, R.id.Cloud_intercom, "field 'CloudIntercom'", RelativeLayout.class);
        viewCloudIntercom.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
                                viewVisitorsToThePassword = Utils.findRequiredView(source, R.id.Visitors_to_the_password, "field 'VisitorsToThePassword' and method 'onViewClicked'");
        target.VisitorsToThePassword = Utils.castView(viewVisitorsToThePassword, R.id.Visitors_to_the_password, "field 'VisitorsToThePassword'", RelativeLayout.class);
        viewVisitorsToThePassword.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
                                viewFaceCollect = Utils.findRequiredView(source, R.id.Face_collect, "field 'FaceCollect' and method 'onViewClicked'");
        target.FaceCollect = Utils.castView(viewFaceCollect, R.id.Face_collect, "field 'FaceCollect'", RelativeLayout.class);
        viewFaceCollect.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    public void unbind() {
        MyEntranceGuardAty target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's hold on views of a layout that is being torn
        // down.
        target.btnLeft = null;
        target.tvTitle = null;
        target.OpenTheBluetooth = null;
        target.CloudIntercom = null;
        target.VisitorsToThePassword = null;
        target.FaceCollect = null;

        // Detaching the listeners stops the views from reaching the activity through each
        // listener, which captured target.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewOpenTheBluetooth.setOnClickListener(null);
        viewOpenTheBluetooth = null;
        viewCloudIntercom.setOnClickListener(null);
        viewCloudIntercom = null;
        viewVisitorsToThePassword.setOnClickListener(null);
        viewVisitorsToThePassword = null;
        viewFaceCollect.setOnClickListener(null);
        viewFaceCollect = null;
    }
}
