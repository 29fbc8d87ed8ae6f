/*
 * Binds the activity's header, list and action views by id under a root view and routes clicks on
 * five of them to the activity's onViewClicked. The constructor does every lookup and listener
 * setup at once. Each clickable view is also kept here, so unbind can still reach it after the
 * activity's fields are cleared. unbind clears both the fields and the listeners, and it works
 * only once: a second call throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class NewHouseWsAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private NewHouseWsAty target;

    /**
     * Held apart from the activity's fields so unbind can detach listeners after those fields are
     * nulled.
     */
    private View btnLeftClickView;
    private View instructionlayout2ClickView;
    private View aplloderClickView;
    private View textRightClickView;
    private View otherServiceClickView;

    public NewHouseWsAty_ViewBinding(NewHouseWsAty target) {
        // Searches the window's decor view, so the whole content layout must already be inflated,
        // meaning setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public NewHouseWsAty_ViewBinding(final NewHouseWsAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftClickView = view;
        // Butter Knife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.housewlist = Utils.findRequiredViewAsType(source, R.id.housewlist, "field 'housewlist'", ListView.class);
        view = Utils.findRequiredView(source, R.id.instructionlayout2, "field 'instructionlayout2' and method 'onViewClicked'");
        target.instructionlayout2 = Utils.castView(view, R.id.instructionlayout2, "field 'instructionlayout2'", RelativeLayout.class);
        instructionlayout2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.aplloder, "field 'aplloder' and method 'onViewClicked'");
        target.aplloder = Utils.castView(view, R.id.aplloder, "field 'aplloder'", TextView.class);
        aplloderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        textRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.noOwe = Utils.findRequiredViewAsType(source, R.id.no_owe, "field 'noOwe'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.other_service, "field 'otherService' and method 'onViewClicked'");
        target.otherService = Utils.castView(view, R.id.other_service, "field 'otherService'", TextView.class);
        otherServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewHouseWsAty target = this.target;
        // Guards against a double unbind, which would otherwise fail later on the already-nulled
        // click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.housewlist = null;
        target.instructionlayout2 = null;
        target.aplloder = null;
        target.textRight = null;
        target.noOwe = null;
        target.otherService = null;

        // Removing each listener drops the anonymous class's reference to the activity, which
        // holds the activity after it is destroyed.
        btnLeftClickView.setOnClickListener(null);
        btnLeftClickView = null;
        instructionlayout2ClickView.setOnClickListener(null);
        instructionlayout2ClickView = null;
        aplloderClickView.setOnClickListener(null);
        aplloderClickView = null;
        textRightClickView.setOnClickListener(null);
        textRightClickView = null;
        otherServiceClickView.setOnClickListener(null);
        otherServiceClickView = null;
    }
}
