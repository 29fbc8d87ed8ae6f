/*
 * Binds the photo dialog's take, pick and cancel buttons and its outer layout by id, and sends
 * clicks on all four to the activity's onClick. onClick then tells them apart by view id. Each
 * view is also kept here, so unbind can remove its listener after clearing the activity's fields.
 * A second unbind throws IllegalStateException.
 */
package com.fennotec.pontexlife.ui.aty.service;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class SelectPicAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind detects this and throws.
     */
    private SelectPicAty target;

    /**
     * Kept so unbind can detach listeners even after the activity's button fields are set to null.
     */
    private View btnTakePhotoClickView;
    private View btnPickPhotoClickView;
    private View btnCancelClickView;
    private View dialogLayoutClickView;

    public SelectPicAty_ViewBinding(SelectPicAty target) {
        // Looks up views under the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPicAty_ViewBinding(final SelectPicAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and onClick if the layout lacks
        // the id.
        view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onClick'");
        target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
        btnTakePhotoClickView = view;
        // Clicks pass through Butter Knife's debouncing listener, so a fast double tap does not
        // start the camera flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pick_photo, "field 'btnPickPhoto' and method 'onClick'");
        target.btnPickPhoto = Utils.castView(view, R.id.btn_pick_photo, "field 'btnPickPhoto'", Button.class);
        btnPickPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The cancel button has no case of its own in onClick; it reaches the default branch,
        // which closes the dialog.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The outer layout is bound too, so a tap outside the buttons also reaches onClick and
        // closes the dialog.
        view = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialogLayout' and method 'onClick'");
        target.dialogLayout = Utils.castView(view, R.id.dialog_layout, "field 'dialogLayout'", LinearLayout.class);
        dialogLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPicAty target = this.target;
        // Fails fast on a repeated unbind instead of failing on the already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTakePhoto = null;
        target.btnPickPhoto = null;
        target.btnCancel = null;
        target.dialogLayout = null;

        // Detaching listeners releases the anonymous listeners' hold on the activity.
        btnTakePhotoClickView.setOnClickListener(null);
        btnTakePhotoClickView = null;
        btnPickPhotoClickView.setOnClickListener(null);
        btnPickPhotoClickView = null;
        btnCancelClickView.setOnClickListener(null);
        btnCancelClickView = null;
        dialogLayoutClickView.setOnClickListener(null);
        dialogLayoutClickView = null;
    }
}
