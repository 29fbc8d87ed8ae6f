/*
 * Maps layout resource ids and view tags to binding objects for the seven layouts of this module.
 * A resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that number and checks the root view's tag before it builds the
 * matching binding class. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a bindable property id into its name. collectDependencies returns the
 * mappers of four other modules alongside this one.
 */
package com.brirador.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirador.home.databinding.HomeFragmentMessageBindingImpl;
import com.brirador.home.databinding.HomeItemActivityViewBindingImpl;
import com.brirador.home.databinding.HomeItemBannerViewBindingImpl;
import com.brirador.home.databinding.HomeItemGridViewBindingImpl;
import com.brirador.home.databinding.HomeItemMallViewBindingImpl;
import com.brirador.home.databinding.HomeItemMessageBindingImpl;
import com.brirador.home.databinding.HomeItemRecommendViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_HOMEFRAGMENTMESSAGE = 1;

  private static final int LAYOUT_HOMEITEMACTIVITYVIEW = 2;

  private static final int LAYOUT_HOMEITEMBANNERVIEW = 3;

  private static final int LAYOUT_HOMEITEMGRIDVIEW = 4;

  private static final int LAYOUT_HOMEITEMMALLVIEW = 5;

  private static final int LAYOUT_HOMEITEMMESSAGE = 6;

  private static final int LAYOUT_HOMEITEMRECOMMENDVIEW = 7;

  /**
   * Resource id to local number; capacity 7 matches the seven entries put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_message, LAYOUT_HOMEFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_activity_view, LAYOUT_HOMEITEMACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_banner_view, LAYOUT_HOMEITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_grid_view, LAYOUT_HOMEITEMGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_mall_view, LAYOUT_HOMEITEMMALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_message, LAYOUT_HOMEITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommend_view, LAYOUT_HOMEITEMRECOMMENDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of home_item_message gives 6 and reaches that case, while a layout id of any
    // other module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view came from; without it that variant cannot be
      // checked, so the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEFRAGMENTMESSAGE: {
          // The tag must match exactly, including the "_0" suffix; any other tag on this layout
          // throws rather than building a binding of the wrong class.
          if ("layout/home_fragment_message_0".equals(tag)) {
            return new HomeFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMACTIVITYVIEW: {
          if ("layout/home_item_activity_view_0".equals(tag)) {
            return new HomeItemActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMBANNERVIEW: {
          if ("layout/home_item_banner_view_0".equals(tag)) {
            return new HomeItemBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMGRIDVIEW: {
          if ("layout/home_item_grid_view_0".equals(tag)) {
            return new HomeItemGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMMALLVIEW: {
          if ("layout/home_item_mall_view_0".equals(tag)) {
            return new HomeItemMallViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_mall_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMMESSAGE: {
          if ("layout/home_item_message_0".equals(tag)) {
            return new HomeItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMRECOMMENDVIEW: {
          if ("layout/home_item_recommend_view_0".equals(tag)) {
            return new HomeItemRecommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommend_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; only the tag of the first view is checked.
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
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/home_item_grid_view_0" yields R.layout.home_item_grid_view; any string not
    // put in sKeys yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brirador.ability.DataBinderMapperImpl());
    result.add(new com.brirador.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property id to name, read only by convertBrIdToString; as a nested class its table is built on
   * first access, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "message");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
   * checks, mapping each to its resource id; read only by getLayoutId and built on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/home_fragment_message_0", com.brirador.home.R.layout.home_fragment_message);
      sKeys.put("layout/home_item_activity_view_0", com.brirador.home.R.layout.home_item_activity_view);
      sKeys.put("layout/home_item_banner_view_0", com.brirador.home.R.layout.home_item_banner_view);
      sKeys.put("layout/home_item_grid_view_0", com.brirador.home.R.layout.home_item_grid_view);
      sKeys.put("layout/home_item_mall_view_0", com.brirador.home.R.layout.home_item_mall_view);
      sKeys.put("layout/home_item_message_0", com.brirador.home.R.layout.home_item_message);
      sKeys.put("layout/home_item_recommend_view_0", com.brirador.home.R.layout.home_item_recommend_view);
    }
  }
}
