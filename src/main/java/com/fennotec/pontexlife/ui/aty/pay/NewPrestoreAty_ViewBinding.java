/*
 * Binds the views of NewPrestoreAty's layout to the activity's fields and routes clicks on six of
 * them to its onClick method. The constructor looks up each required view by id, casts it, and
 * stores it in the target. Clickable views are also kept here so that unbind can detach their
 * listeners. unbind reverses the binding and may run only once per instance.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;
import com.fennotec.pontexlife.ui.widget.NotScrollListView;

public class NewPrestoreAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private NewPrestoreAty target;

    /**
     * These views keep references to their listeners, and each listener captures the target, so
     * they are stored here for unbind to detach.
     */
    private View prestoreBtnView;
    private View prestoreHistoryView;
    private View btnLeftView;
    private View checkboxView;
    private View textRightView;
    private View itemPayboxView;

    /**
     * Uses the window's decor view as the lookup root. The activity's content view must already be
     * set, or the required lookups fail.
     */
    public NewPrestoreAty_ViewBinding(NewPrestoreAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses a required-view helper that throws if the id is missing or the view has the
     * wrong type. The quoted description names the field in that error message.
     */
    public NewPrestoreAty_ViewBinding(final NewPrestoreAty target, View source) {
        this.target = target;

        target.prestoreTime = Utils.findRequiredViewAsType(source, R.id.prestore_time, "field 'prestoreTime'", TextView.class);
        target.prestoreGrid = Utils.findRequiredViewAsType(source, R.id.prestore_grid, "field 'prestoreGrid'", NotScrollGridView.class);
        // Found once as a plain View so the same instance can be cast into the field and also keep
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.prestoreBtn, "field 'paybtn' and method 'onClick'");
        target.paybtn = Utils.castView(view, R.id.prestoreBtn, "field 'paybtn'", TextView.class);
        prestoreBtnView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
        // All six listeners call the same target.onClick, so that method must tell the sources
        // apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.paylist = Utils.findRequiredViewAsType(source, R.id.paylist, "field 'paylist'", NotScrollListView.class);
        target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
        target.paycost = Utils.findRequiredViewAsType(source, R.id.paycost, "field 'paycost'", TextView.class);
        target.ownLayout = Utils.findRequiredViewAsType(source, R.id.own_layout, "field 'ownLayout'", RelativeLayout.class);
        target.palyCosts = Utils.findRequiredViewAsType(source, R.id.paly_costs, "field 'palyCosts'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.prestore_history, "field 'prestoreHistory' and method 'onClick'");
        target.prestoreHistory = Utils.castView(view2, R.id.prestore_history, "field 'prestoreHistory'", TextView.class);
        prestoreHistoryView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view3, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.totaltext = Utils.findRequiredViewAsType(source, R.id.totaltext, "field 'totaltext'", TextView.class);
        target.totalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", RelativeLayout.class);
        // Click handling on this CheckBox goes through target.onClick, like the other clickable
        // views.
        View view4 = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
        target.checkbox = Utils.castView(view4, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        checkboxView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
        target.textRight = Utils.castView(view5, R.id.text_right, "field 'textRight'", TextView.class);
        textRightView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.item_paybox, "field 'itemPaybox' and method 'onClick'");
        target.itemPaybox = Utils.castView(view6, R.id.item_paybox, "field 'itemPaybox'", CheckBox.class);
        itemPayboxView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled right after the guard while the old
        // target's fields are still cleared.
        NewPrestoreAty target = this.target;
        // A second call, or a call after a failed release, ends here, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to views that belong to a
        // layout it should no longer use.
        target.prestoreTime = null;
        target.prestoreGrid = null;
        target.paybtn = null;
        target.paylist = null;
        target.noOwe = null;
        target.paycost = null;
        target.ownLayout = null;
        target.palyCosts = null;
        target.prestoreHistory = null;
        target.btnLeft = null;
        target.tvTitle = null;
        target.totaltext = null;
        target.totalmoney = null;
        target.total = null;
        target.checkbox = null;
        target.textRight = null;
        target.itemPaybox = null;

        // Removing each listener breaks the link from view to listener to activity; the view
        // reference is then dropped as well.
        prestoreBtnView.setOnClickListener(null);
        prestoreBtnView = null;
        prestoreHistoryView.setOnClickListener(null);
        prestoreHistoryView = null;
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        textRightView.setOnClickListener(null);
        textRightView = null;
        itemPayboxView.setOnClickListener(null);
        itemPayboxView = null;
    }
}
