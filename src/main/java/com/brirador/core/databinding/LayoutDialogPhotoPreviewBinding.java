/*
 * Binds the views of the image-preview dialog layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate overloads end in bind. bind finds the preview image, the operation
 * row and the cancel and confirm texts by ID, then calls the private constructor. A layout lacking
 * any of them fails at bind time rather than later, when a field is used.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

/**
 * 图片预览Dialog
 */
public final class LayoutDialogPhotoPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    
    public final ImageView ivPreview;
    
    public final LinearLayout llOperation;
    
    public final TextView tvCancel;
    
    public final TextView tvConfirm;

    private LayoutDialogPhotoPreviewBinding(ConstraintLayout rootView, ImageView ivPreview,
            LinearLayout llOperation, TextView tvCancel, TextView tvConfirm) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.llOperation = llOperation;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // This form is for when no container is known: no parent layout params are used and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout root. If the caller
        // asked to attach, addView below does it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogPhotoPreviewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path. The block ends
        // in a return, so the code after it runs only after a break.
        missingId: {
            id = R.id.iv_preview;
            ImageView ivPreview = rootView.findViewById(id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            LinearLayout llOperation = rootView.findViewById(id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Given any other view type,
            // bind throws ClassCastException here.
            return new LayoutDialogPhotoPreviewBinding((ConstraintLayout) rootView, ivPreview,
                    llOperation, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
