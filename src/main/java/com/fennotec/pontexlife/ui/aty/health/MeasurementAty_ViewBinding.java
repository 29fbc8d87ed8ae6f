/*
 * Wires MeasurementAty's views for ButterKnife. The constructor looks each view up by ID in the
 * given root and assigns it to the activity's field. For the back, stop and history views it also
 * installs a debouncing click listener that calls onViewClicked. It keeps those three views so
 * unbind can remove their listeners; unbind also clears every field, and a second unbind throws
 * IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.ElectrocardiogramView;

public class MeasurementAty_ViewBinding implements Unbinder {
    private MeasurementAty target;

    private View btnLeftView;
    private View stopElcView;
    private View textRightView;

    /**
     * Uses the activity's window decor view as the search root, so the layout must already be set.
     */
    public MeasurementAty_ViewBinding(MeasurementAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeasurementAty_ViewBinding(final MeasurementAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that includes the description string if the ID is
        // not in the layout, and castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftView = view;
        // Each of the three listeners passes the clicked view, so onViewClicked tells them apart
        // by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.bloodView = Utils.findRequiredViewAsType(source, R.id.blood_view, "field 'bloodView'", ElectrocardiogramView.class);
        target.heartRateView = Utils.findRequiredViewAsType(source, R.id.heart_rate_view, "field 'heartRateView'", ElectrocardiogramView.class);
        target.cBlood = Utils.findRequiredViewAsType(source, R.id.c_blood, "field 'cBlood'", TextView.class);
        target.cHealthRat = Utils.findRequiredViewAsType(source, R.id.c_health_rat, "field 'cHealthRat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stop_elc, "field 'stopElc' and method 'onViewClicked'");
        target.stopElc = Utils.castView(view, R.id.stop_elc, "field 'stopElc'", TextView.class);
        stopElcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        textRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bloodO = Utils.findRequiredViewAsType(source, R.id.blood_o, "field 'bloodO'", TextView.class);
        target.heartRate = Utils.findRequiredViewAsType(source, R.id.heart_rate, "field 'heartRate'", TextView.class);
    }

    @Override
    public void unbind() {
        MeasurementAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.bloodView = null;
        target.heartRateView = null;
        target.cBlood = null;
        target.cHealthRat = null;
        target.stopElc = null;
        target.textRight = null;
        target.bloodO = null;
        target.heartRate = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        stopElcView.setOnClickListener(null);
        stopElcView = null;
        textRightView.setOnClickListener(null);
        textRightView = null;
    }
}
