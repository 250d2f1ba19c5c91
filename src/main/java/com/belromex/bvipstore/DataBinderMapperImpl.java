/*
 * getDataBinder checks a layout id against INTERNAL_LAYOUT_ID_LOOKUP, then the root tag, before
 * building ActivityBVipStoreBindingImpl. getLayoutId reverses that with one string compare, and
 * convertBrIdToString knows only _all.
 */
package com.belromex.bvipstore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bvipstore.databinding.ActivityBVipStoreBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this module's one binding layout (activity_b_vip_store) to its binding class. Anything else is left
 * to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBVIPSTORE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_b_vip_store, LAYOUT_ACTIVITYBVIPSTORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, so any other layout returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_b_vip_store_0".equals(tag)) {
        return new ActivityBVipStoreBindingImpl(component, view);
      }
      // The right layout with any other tag throws rather than returning null.
      throw new IllegalArgumentException("The tag for activity_b_vip_store is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, even the store layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the constant also handles a null tag, giving 0.
    return "layout/activity_b_vip_store_0".equals(tag) ? R.layout.activity_b_vip_store : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to _all; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base module's mapper is the one dependency listed.
    result.add(new com.belromex.base.DataBinderMapperImpl());
    return result;
  }
}
