/*
 * Connects a FeeblackTedalistAty to its layout. The constructor finds each required view under the
 * source view, casts it, and writes it into the activity's fields. It also sends clicks on
 * btn_left to the activity's onViewClicked through a debouncing listener. unbind reverses this by
 * nulling every field it set and removing the click listener. unbind can run only once, because it
 * clears target and throws if target is already null.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.widget.NotScrollGridView;

public class FeeblackTedalistAty_ViewBinding implements Unbinder {
    private FeeblackTedalistAty target;

    /**
     * Holds the btn_left view apart from the activity field, so unbind can still detach its
     * listener after target.btnLeft has been nulled.
     */
    private View view2131296476;

    /**
     * Searches the whole window's decor view, so the activity must have set its content view
     * before this runs, or the required lookups throw.
     */
    public FeeblackTedalistAty_ViewBinding(FeeblackTedalistAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeeblackTedalistAty_ViewBinding(final FeeblackTedalistAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists; the description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        view2131296476 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so
        // onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The layout id is fb_oder while the field is fbOrder; renaming either side must keep this
        // pairing intact.
        target.fbOrder = Utils.findRequiredViewAsType(source, R.id.fb_oder, "field 'fbOrder'", TextView.class);
        target.fbPeople = Utils.findRequiredViewAsType(source, R.id.fb_people, "field 'fbPeople'", TextView.class);
        target.fbPhone = Utils.findRequiredViewAsType(source, R.id.fb_phone, "field 'fbPhone'", TextView.class);
        target.fbType = Utils.findRequiredViewAsType(source, R.id.fb_type, "field 'fbType'", TextView.class);
        target.fbXq = Utils.findRequiredViewAsType(source, R.id.fb_xq, "field 'fbXq'", TextView.class);
        target.fbTime = Utils.findRequiredViewAsType(source, R.id.fb_time, "field 'fbTime'", TextView.class);
        target.fbDescribe = Utils.findRequiredViewAsType(source, R.id.fb_describe, "field 'fbDescribe'", TextView.class);
        target.fbGridvieimg = Utils.findRequiredViewAsType(source, R.id.fb_gridvieimg, "field 'fbGridvieimg'", NotScrollGridView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.fbThispeople = Utils.findRequiredViewAsType(source, R.id.fb_thispeople, "field 'fbThispeople'", TextView.class);
        target.fbThisphone = Utils.findRequiredViewAsType(source, R.id.fb_thisphone, "field 'fbThisphone'", TextView.class);
        target.fbState = Utils.findRequiredViewAsType(source, R.id.fb_state, "field 'fbState'", TextView.class);
        target.fbRevertTime = Utils.findRequiredViewAsType(source, R.id.fb_revert_time, "field 'fbRevertTime'", TextView.class);
    }

    @Override
    public void unbind() {
        FeeblackTedalistAty target = this.target;
        // A second unbind call throws here, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.fbOrder = null;
        target.fbPeople = null;
        target.fbPhone = null;
        target.fbType = null;
        target.fbXq = null;
        target.fbTime = null;
        target.fbDescribe = null;
        target.fbGridvieimg = null;
        target.state = null;
        target.fbThispeople = null;
        target.fbThisphone = null;
        target.fbState = null;
        target.fbRevertTime = null;

        // The listener is removed through the stored view because target.btnLeft was already set
        // to null above.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
    }
}
