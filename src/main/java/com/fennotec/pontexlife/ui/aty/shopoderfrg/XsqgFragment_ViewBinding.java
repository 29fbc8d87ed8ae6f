/*
 * Connects XsqgFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and attaches click listeners that forward the three tab layouts and
 * btn_left to XsqgFragment.onClick. unbind reverses this by nulling those fields and removing the
 * listeners, and it may run only once per instance.
 */
package com.fennotec.pontexlife.ui.aty.shopoderfrg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.fennotec.pontexlife.R;

/**
 * target is set to null by unbind, which is how a second unbind call is detected.
 */
public class XsqgFragment_ViewBinding implements Unbinder {
    private XsqgFragment target;

    /**
     * The clickable views are held here so unbind can remove their listeners after the fragment's
     * fields have been nulled. btn_left has no fragment field, so this is its only reference.
     */
    private View viewNopaylayout;
    private View viewBuyedlayout;
    private View viewCompletedlayout;
    private View viewBtnLeft;

    public XsqgFragment_ViewBinding(final XsqgFragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong type, makes the lookup throw IllegalStateException
        // with the quoted field name, so the layout must contain every view listed here.
        target.activitytitle = Utils.findRequiredViewAsType(source, R.id.activitytitle, "field 'activitytitle'", RelativeLayout.class);
        target.notQoder = Utils.findRequiredViewAsType(source, R.id.not_qoder, "field 'notQoder'", ImageView.class);
        target.notQoderlayout = Utils.findRequiredViewAsType(source, R.id.not_qoderlayout, "field 'notQoderlayout'", RelativeLayout.class);
        target.nopaytext = Utils.findRequiredViewAsType(source, R.id.nopaytext, "field 'nopaytext'", TextView.class);
        target.lineNopay = Utils.findRequiredView(source, R.id.line_nopay, "field 'lineNopay'");
        // The looked-up view is cast for the field and kept as the click source, so the field and
        // the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.nopaylayout, "field 'nopaylayout' and method 'onClick'");
        target.nopaylayout = Utils.castView(view, R.id.nopaylayout, "field 'nopaylayout'", RelativeLayout.class);
        viewNopaylayout = view;
        // Rapid repeat clicks are filtered before the tap reaches onClick, which then switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.buyedtext = Utils.findRequiredViewAsType(source, R.id.buyedtext, "field 'buyedtext'", TextView.class);
        target.lineBuyed = Utils.findRequiredView(source, R.id.line_buyed, "field 'lineBuyed'");
        view = Utils.findRequiredView(source, R.id.buyedlayout, "field 'buyedlayout' and method 'onClick'");
        target.buyedlayout = Utils.castView(view, R.id.buyedlayout, "field 'buyedlayout'", RelativeLayout.class);
        viewBuyedlayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.completedtext = Utils.findRequiredViewAsType(source, R.id.completedtext, "field 'completedtext'", TextView.class);
        target.lineCompleted = Utils.findRequiredView(source, R.id.line_completed, "field 'lineCompleted'");
        view = Utils.findRequiredView(source, R.id.completedlayout, "field 'completedlayout' and method 'onClick'");
        target.completedlayout = Utils.castView(view, R.id.completedlayout, "field 'completedlayout'", RelativeLayout.class);
        viewCompletedlayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.classifylayout = Utils.findRequiredViewAsType(source, R.id.classifylayout, "field 'classifylayout'", LinearLayout.class);
        target.goodsorderlist = Utils.findRequiredViewAsType(source, R.id.goodsorderlist, "field 'goodsorderlist'", ListView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", XRefreshView.class);
        target.listlayout = Utils.findRequiredViewAsType(source, R.id.listlayout, "field 'listlayout'", RelativeLayout.class);
        target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
        // Only a click listener is attached here; no field on the fragment receives this view.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        XsqgFragment target = this.target;
        // A second call throws, since the fields below would already be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even a partial unbind blocks a repeat.
        this.target = null;

        target.activitytitle = null;
        target.notQoder = null;
        target.notQoderlayout = null;
        target.nopaytext = null;
        target.lineNopay = null;
        target.nopaylayout = null;
        target.buyedtext = null;
        target.lineBuyed = null;
        target.buyedlayout = null;
        target.completedtext = null;
        target.lineCompleted = null;
        target.completedlayout = null;
        target.classifylayout = null;
        target.goodsorderlist = null;
        target.refreshView = null;
        target.listlayout = null;
        target.viewTab = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes after unbinding.
        viewNopaylayout.setOnClickListener(null);
        viewNopaylayout = null;
        viewBuyedlayout.setOnClickListener(null);
        viewBuyedlayout = null;
        viewCompletedlayout.setOnClickListener(null);
        viewCompletedlayout = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
    }
}
