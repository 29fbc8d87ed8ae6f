/*
 * Binds home_activity_more_service: a title view, a NestedScrollView, a content LinearLayout, and
 * an operate row with cancel and save labels. Here llContent is a child found by id, not the root.
 * bind checks six ids in a fixed order and throws NullPointerException naming the first one not
 * found, so a binding only exists when all six are present. inflate builds the layout, attaches it
 * if asked, and delegates to bind.
 */
package com.brirador.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.ui.widget.CommonTitleView;
import com.brirador.home.R;

public final class HomeActivityMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView vidCancel;

  /**
   * Looked up separately from vidCancel and vidSave, so each of the three needs its own id in the
   * layout.
   */
  @NonNull
  public final LinearLayout vidOperate;

  @NonNull
  public final TextView vidSave;

  private HomeActivityMoreServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView scrollView,
      @NonNull CommonTitleView titleView, @NonNull TextView vidCancel,
      @NonNull LinearLayout vidOperate, @NonNull TextView vidSave) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.vidCancel = vidCancel;
    this.vidOperate = vidOperate;
    this.vidSave = vidSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.home_activity_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMoreServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // These ids use camel case (llContent, scrollView) while the rest use snake case; each must
      // match the layout exactly, or bind throws.
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vid_cancel;
      TextView vidCancel = rootView.findViewById(id);
      if (vidCancel == null) {
        break missingId;
      }

      id = R.id.vid_operate;
      LinearLayout vidOperate = rootView.findViewById(id);
      if (vidOperate == null) {
        break missingId;
      }

      id = R.id.vid_save;
      TextView vidSave = rootView.findViewById(id);
      if (vidSave == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new HomeActivityMoreServiceBinding((LinearLayout) rootView, llContent, scrollView,
          titleView, vidCancel, vidOperate, vidSave);
    }
    // id still holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
