/*
 * Wires LdentiPhotoAty to its layout. btn_left, text_right and tv_title are each found, cast,
 * stored both in the activity and in a private field here, and given a debouncing listener that
 * calls onViewClicked with the clicked view. pic is only looked up and cast to RoundedImageView.
 * unbind nulls the four activity fields, clears the three listeners through the stored views, and
 * throws IllegalStateException if run twice.
 */
package com.fennotec.pontexlife.ui.aty.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class LdentiPhotoAty_ViewBinding implements Unbinder {
    private LdentiPhotoAty target;

    /**
     * Stored clickable views in binding order: btn_left, text_right, tv_title.
     */
    private View view2131296476;
    private View view2131298126;
    private View view2131298306;

    /**
     * The decor view is the search root, so the content view must already be set.
     */
    public LdentiPhotoAty_ViewBinding(LdentiPhotoAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public LdentiPhotoAty_ViewBinding(final LdentiPhotoAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        view2131298126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other screens' bindings, the title here is clickable and forwards its clicks
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131298306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView checks the view's type, so a view of another class under id pic makes binding
        // throw.
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        LdentiPhotoAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.textRight = null;
        target.tvTitle = null;
        target.pic = null;

        // Each listener is cleared through its stored view, because the matching activity fields
        // were nulled above.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131298126.setOnClickListener(null);
        view2131298126 = null;
        view2131298306.setOnClickListener(null);
        view2131298306 = null;
    }
}
