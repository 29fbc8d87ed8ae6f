/*
 * Tells the data-binding runtime which binding class to build for a layout of this module, and
 * tuya_fragment_home is the only layout it serves. A request by layout id is translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant. The root view's tag is then checked, and
 * TuyaFragmentHomeBindingImpl is created. The inner lookup tables answer the reverse questions,
 * turning a tag into a layout id and a BR id into a name. collectDependencies lists the mappers of
 * the three libraries this module builds on.
 */
package com.brirador.tuya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirador.tuya.databinding.TuyaFragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TUYAFRAGMENTHOME = 1;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, which is why callers treat only
   * values above zero as known layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tuya_fragment_home, LAYOUT_TUYAFRAGMENTHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant was inflated, so a view without one cannot be matched
      // to a binding and is rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TUYAFRAGMENTHOME: {
          // Only the _0 variant is known, so any other tag means the view came from a different
          // layout and triggers IllegalArgumentException.
          if ("layout/tuya_fragment_home_0".equals(tag)) {
            return new TuyaFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tuya_fragment_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload has no cases in its switch. It throws only when the first view of a known
    // layout has no tag, and otherwise returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: "layout/tuya_fragment_home_0" gives R.layout.tuya_fragment_home, and null or
    // unknown tags give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, mapped to "_all", is known; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brirador.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/tuya_fragment_home_0", R.layout.tuya_fragment_home);
    }
  }
}
