/*
 * Connects AdminAty's view fields and click handling to views found under a source view, and
 * reverses that in unbind. The one-argument constructor uses the activity window's decor view as
 * the source. btn_left and tv_title each get a debounced listener that forwards to target.onClick,
 * and both views are kept so unbind can remove those listeners; message_list only has its field
 * assigned. unbind clears the target, nulls the three fields and detaches both listeners.
 */
package com.fennotec.pontexlife.ui.aty.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class AdminAty_ViewBinding implements Unbinder {
    private AdminAty target;

    private View btnLeftView;
    private View tvTitleView;

    public AdminAty_ViewBinding(AdminAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdminAty_ViewBinding(final AdminAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ListView.class);
    }

    @Override
    public void unbind() {
        AdminAty target = this.target;
        // The target field acts as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.messageList = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
    }
}
