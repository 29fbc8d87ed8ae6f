/*
 * Builds data-binding objects for the two binding layouts of this module. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before building the matching binding. getLayoutId maps a tag back to its resource id,
 * and convertBrIdToString maps binding ids to property names. collectDependencies lists the
 * mappers of other libraries and modules that sit alongside this one.
 */
package com.brirador.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirador.user.databinding.UserActivityPersonalBindingImpl;
import com.brirador.user.databinding.UserActivityUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_USERACTIVITYPERSONAL = 1;

  private static final int LAYOUT_USERACTIVITYUSER = 2;

  /**
   * Keys are layout resource ids and values are the local constants 1 and 2.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_personal, LAYOUT_USERACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_user, LAYOUT_USERACTIVITYUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 is never a local constant.
    // Layouts outside this module skip the checks and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from a binding layout must carry its layout tag, so a missing tag is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYPERSONAL: {
          // The tag must equal this string exactly; any other tag throws instead of building the
          // wrong binding.
          if ("layout/user_activity_personal_0".equals(tag)) {
            return new UserActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSER: {
          if ("layout/user_activity_user_0".equals(tag)) {
            return new UserActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the presence of a tag on the first view is checked. For every layout id, this module's
    // two included, the method ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brirador.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Filled by the static block the first time the nested class is used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/user_activity_personal_0", com.brirador.user.R.layout.user_activity_personal);
      sKeys.put("layout/user_activity_user_0", com.brirador.user.R.layout.user_activity_user);
    }
  }
}
