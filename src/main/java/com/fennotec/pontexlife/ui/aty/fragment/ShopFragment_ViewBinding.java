/*
 * Generated ButterKnife binder for ShopFragment, created by ButterKnife.bind in onCreateView. It
 * looks up each required view by id in the inflated layout, assigns it to the fragment's field,
 * and puts debouncing click listeners on the four tile layouts that all forward to
 * ShopFragment.onClick. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.fennotec.pontexlife.ui.aty.fragment;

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
import com.fennotec.pontexlife.ui.widget.banner.ImgScroll;

public class ShopFragment_ViewBinding implements Unbinder {

    private ShopFragment target;

    /**
     * The four clicked views are kept so unbind can remove their listeners.
     */
    private View zytglayoutClickView;
    private View jplylayoutClickView;
    private View jfsclayoutClickView;
    private View othershoplayoutClickView;

    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or has the wrong type; the description
        // string is used only in that error message.
        this.target.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
        this.target.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
        this.target.morenimage = Utils.findRequiredViewAsType(source, R.id.morenimage, "field 'morenimage'", ImageView.class);
        this.target.imgSrolllayout = Utils.findRequiredViewAsType(source, R.id.imgSrolllayout, "field 'imgSrolllayout'", RelativeLayout.class);

        //专业团购
        View view = Utils.findRequiredView(source, R.id.zytglayout, "field 'zytglayout' and method 'onClick'");
        // The view is looked up once, kept for its click listener and cast for the field.
        this.target.zytglayout = Utils.castView(view, R.id.zytglayout, "field 'zytglayout'", RelativeLayout.class);
        this.zytglayoutClickView = view;

        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
        // tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four tiles share onClick, which tells them apart by view id.
                target.onClick(clickedView);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.jplylayout, "field 'jplylayout' and method 'onClick'");
        this.target.jplylayout = Utils.castView(view1, R.id.jplylayout, "field 'jplylayout'", RelativeLayout.class);

        this.jplylayoutClickView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.jfsclayout, "field 'jfsclayout' and method 'onClick'");
        this.target.jfsclayout = Utils.castView(view2, R.id.jfsclayout, "field 'jfsclayout'", RelativeLayout.class);

        this.jfsclayoutClickView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.othershoplayout, "field 'othershoplayout' and method 'onClick'");
        this.target.othershoplayout = Utils.castView(view3, R.id.othershoplayout, "field 'othershoplayout'", RelativeLayout.class);

        this.othershoplayoutClickView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        this.target.xsqglist = Utils.findRequiredViewAsType(source, R.id.xsqglist, "field 'xsqglist'", ListView.class);
        this.target.noxsqgtext = Utils.findRequiredViewAsType(source, R.id.noxsqgtext, "field 'noxsqgtext'", TextView.class);
        // The field refreshView is bound to the layout id refresh_view.
        this.target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", XRefreshView.class);

    }

    @Override
    public void unbind() {

        ShopFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgSroll = null;

        target.vb = null;

        target.morenimage = null;

        target.imgSrolllayout = null;

        target.zytglayout = null;
        target.jplylayout = null;
        target.jfsclayout = null;
        target.othershoplayout = null;

        target.xsqglist = null;
        target.noxsqgtext = null;
        target.refreshView = null;

        // Removing the listeners drops the references the anonymous listeners hold to the fragment
        // through target.
        this.zytglayoutClickView.setOnClickListener(null);
        this.zytglayoutClickView = null;

        this.jplylayoutClickView.setOnClickListener(null);
        this.jplylayoutClickView = null;

        this.jfsclayoutClickView.setOnClickListener(null);
        this.jfsclayoutClickView = null;

        this.othershoplayoutClickView.setOnClickListener(null);
        this.othershoplayoutClickView = null;
    }
}
