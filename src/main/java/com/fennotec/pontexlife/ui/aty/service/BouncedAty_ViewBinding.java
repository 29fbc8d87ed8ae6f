/*
 * Binds BouncedAty's four views from a source view. The background image and the exit icon are
 * looked up, cast and given debounced listeners that call the activity's onClick(View). The view
 * pager and the index layout are plain required lookups. unbind() runs once: it clears the four
 * activity fields and then removes the two listeners through the views kept here.
 */
package com.fennotec.pontexlife.ui.aty.service;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fennotec.pontexlife.R;

public class BouncedAty_ViewBinding implements Unbinder {
    private BouncedAty target;

    private View viewBgImage;
    private View viewExitBounced;

    public BouncedAty_ViewBinding(BouncedAty target) {
        // Searches the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BouncedAty_ViewBinding(final BouncedAty target, View source) {
        this.target = target;

        View view;
        // bg_image must be a RoundedImageView in the layout. Its clicks reach onClick, which takes
        // no action for that id.
        view = Utils.findRequiredView(source, R.id.bg_image, "field 'bgImage' and method 'onClick'");
        target.bgImage = Utils.castView(view, R.id.bg_image, "field 'bgImage'", RoundedImageView.class);
        viewBgImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_bounced, "field 'exitBounced' and method 'onClick'");
        target.exitBounced = Utils.castView(view, R.id.exit_bounced, "field 'exitBounced'", ImageView.class);
        viewExitBounced = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two are stored but get no listener, so unbinding them only means clearing their
        // fields.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'indexLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BouncedAty target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImage = null;
        target.exitBounced = null;
        target.viewPager = null;
        target.indexLayout = null;

        viewBgImage.setOnClickListener(null);
        viewBgImage = null;
        viewExitBounced.setOnClickListener(null);
        viewExitBounced = null;
    }
}
