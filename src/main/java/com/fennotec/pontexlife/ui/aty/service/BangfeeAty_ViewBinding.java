/*
 * Connects ten views of a layout to fields of a BangfeeAty, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id inside a source view and stores it
 * in the activity's field. Nine of those views also get a debounced click listener that forwards
 * to the activity's single onClick(View), and this object keeps its own reference to each of them.
 * The title text view is only looked up. unbind() reverses all of this once: it clears the
 * activity's fields, detaches the nine listeners and drops the private references.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class BangfeeAty_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled and cleared. unbind() sets it to null, and that null is
     * how a second unbind() is detected.
     */
    private BangfeeAty target;

    /**
     * Private copies of the clickable views, kept so unbind() can still remove their listeners
     * after the activity's own fields have been nulled.
     */
    private View viewWaterfeelayout;
    private View viewGasfeelayout;
    private View viewElefeelayout;
    private View viewProtertyfeelayout;
    private View viewPreProtertyfeelayout;
    private View viewTelfeelayout;
    private View viewMobilefeelayout;
    private View viewTrafficfeelayout;
    private View viewBtnLeft;

    /**
     * Searches the activity's window decor view, so the content view must already be set;
     * otherwise every required lookup fails.
     */
    public BangfeeAty_ViewBinding(BangfeeAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view that contains all the ids below, and every lookup is required. A
     * missing id throws IllegalStateException naming the field, and a view of the wrong class
     * makes castView fail. Lookups run in order, so an exception part-way leaves the earlier
     * fields assigned and their listeners attached.
     */
    public BangfeeAty_ViewBinding(final BangfeeAty target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.waterfeelayout, "field 'waterfeelayout' and method 'onClick'");
        target.waterfeelayout = Utils.castView(view, R.id.waterfeelayout, "field 'waterfeelayout'", RelativeLayout.class);
        viewWaterfeelayout = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled. doClick passes the raw view on, so onClick(View) must switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gasfeelayout, "field 'gasfeelayout' and method 'onClick'");
        target.gasfeelayout = Utils.castView(view, R.id.gasfeelayout, "field 'gasfeelayout'", RelativeLayout.class);
        viewGasfeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.elefeelayout, "field 'elefeelayout' and method 'onClick'");
        // Unlike the two layouts before it, this one must be a LinearLayout; the class passed here
        // has to match the element type in the layout.
        target.elefeelayout = Utils.castView(view, R.id.elefeelayout, "field 'elefeelayout'", LinearLayout.class);
        viewElefeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.protertyfeelayout, "field 'protertyfeelayout' and method 'onClick'");
        target.protertyfeelayout = Utils.castView(view, R.id.protertyfeelayout, "field 'protertyfeelayout'", RelativeLayout.class);
        viewProtertyfeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pre_protertyfeelayout, "field 'preProtertyfeelayout' and method 'onClick'");
        target.preProtertyfeelayout = Utils.castView(view, R.id.pre_protertyfeelayout, "field 'preProtertyfeelayout'", LinearLayout.class);
        viewPreProtertyfeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.telfeelayout, "field 'telfeelayout' and method 'onClick'");
        target.telfeelayout = Utils.castView(view, R.id.telfeelayout, "field 'telfeelayout'", RelativeLayout.class);
        viewTelfeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobilefeelayout, "field 'mobilefeelayout' and method 'onClick'");
        target.mobilefeelayout = Utils.castView(view, R.id.mobilefeelayout, "field 'mobilefeelayout'", RelativeLayout.class);
        viewMobilefeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trafficfeelayout, "field 'trafficfeelayout' and method 'onClick'");
        target.trafficfeelayout = Utils.castView(view, R.id.trafficfeelayout, "field 'trafficfeelayout'", LinearLayout.class);
        viewTrafficfeelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button shares onClick with the eight fee layouts, so the activity can tell them
        // apart only by view id.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up directly as a TextView; no private copy is kept because there is no listener
        // to remove.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes any second call throw, so
        // unbind() can be used only once.
        BangfeeAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set on the activity, including tvTitle, so the
        // activity must not touch these views after unbinding.
        target.waterfeelayout = null;
        target.gasfeelayout = null;
        target.elefeelayout = null;
        target.protertyfeelayout = null;
        target.preProtertyfeelayout = null;
        target.telfeelayout = null;
        target.mobilefeelayout = null;
        target.trafficfeelayout = null;
        target.btnLeft = null;
        target.tvTitle = null;

        // Each listener captures the activity, so without this step a view that outlives the
        // binding would keep calling onClick on it.
        viewWaterfeelayout.setOnClickListener(null);
        viewWaterfeelayout = null;
        viewGasfeelayout.setOnClickListener(null);
        viewGasfeelayout = null;
        viewElefeelayout.setOnClickListener(null);
        viewElefeelayout = null;
        viewProtertyfeelayout.setOnClickListener(null);
        viewProtertyfeelayout = null;
        viewPreProtertyfeelayout.setOnClickListener(null);
        viewPreProtertyfeelayout = null;
        viewTelfeelayout.setOnClickListener(null);
        viewTelfeelayout = null;
        viewMobilefeelayout.setOnClickListener(null);
        viewMobilefeelayout = null;
        viewTrafficfeelayout.setOnClickListener(null);
        viewTrafficfeelayout = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
    }
}
