/*
 * Binds IntegralrulesAty's back button and title from the layout and forwards back-button clicks
 * to its onClick. unbind nulls both fields and detaches the listener, and throws if called a
 * second time.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class IntegralrulesAty_ViewBinding implements Unbinder {
    private IntegralrulesAty target;

    /**
     * Kept so unbind can detach the back button's listener after the activity's field is cleared.
     */
    private View view2131296476;

    public IntegralrulesAty_ViewBinding(IntegralrulesAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegralrulesAty_ViewBinding(final IntegralrulesAty target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btn_left view, so a missing back button fails at bind time
        // rather than on a click.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralrulesAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;

        // Goes through the stored view because target.btnLeft was set to null just above.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
    }
}
