/*
 * Binds the tab item layout, a LinearLayout root holding a plain View and a text view, to two
 * typed fields. bind requires both IDs to be present and the root to be a LinearLayout.
 */
package com.brirador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.R;

public final class TabItemViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    
    /**
     * This field is typed only as View, so callers get no subclass methods without a cast.
     */
    public final View vidLineView;
    
    public final AppCompatTextView vidTv;

    private TabItemViewBinding(LinearLayout rootView, View vidLineView, AppCompatTextView vidTv) {
        this.rootView = rootView;
        this.vidLineView = vidLineView;
        this.vidTv = vidTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the requirement that attachToParent have a
        // parent never applies here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            id = R.id.vid_line_view;
            View vidLineView = rootView.findViewById(id);
            if (vidLineView == null) {
                break missingId;
            }

            id = R.id.vid_tv;
            AppCompatTextView vidTv = rootView.findViewById(id);
            if (vidTv == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new TabItemViewBinding((LinearLayout) rootView, vidLineView, vidTv);
        }
        // id still holds whichever of the two IDs failed. For example, it is vid_tv if only the
        // line view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
