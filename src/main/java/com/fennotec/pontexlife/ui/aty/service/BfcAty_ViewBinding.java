/*
 * Connects a BfcAty to twelve views of its layout under ButterKnife's Unbinder contract. Three of
 * them, the back button and two relative layouts, get debounced click listeners that forward to
 * the activity's onClick(View). Their views are also held here so the listeners can be detached
 * later. The other nine, including an ImgScroll banner widget, are plain required lookups.
 * unbind() nulls all twelve activity fields, removes the three listeners and may be called only
 * once.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;

public class BfcAty_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(); that null is the single-use check.
     */
    private BfcAty target;

    private View viewBtnLeft;
    private View viewBfcRent;
    private View viewBfcSell;

    public BfcAty_ViewBinding(BfcAty target) {
        // Searches the window decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BfcAty_ViewBinding(final BfcAty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if its id is missing, so the layout
        // must define every id below. Bindings made before a failure stay in place.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.zRent = Utils.findRequiredViewAsType(source, R.id.z_rent, "field 'zRent'", TextView.class);
        target.hRent = Utils.findRequiredViewAsType(source, R.id.h_rent, "field 'hRent'", TextView.class);
        target.parkingSpace = Utils.findRequiredViewAsType(source, R.id.parking_space, "field 'parkingSpace'", TextView.class);
        target.rentLayout = Utils.findRequiredViewAsType(source, R.id.rent_layout, "field 'rentLayout'", LinearLayout.class);
        target.complaintimage = Utils.findRequiredViewAsType(source, R.id.complaintimage, "field 'complaintimage'", ImageView.class);
        // The cast succeeds only if the layout element is ImgScroll or a subclass of it.
        target.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
        target.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
        target.complaintlayout = Utils.findRequiredViewAsType(source, R.id.complaintlayout, "field 'complaintlayout'", RelativeLayout.class);
        // bfc_rent and bfc_sell use the same onClick entry as the back button, so the activity
        // distinguishes the three only by view id.
        view = Utils.findRequiredView(source, R.id.bfc_rent, "field 'bfcRent' and method 'onClick'");
        target.bfcRent = Utils.castView(view, R.id.bfc_rent, "field 'bfcRent'", RelativeLayout.class);
        viewBfcRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bfc_sell, "field 'bfcSell' and method 'onClick'");
        target.bfcSell = Utils.castView(view, R.id.bfc_sell, "field 'bfcSell'", RelativeLayout.class);
        viewBfcSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BfcAty target = this.target;
        // A second call throws here, because the first call nulls target before doing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.zRent = null;
        target.hRent = null;
        target.parkingSpace = null;
        target.rentLayout = null;
        target.complaintimage = null;
        target.imgSroll = null;
        target.vb = null;
        target.complaintlayout = null;
        target.bfcRent = null;
        target.bfcSell = null;

        // Listeners are removed through the private copies because the activity's fields were
        // nulled just above.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBfcRent.setOnClickListener(null);
        viewBfcRent = null;
        viewBfcSell.setOnClickListener(null);
        viewBfcSell = null;
    }
}
