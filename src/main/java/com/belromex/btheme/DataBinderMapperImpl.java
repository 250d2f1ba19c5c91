/*
 * Maps the two layouts of this module, activity_b_theme_detail and activity_b_theme_main, to their
 * binding classes. getDataBinder first turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout before it builds the binding. getLayoutId works the other way, from tag string
 * back to resource id. Neither layout has a case in the View[] overload, so that overload returns
 * no binding.
 */
package com.belromex.btheme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.btheme.databinding.ActivityBThemeDetailBindingImpl;
import com.belromex.btheme.databinding.ActivityBThemeMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout resource ids and root-view tags to binding classes, and its
 * property ids to names. Anything it cannot resolve is left to the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because 0 is what the lookup returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBTHEMEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBTHEMEMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_b_theme_detail, LAYOUT_ACTIVITYBTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_b_theme_main, LAYOUT_ACTIVITYBTHEMEMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any resource id outside this module skips
    // the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module must arrive with its tag set. A null tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBTHEMEDETAIL: {
          // Only the "_0" tag is accepted. Any other tag for this layout throws
          // IllegalArgumentException, even though the layout id matched.
          if ("layout/activity_b_theme_detail_0".equals(tag)) {
            return new ActivityBThemeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_b_theme_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBTHEMEMAIN: {
          if ("layout/activity_b_theme_main_0".equals(tag)) {
            return new ActivityBThemeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_b_theme_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id this module does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout still gets null here, once its tag check has
      // passed.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table, like a null tag, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all". Any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base module's mapper is the only dependency listed here.
    result.add(new com.belromex.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_b_theme_detail_0", R.layout.activity_b_theme_detail);
      sKeys.put("layout/activity_b_theme_main_0", R.layout.activity_b_theme_main);
    }
  }
}
