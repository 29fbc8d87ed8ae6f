/*
 * Fills GetscoreAty's view fields from the layout and sends clicks on btn_left, getsign, game1 and
 * game2 to the activity's single onClick(View), which branches on the clicked view's id. Each
 * clickable view is also kept in a private field here, so unbind can remove its listener after the
 * activity's fields are nulled. unbind can run once; a second call throws.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class GetscoreAty_ViewBinding implements Unbinder {
    private GetscoreAty target;

    /**
     * One stored view per clickable id, in binding order: btn_left, getsign, game1, game2.
     */
    private View view2131296476;
    private View view2131296945;
    private View view2131296934;
    private View view2131296935;

    /**
     * Uses the decor view as the search root, so the activity's content view must already be set.
     */
    public GetscoreAty_ViewBinding(GetscoreAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public GetscoreAty_ViewBinding(final GetscoreAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0, the clicked view, lets onClick switch on its id; the three other
                // listeners forward it the same way.
                target.onClick(p0);
            }
        });
        // tvTitle is only looked up and cast; it gets no listener and has no stored view here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.getsign, "field 'getsign' and method 'onClick'");
        target.getsign = Utils.castView(view, R.id.getsign, "field 'getsign'", Button.class);
        view2131296945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game1, "field 'game1' and method 'onClick'");
        target.game1 = Utils.castView(view, R.id.game1, "field 'game1'", Button.class);
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game2, "field 'game2' and method 'onClick'");
        target.game2 = Utils.castView(view, R.id.game2, "field 'game2'", Button.class);
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GetscoreAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.tvTitle = null;
        target.getsign = null;
        target.game1 = null;
        target.game2 = null;

        // All four stored views lose their listeners; a listener left in place would still hold a
        // reference to the activity.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296945.setOnClickListener(null);
        view2131296945 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
    }
}
