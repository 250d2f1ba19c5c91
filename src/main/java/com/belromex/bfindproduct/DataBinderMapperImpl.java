/*
 * Turns a view inflated from one of this module's five layouts into its generated binding, and
 * turns a root tag back into a layout id. Two tables drive it: INTERNAL_LAYOUT_ID_LOOKUP maps an
 * R.layout id to a small local number for the switch, and InnerLayoutIdLookup maps a tag such as
 * layout/fragment_sub_filter_0 to its R.layout id. A layout this module does not know gives null
 * or 0, which lets a merged mapper ask the next one. collectDependencies adds the base module's
 * mapper to that chain.
 */
package com.belromex.bfindproduct;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bfindproduct.databinding.ActivityBSelectProductAttributesBindingImpl;
import com.belromex.bfindproduct.databinding.ActivityBuyerFindProdcutMainBindingImpl;
import com.belromex.bfindproduct.databinding.FragmentBuyerFindProductBindingImpl;
import com.belromex.bfindproduct.databinding.FragmentFilterMainBindingImpl;
import com.belromex.bfindproduct.databinding.FragmentSubFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout resource ids and root-view tags to binding classes. Anything it
 * cannot resolve is left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYBSELECTPRODUCTATTRIBUTES = 1;

  private static final int LAYOUT_ACTIVITYBUYERFINDPRODCUTMAIN = 2;

  private static final int LAYOUT_FRAGMENTBUYERFINDPRODUCT = 3;

  private static final int LAYOUT_FRAGMENTFILTERMAIN = 4;

  private static final int LAYOUT_FRAGMENTSUBFILTER = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_b_select_product_attributes, LAYOUT_ACTIVITYBSELECTPRODUCTATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_find_prodcut_main, LAYOUT_ACTIVITYBUYERFINDPRODCUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buyer_find_product, LAYOUT_FRAGMENTBUYERFINDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_main, LAYOUT_FRAGMENTFILTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_filter, LAYOUT_FRAGMENTSUBFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout id commits the lookup: from here the view either binds or throws, and never
    // falls through to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBSELECTPRODUCTATTRIBUTES: {
          // The root's tag must be exactly the layout's name with the _0 suffix; any other tag on
          // a known layout throws.
          if ("layout/activity_b_select_product_attributes_0".equals(tag)) {
            return new ActivityBSelectProductAttributesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_b_select_product_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERFINDPRODCUTMAIN: {
          if ("layout/activity_buyer_find_prodcut_main_0".equals(tag)) {
            return new ActivityBuyerFindProdcutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_find_prodcut_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYERFINDPRODUCT: {
          if ("layout/fragment_buyer_find_product_0".equals(tag)) {
            return new FragmentBuyerFindProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buyer_find_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERMAIN: {
          if ("layout/fragment_filter_main_0".equals(tag)) {
            return new FragmentFilterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBFILTER: {
          if ("layout/fragment_sub_filter_0".equals(tag)) {
            return new FragmentSubFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_filter is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids return null so that other mappers can try.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views, so every call gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_filter_main_0 gives R.layout.fragment_filter_main, and an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base mapper is this module's only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.belromex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the tag map is built on first use by getLayoutId rather than when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_b_select_product_attributes_0", R.layout.activity_b_select_product_attributes);
      sKeys.put("layout/activity_buyer_find_prodcut_main_0", R.layout.activity_buyer_find_prodcut_main);
      sKeys.put("layout/fragment_buyer_find_product_0", R.layout.fragment_buyer_find_product);
      sKeys.put("layout/fragment_filter_main_0", R.layout.fragment_filter_main);
      sKeys.put("layout/fragment_sub_filter_0", R.layout.fragment_sub_filter);
    }
  }
}
