/*
 * Maps the construct_extension_info_activity layout, a ConstraintLayout root, to nine typed
 * fields: three TYCommonCells, a ScrollView, four TextViews and a TYCommonClearEditText. bind
 * checks the nine IDs one after another, in alphabetical order, and stops at the first absent one.
 * A layout missing several views therefore reports only the earliest of them. bind calls the
 * private constructor only after all nine are found, so every public field of a returned instance
 * is non-null.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.clearedittext.TYCommonClearEditText;

public final class ConstructExtensionInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cellEffectivePeriod;

  @NonNull
  public final TYCommonCell cellRecoverStyle;

  @NonNull
  public final TYCommonCell cellShowHome;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNameAlert;

  @NonNull
  public final TextView tvTilte;

  @NonNull
  public final TYCommonClearEditText tyCommonEtName;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ConstructExtensionInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cellEffectivePeriod, @NonNull TYCommonCell cellRecoverStyle,
      @NonNull TYCommonCell cellShowHome, @NonNull ScrollView scrollview,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete, @NonNull TextView tvNameAlert,
      @NonNull TextView tvTilte, @NonNull TYCommonClearEditText tyCommonEtName) {
    this.rootView = rootView;
    this.cellEffectivePeriod = cellEffectivePeriod;
    this.cellRecoverStyle = cellRecoverStyle;
    this.cellShowHome = cellShowHome;
    this.scrollview = scrollview;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvNameAlert = tvNameAlert;
    this.tvTilte = tvTilte;
    this.tyCommonEtName = tyCommonEtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructExtensionInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructExtensionInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the next step, so inflate
    // returns the root and not the parent.
    View root = inflater.inflate(R.layout.construct_extension_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructExtensionInfoActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // First in the chain: if this cell is absent, none of the other eight views are looked up.
      id = R.id.cell_effective_period;
      TYCommonCell cellEffectivePeriod = rootView.findViewById(id);
      if (cellEffectivePeriod == null) {
        break missingId;
      }

      id = R.id.cell_recover_style;
      TYCommonCell cellRecoverStyle = rootView.findViewById(id);
      if (cellRecoverStyle == null) {
        break missingId;
      }

      id = R.id.cell_show_home;
      TYCommonCell cellShowHome = rootView.findViewById(id);
      if (cellShowHome == null) {
        break missingId;
      }

      // Every lookup starts at the root and searches its whole subtree, so views nested inside
      // this ScrollView are found the same way as the others.
      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name_alert;
      TextView tvNameAlert = rootView.findViewById(id);
      if (tvNameAlert == null) {
        break missingId;
      }

      id = R.id.tv_tilte;
      TextView tvTilte = rootView.findViewById(id);
      if (tvTilte == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nine IDs resolved.
      id = R.id.ty_common_et_name;
      TYCommonClearEditText tyCommonEtName = rootView.findViewById(id);
      if (tyCommonEtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new ConstructExtensionInfoActivityBinding((ConstraintLayout) rootView,
          cellEffectivePeriod, cellRecoverStyle, cellShowHome, scrollview, tvConfirm, tvDelete,
          tvNameAlert, tvTilte, tyCommonEtName);
    }
    // id is reassigned before each lookup, so it names the failing view. For example, it is
    // <package>:id/tv_confirm when the three cells and the ScrollView were found but the confirm
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
