/*
 * Maps this module's three layouts to their binding classes in both directions. getDataBinder goes
 * from a layout resource id and the root view's tag to a new binding, getLayoutId goes from a tag
 * back to the resource id, and convertBrIdToString names a variable id. The internal lookup turns
 * resource ids into small case numbers. The tag check ensures the view really came from the layout
 * being asked for.
 */
package com.belromex.modulebliveplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.modulebliveplayer.databinding.ActivityLiveListBindingImpl;
import com.belromex.modulebliveplayer.databinding.ActivityLivePlayerBindingImpl;
import com.belromex.modulebliveplayer.databinding.FragmentLiveListSubBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout resource ids and root-view tags to binding classes. Anything it
 * cannot resolve is left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLIVELIST = 1;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 2;

  private static final int LAYOUT_FRAGMENTLIVELISTSUB = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_player, LAYOUT_ACTIVITYLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list_sub, LAYOUT_FRAGMENTLIVELISTSUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key and the case numbers start at 1, so a layout from
    // another module skips the block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to any layout, so the call fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVELIST: {
          // A view from another layout that reaches this case throws rather than getting a binding
          // whose casts would not fit.
          if ("layout/activity_live_list_0".equals(tag)) {
            return new ActivityLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPLAYER: {
          if ("layout/activity_live_player_0".equals(tag)) {
            return new ActivityLivePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELISTSUB: {
          if ("layout/fragment_live_list_sub_0".equals(tag)) {
            return new FragmentLiveListSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list_sub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings are never built from an array of root views here; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_live_player_0" maps to R.layout.activity_live_player; a null
    // tag or a tag missing from the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-module mapper is created on each call.
    result.add(new com.belromex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initialises a nested class on first use, so each table is built only at its first lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_live_list_0", R.layout.activity_live_list);
      sKeys.put("layout/activity_live_player_0", R.layout.activity_live_player);
      sKeys.put("layout/fragment_live_list_sub_0", R.layout.fragment_live_list_sub);
    }
  }
}
