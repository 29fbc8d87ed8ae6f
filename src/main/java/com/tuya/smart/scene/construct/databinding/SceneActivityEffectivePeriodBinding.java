/*
 * Binds the scene_activity_effective_period layout. It exposes its LinearLayout root, a
 * TYCommonToolbar and six TYCommonCell rows as final fields. Both inflate overloads inflate the
 * layout and then hand the root to bind. bind looks up the seven children in a fixed order and
 * builds the binding only after every lookup has succeeded. A missing view ends the lookup at once
 * with a NullPointerException that names that view's resource.
 */
package com.tuya.smart.scene.construct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar;

public final class SceneActivityEffectivePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TYCommonToolbar toolbar;

  @NonNull
  public final TYCommonCell tyCellAllDay;

  @NonNull
  public final TYCommonCell tyCellCustom;

  @NonNull
  public final TYCommonCell tyCellDay;

  @NonNull
  public final TYCommonCell tyCellLocation;

  @NonNull
  public final TYCommonCell tyCellNight;

  @NonNull
  public final TYCommonCell tyCellPeriodRepeat;

  private SceneActivityEffectivePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TYCommonToolbar toolbar, @NonNull TYCommonCell tyCellAllDay,
      @NonNull TYCommonCell tyCellCustom, @NonNull TYCommonCell tyCellDay,
      @NonNull TYCommonCell tyCellLocation, @NonNull TYCommonCell tyCellNight,
      @NonNull TYCommonCell tyCellPeriodRepeat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tyCellAllDay = tyCellAllDay;
    this.tyCellCustom = tyCellCustom;
    this.tyCellDay = tyCellDay;
    this.tyCellLocation = tyCellLocation;
    this.tyCellNight = tyCellNight;
    this.tyCellPeriodRepeat = tyCellPeriodRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params. Attaching is deferred to
    // the addView call below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.scene_activity_effective_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneActivityEffectivePeriodBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // toolbar is checked first. So if a layout lacks both toolbar and ty_cell_night, the message
      // names toolbar, and the six cell lookups after it never run.
      id = R.id.toolbar;
      TYCommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Each cell is matched by its own ID. Two cells are never confused even though they share
      // the TYCommonCell type, and any ID that is absent counts as a missing view.
      id = R.id.ty_cell_all_day;
      TYCommonCell tyCellAllDay = rootView.findViewById(id);
      if (tyCellAllDay == null) {
        break missingId;
      }

      id = R.id.ty_cell_custom;
      TYCommonCell tyCellCustom = rootView.findViewById(id);
      if (tyCellCustom == null) {
        break missingId;
      }

      id = R.id.ty_cell_day;
      TYCommonCell tyCellDay = rootView.findViewById(id);
      if (tyCellDay == null) {
        break missingId;
      }

      id = R.id.ty_cell_location;
      TYCommonCell tyCellLocation = rootView.findViewById(id);
      if (tyCellLocation == null) {
        break missingId;
      }

      id = R.id.ty_cell_night;
      TYCommonCell tyCellNight = rootView.findViewById(id);
      if (tyCellNight == null) {
        break missingId;
      }

      id = R.id.ty_cell_period_repeat;
      TYCommonCell tyCellPeriodRepeat = rootView.findViewById(id);
      if (tyCellPeriodRepeat == null) {
        break missingId;
      }

      // All seven child views were already found, so the only thing left that can fail here is the
      // cast. It requires the layout's root to be a LinearLayout.
      return new SceneActivityEffectivePeriodBinding((LinearLayout) rootView, toolbar, tyCellAllDay,
          tyCellCustom, tyCellDay, tyCellLocation, tyCellNight, tyCellPeriodRepeat);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/name string, so the message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
