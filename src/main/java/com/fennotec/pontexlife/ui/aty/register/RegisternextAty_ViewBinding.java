/*
 * Connects the activity's annotated fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id, casts it into the matching field and, for
 * seven clickable views, installs a debouncing listener that calls target.onClick. Those seven
 * views are also kept in fields here, so unbind can remove their listeners after clearing every
 * view field on the activity.
 */
package com.fennotec.pontexlife.ui.aty.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class RegisternextAty_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which also marks the binding as cleared.
     */
    private RegisternextAty target;

    /**
     * Each view with a click listener is kept, so unbind can detach the listener after the
     * activity's fields are nulled.
     */
    private View leftBtnView;
    private View drawerLeftbtnView;
    private View choosebtnView;
    private View buildingchoosebtnView;
    private View applyownerBtnView;
    private View womanlayoutView;
    private View manlayoutView;

    @UiThread
    public RegisternextAty_ViewBinding(RegisternextAty target) {
        // With no source view given, the window's decor view is used as the root to search for
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisternextAty_ViewBinding(final RegisternextAty target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // findRequiredView fails with an error naming the field and method when the id is missing,
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.btn_left, "field 'leftBtn'", LinearLayout.class);
        leftBtnView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, then passes the view on to the single shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.villageedit = Utils.findRequiredViewAsType(source, R.id.villageedit, "field 'villageedit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.choosebtn, "field 'choosebtn' and method 'onClick'");
        target.choosebtn = Utils.castView(view, R.id.choosebtn, "field 'choosebtn'", Button.class);
        choosebtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.buildingedit = Utils.findRequiredViewAsType(source, R.id.buildingedit, "field 'buildingedit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.buildingchoosebtn, "field 'buildingchoosebtn' and method 'onClick'");
        target.buildingchoosebtn = Utils.castView(view, R.id.buildingchoosebtn, "field 'buildingchoosebtn'", Button.class);
        buildingchoosebtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nameedit = Utils.findRequiredViewAsType(source, R.id.nameedit, "field 'nameedit'", EditText.class);
        target.ownerphenwedit = Utils.findRequiredViewAsType(source, R.id.ownerphenwedit, "field 'ownerphenwedit'", EditText.class);
        // The man and woman layouts are both clickable, and onClick uses the tapped view's id to
        // decide which way the sex toggles.
        view = Utils.findRequiredView(source, R.id.manlayout, "field 'manlayout' and method 'onClick'");
        target.manlayout = Utils.castView(view, R.id.manlayout, "field 'manlayout'", RelativeLayout.class);
        manlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.womanlayout, "field 'womanlayout' and method 'onClick'");
        target.womanlayout = Utils.castView(view, R.id.womanlayout, "field 'womanlayout'", RelativeLayout.class);
        womanlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.applyowner_btn, "field 'applyowner_btn' and method 'onClick'");
        target.applyowner_btn = Utils.castView(view, R.id.applyowner_btn, "field 'applyowner_btn'", Button.class);
        applyownerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.drawer_menu, "field 'mNavigationView'", NavigationView.class);
        view = Utils.findRequiredView(source, R.id.drawer_leftbtn, "field 'drawer_leftbtn' and method 'onClick'");
        target.drawer_leftbtn = Utils.castView(view, R.id.drawer_leftbtn, "field 'drawer_leftbtn'", Button.class);
        drawerLeftbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list and navigation views are bound as fields only, with no click handling.
        target.chooselist = Utils.findRequiredViewAsType(source, R.id.chooselist, "field 'chooselist'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisternextAty target = this.target;
        // A second unbind throws, because target was cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field bound in the constructor is reset to null on the activity, including
        // those with no listener.
        target.titleTv = null;
        target.leftBtn = null;
        target.drawer_layout = null;
        target.villageedit = null;
        target.choosebtn = null;
        target.buildingedit = null;
        target.buildingchoosebtn = null;
        target.nameedit = null;
        target.ownerphenwedit = null;
        target.manlayout = null;
        target.womanlayout = null;
        target.applyowner_btn = null;
        target.mNavigationView = null;
        target.drawer_leftbtn = null;
        target.chooselist = null;

        // Removing each listener drops the anonymous listener that holds target, so the views no
        // longer keep the activity alive.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        choosebtnView.setOnClickListener(null);
        choosebtnView = null;
        buildingchoosebtnView.setOnClickListener(null);
        buildingchoosebtnView = null;
        manlayoutView.setOnClickListener(null);
        manlayoutView = null;
        womanlayoutView.setOnClickListener(null);
        womanlayoutView = null;
        applyownerBtnView.setOnClickListener(null);
        applyownerBtnView = null;
        drawerLeftbtnView.setOnClickListener(null);
        drawerLeftbtnView = null;
    }
}
