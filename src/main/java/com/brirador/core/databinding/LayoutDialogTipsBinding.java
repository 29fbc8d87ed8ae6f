/*
 * Binds the views of the tips dialog layout (close button, icon, loading row and content text) to
 * typed final fields under a RelativeLayout root. Each inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * resolves the four children by ID and then constructs the binding. Callers get the whole tree
 * through getRoot().
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

/**
 * Tips提示dialog
 */
public final class LayoutDialogTipsBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot(), which narrows the return type to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    
    public final Button btnDialogClose;
    
    /**
     * dialog的图标
     */
    public final ImageView ivDialogIcon;
    
    /**
     * dialog加载中图
     */
    public final LinearLayout llDialogLoading;
    
    /**
     * dialog提示语
     */
    public final TextView tvDialogContent;

    private LayoutDialogTipsBinding(RelativeLayout rootView, Button btnDialogClose,
            ImageView ivDialogIcon, LinearLayout llDialogLoading, TextView tvDialogContent) {
        this.rootView = rootView;
        this.btnDialogClose = btnDialogClose;
        this.ivDialogIcon = ivDialogIcon;
        this.llDialogLoading = llDialogLoading;
        this.tvDialogContent = tvDialogContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // For example, inflate(inflater, container, true) inflates with container's layout params
        // and adds the root to container. It returns a binding whose getRoot() is that added view.
        View root = inflater.inflate(R.layout.layout_dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogTipsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            id = R.id.btn_dialog_close;
            // findViewById searches the root's subtree, including the root itself, so a matching
            // ID anywhere in the tree satisfies the lookup.
            Button btnDialogClose = rootView.findViewById(id);
            if (btnDialogClose == null) {
                break missingId;
            }

            id = R.id.iv_dialog_icon;
            ImageView ivDialogIcon = rootView.findViewById(id);
            if (ivDialogIcon == null) {
                break missingId;
            }

            id = R.id.ll_dialog_loading;
            LinearLayout llDialogLoading = rootView.findViewById(id);
            if (llDialogLoading == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = rootView.findViewById(id);
            if (tvDialogContent == null) {
                break missingId;
            }

            return new LayoutDialogTipsBinding((RelativeLayout) rootView, btnDialogClose,
                    ivDialogIcon, llDialogLoading, tvDialogContent);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // ID, and that exception would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
