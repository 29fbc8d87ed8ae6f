/*
 * Binds the views of the choose_linkage_item layout, whose ConstraintLayout root holds a
 * CheckBoxWithAnim, a ConstraintLayout Flow helper and two TextViews. The inflate overloads create
 * the tree and pass its root to bind. bind resolves all four ids and returns a binding, or throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.tuya.smart.scene.action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

public final class ChooseLinkageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxWithAnim cbLinkage;

  @NonNull
  public final Flow flowTip;

  @NonNull
  public final TextView tvLinkageHint;

  @NonNull
  public final TextView tvLinkageName;

  private ChooseLinkageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxWithAnim cbLinkage, @NonNull Flow flowTip, @NonNull TextView tvLinkageHint,
      @NonNull TextView tvLinkageName) {
    this.rootView = rootView;
    this.cbLinkage = cbLinkage;
    this.flowTip = flowTip;
    this.tvLinkageHint = tvLinkageHint;
    this.tvLinkageName = tvLinkageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLinkageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLinkageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root layout params from the parent. It
    // still returns the root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.choose_linkage_item, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLinkageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in the order cb_linkage, flow_tip, tv_linkage_hint, tv_linkage_name. If
      // cb_linkage is absent, the other three are never looked up and the error names cb_linkage.
      id = R.id.cb_linkage;
      CheckBoxWithAnim cbLinkage = rootView.findViewById(id);
      if (cbLinkage == null) {
        break missingId;
      }

      id = R.id.flow_tip;
      Flow flowTip = rootView.findViewById(id);
      if (flowTip == null) {
        break missingId;
      }

      id = R.id.tv_linkage_hint;
      TextView tvLinkageHint = rootView.findViewById(id);
      if (tvLinkageHint == null) {
        break missingId;
      }

      id = R.id.tv_linkage_name;
      TextView tvLinkageName = rootView.findViewById(id);
      if (tvLinkageName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. If it is not,
      // ClassCastException is thrown instead of the NullPointerException below.
      return new ChooseLinkageItemBinding((ConstraintLayout) rootView, cbLinkage, flowTip,
          tvLinkageHint, tvLinkageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
