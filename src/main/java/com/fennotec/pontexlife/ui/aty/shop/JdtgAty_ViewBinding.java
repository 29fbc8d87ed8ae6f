/*
 * Connects JdtgAty's package-private view fields to views in a layout by resource id and gives
 * each clickable view a listener that forwards to JdtgAty.onClick. The constructor does all
 * lookups and wiring, and unbind reverses it, nulling the fields and detaching each listener
 * through the views it kept. unbind may run only once per binding: target is cleared on the first
 * call and a second call throws. ButterKnife.bind in JdtgAty creates this class, which it finds by
 * the activity's class name plus the _ViewBinding suffix.
 */
package com.fennotec.pontexlife.ui.aty.shop;

import androidx.appcompat.widget.Toolbar;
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

public class JdtgAty_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind, which treats null here as a repeated call.
     */
    private JdtgAty target;
    /**
     * Each clickable view is kept apart from the activity's field so unbind can still remove its
     * listener after that field has been nulled.
     */
    private View lifeClickView;
    private View foodClickView;
    private View sportClickView;
    private View layoutClickView;
    private View drinkClickView;
    private View bookClickView;
    private View hoseClickView;
    private View compterClickView;
    private View cleanClickView;
    private View shopcartClickView;
    private View oderClickView;
    private View allClickView;
    private View blackClickView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found.
     */
    public JdtgAty_ViewBinding(JdtgAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parameter is final so each anonymous listener below can capture it. Every required
     * lookup throws if the id is absent from source or the view has the wrong class, so a layout
     * missing any of these ids fails here rather than later.
     */
    public JdtgAty_ViewBinding(final JdtgAty jdtgAty, View source) {
        this.target = jdtgAty;

        View view;
        // The quoted description names the field in the error raised when this lookup fails.
        jdtgAty.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        jdtgAty.morenimage = Utils.findRequiredViewAsType(source, R.id.morenimage, "field 'morenimage'", ImageView.class);
        jdtgAty.imgSroll = Utils.findRequiredViewAsType(source, R.id.imgSroll, "field 'imgSroll'", ImgScroll.class);
        jdtgAty.vb = Utils.findRequiredViewAsType(source, R.id.vb, "field 'vb'", LinearLayout.class);
        jdtgAty.imgSrolllayout = Utils.findRequiredViewAsType(source, R.id.imgSrolllayout, "field 'imgSrolllayout'", RelativeLayout.class);
        // Clickable views are fetched untyped first, then cast, so one reference both fills the
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.jd_life, "field 'jdLife' and method 'onClick'");
        jdtgAty.jdLife = Utils.castView(view, R.id.jd_life, "field 'jdLife'", RelativeLayout.class);
        lifeClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // reset posted by the last accepted click, shared across all such listeners, so a quick
        // double tap does not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Every listener here forwards to the same onClick, which tells the views apart by
                // id.
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_food, "field 'jdFood' and method 'onClick'");
        jdtgAty.jdFood = Utils.castView(view, R.id.jd_food, "field 'jdFood'", RelativeLayout.class);
        foodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_sport, "field 'jdSport' and method 'onClick'");
        jdtgAty.jdSport = Utils.castView(view, R.id.jd_sport, "field 'jdSport'", RelativeLayout.class);
        sportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        // Wired like the others, so its clicks reach onClick with R.id.jd_layout.
        view = Utils.findRequiredView(source, R.id.jd_layout, "field 'jdLayout' and method 'onClick'");
        jdtgAty.jdLayout = Utils.castView(view, R.id.jd_layout, "field 'jdLayout'", RelativeLayout.class);
        layoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_drink_layout, "field 'jdDrinkLayout' and method 'onClick'");
        jdtgAty.jdDrinkLayout = Utils.castView(view, R.id.jd_drink_layout, "field 'jdDrinkLayout'", RelativeLayout.class);
        drinkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_book, "field 'jdBook' and method 'onClick'");
        jdtgAty.jdBook = Utils.castView(view, R.id.jd_book, "field 'jdBook'", RelativeLayout.class);
        bookClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        // This and the next two are LinearLayouts, followed by three TextViews and one ImageView;
        // castView checks each against the class given, so changing a view's type in the layout
        // means changing it here and in the field declaration.
        view = Utils.findRequiredView(source, R.id.jd_hose, "field 'jdHose' and method 'onClick'");
        jdtgAty.jdHose = Utils.castView(view, R.id.jd_hose, "field 'jdHose'", LinearLayout.class);
        hoseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_compter, "field 'jdCompter' and method 'onClick'");
        jdtgAty.jdCompter = Utils.castView(view, R.id.jd_compter, "field 'jdCompter'", LinearLayout.class);
        compterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_clean, "field 'jdClean' and method 'onClick'");
        jdtgAty.jdClean = Utils.castView(view, R.id.jd_clean, "field 'jdClean'", LinearLayout.class);
        cleanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_jd_shopcart, "field 'jdJdShopcart' and method 'onClick'");
        jdtgAty.jdJdShopcart = Utils.castView(view, R.id.jd_jd_shopcart, "field 'jdJdShopcart'", TextView.class);
        shopcartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_oder, "field 'jdOder' and method 'onClick'");
        jdtgAty.jdOder = Utils.castView(view, R.id.jd_oder, "field 'jdOder'", TextView.class);
        oderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_all, "field 'jdAll' and method 'onClick'");
        jdtgAty.jdAll = Utils.castView(view, R.id.jd_all, "field 'jdAll'", TextView.class);
        allClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
        // The back arrow; its onClick case finishes the activity.
        view = Utils.findRequiredView(source, R.id.jd_black, "field 'jdBlack' and method 'onClick'");
        jdtgAty.jdBlack = Utils.castView(view, R.id.jd_black, "field 'jdBlack'", ImageView.class);
        blackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                jdtgAty.onClick(clickView);
            }
        });
    }

    /**
     * Order matters: target is cleared first so a later call fails at the check, the activity's
     * fields are nulled next, and then each kept view loses its listener, dropping the listener's
     * captured reference to the activity.
     */
    @Override
    public void unbind() {
        JdtgAty jdtgAty = this.target;
        // A repeated call throws IllegalStateException here instead of reaching setOnClickListener
        // on kept views that are already null.
        if (jdtgAty == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            jdtgAty.toolbar = null;
            jdtgAty.morenimage = null;
            jdtgAty.imgSroll = null;
            jdtgAty.vb = null;
            jdtgAty.imgSrolllayout = null;
            jdtgAty.jdLife = null;
            jdtgAty.jdFood = null;
            jdtgAty.jdSport = null;
            jdtgAty.jdLayout = null;
            jdtgAty.jdDrinkLayout = null;
            jdtgAty.jdBook = null;
            jdtgAty.jdHose = null;
            jdtgAty.jdCompter = null;
            jdtgAty.jdClean = null;
            jdtgAty.jdJdShopcart = null;
            jdtgAty.jdOder = null;
            jdtgAty.jdAll = null;
            jdtgAty.jdBlack = null;
            // The kept reference is needed because jdtgAty.jdLife was set to null above; passing
            // null removes the listener set in the constructor.
            this.lifeClickView.setOnClickListener(null);
            this.lifeClickView = null;
            this.foodClickView.setOnClickListener(null);
            this.foodClickView = null;
            this.sportClickView.setOnClickListener(null);
            this.sportClickView = null;
            this.layoutClickView.setOnClickListener(null);
            this.layoutClickView = null;
            this.drinkClickView.setOnClickListener(null);
            this.drinkClickView = null;
            this.bookClickView.setOnClickListener(null);
            this.bookClickView = null;
            this.hoseClickView.setOnClickListener(null);
            this.hoseClickView = null;
            this.compterClickView.setOnClickListener(null);
            this.compterClickView = null;
            this.cleanClickView.setOnClickListener(null);
            this.cleanClickView = null;
            this.shopcartClickView.setOnClickListener(null);
            this.shopcartClickView = null;
            this.oderClickView.setOnClickListener(null);
            this.oderClickView = null;
            this.allClickView.setOnClickListener(null);
            this.allClickView = null;
            // After this the binding holds no views and the activity's bound fields are all null.
            this.blackClickView.setOnClickListener(null);
            this.blackClickView = null;
        }
    }
}
