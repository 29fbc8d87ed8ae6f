/*
 * Binds the views of the photo-source dialog layout to typed fields. Either inflate overload
 * inflates that layout and hands its root to bind, which finds each child by ID and builds the
 * instance through the private constructor. All fields are final and set once, so a binding keeps
 * pointing at the views found at bind time. A caller then reads the public fields and shows
 * getRoot().
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

/**
 * 选择获取图片的方式选项Dialog
 */
public final class LayoutDialogPhotoOptionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(). bind casts the view it is given to
     * LinearLayout, so a root of any other type throws ClassCastException.
     */
    private final LinearLayout rootView;

    
    /**
     * 选择本地相册按钮
     */
    public final LinearLayout llPickPhoto;
    
    /**
     * 拍照按钮
     */
    public final LinearLayout llTakePhoto;
    
    public final TextView tvCancel;
    
    public final AppCompatTextView tvPickPhoto;
    
    public final AppCompatTextView tvTakePhoto;

    private LayoutDialogPhotoOptionBinding(LinearLayout rootView, LinearLayout llPickPhoto,
            LinearLayout llTakePhoto, TextView tvCancel, AppCompatTextView tvPickPhoto,
            AppCompatTextView tvTakePhoto) {
        this.rootView = rootView;
        this.llPickPhoto = llPickPhoto;
        this.llTakePhoto = llTakePhoto;
        this.tvCancel = tvCancel;
        this.tvPickPhoto = tvPickPhoto;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, the inflater builds no layout params from a container, and
        // the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout root itself rather than
        // the parent. A non-null parent still supplies layout params, and any attaching is done
        // below by hand.
        View root = inflater.inflate(R.layout.layout_dialog_photo_option, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogPhotoOptionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            id = R.id.ll_pick_photo;
            LinearLayout llPickPhoto = rootView.findViewById(id);
            if (llPickPhoto == null) {
                break missingId;
            }

            id = R.id.ll_take_photo;
            LinearLayout llTakePhoto = rootView.findViewById(id);
            if (llTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_pick_photo;
            AppCompatTextView tvPickPhoto = rootView.findViewById(id);
            if (tvPickPhoto == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            AppCompatTextView tvTakePhoto = rootView.findViewById(id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            return new LayoutDialogPhotoOptionBinding((LinearLayout) rootView, llPickPhoto,
                    llTakePhoto, tvCancel, tvPickPhoto, tvTakePhoto);
        }
        // This line is reached only through a break, so id holds the lookup that returned null.
        // getResourceName turns it into a readable entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
