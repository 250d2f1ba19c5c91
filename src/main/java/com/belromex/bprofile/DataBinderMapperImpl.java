/*
 * Connects this module's 23 data-binding layouts to their binding classes and back. A layout
 * resource id is first turned into a small local number from 1 to 23 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the root view's tag and
 * constructs the matching binding. getLayoutId runs the other way, from a tag string to the
 * resource id, and convertBrIdToString turns the two binding variable ids into names. Layouts,
 * tags or ids that the tables do not hold give null or 0 rather than an error, while in the
 * single-view path a known layout with a missing or wrong tag throws.
 */
package com.belromex.bprofile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belromex.bprofile.databinding.ActivityBuyHistoryOrderBindingImpl;
import com.belromex.bprofile.databinding.ActivityBuyerAccountBindingImpl;
import com.belromex.bprofile.databinding.ActivityBuyerBrowseHistoryBindingImpl;
import com.belromex.bprofile.databinding.ActivityBuyerProductOrStoreBindingImpl;
import com.belromex.bprofile.databinding.ActivityBuyerProfileEditBindingImpl;
import com.belromex.bprofile.databinding.ActivityBuyerProfileInviteCodeBindingImpl;
import com.belromex.bprofile.databinding.ActivityBuyerProfileSettingBindingImpl;
import com.belromex.bprofile.databinding.ActivityDeliveryAddressBindingImpl;
import com.belromex.bprofile.databinding.ActivityEditDeliveryAddressBindingImpl;
import com.belromex.bprofile.databinding.ActivityOrderDetailBindingImpl;
import com.belromex.bprofile.databinding.ActivityOrderDetailPayBindingImpl;
import com.belromex.bprofile.databinding.ActivitySaleApplyBindingImpl;
import com.belromex.bprofile.databinding.ActivitySaleafterApplyBindingImpl;
import com.belromex.bprofile.databinding.ActivitySaleafterBindingImpl;
import com.belromex.bprofile.databinding.ActivityShipBindingImpl;
import com.belromex.bprofile.databinding.FragmentBClollectedStoreListBindingImpl;
import com.belromex.bprofile.databinding.FragmentBCollectedProductListBindingImpl;
import com.belromex.bprofile.databinding.FragmentBuyHistoryOrderBindingImpl;
import com.belromex.bprofile.databinding.FragmentBuyOrderBindingImpl;
import com.belromex.bprofile.databinding.FragmentBuyerProfileMainBindingImpl;
import com.belromex.bprofile.databinding.FragmentHistoryBuyOrderBindingImpl;
import com.belromex.bprofile.databinding.FragmentShipBindingImpl;
import com.belromex.bprofile.databinding.FragmentShipNotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables filled once when the class or its nested holder classes are
 * initialised, so instances carry no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module"; each value must stay unique and match
   * one case label below.
   */
  private static final int LAYOUT_ACTIVITYBUYHISTORYORDER = 1;

  private static final int LAYOUT_ACTIVITYBUYERACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYBUYERBROWSEHISTORY = 3;

  private static final int LAYOUT_ACTIVITYBUYERPRODUCTORSTORE = 4;

  private static final int LAYOUT_ACTIVITYBUYERPROFILEEDIT = 5;

  private static final int LAYOUT_ACTIVITYBUYERPROFILEINVITECODE = 6;

  private static final int LAYOUT_ACTIVITYBUYERPROFILESETTING = 7;

  private static final int LAYOUT_ACTIVITYDELIVERYADDRESS = 8;

  private static final int LAYOUT_ACTIVITYEDITDELIVERYADDRESS = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYORDERDETAILPAY = 11;

  private static final int LAYOUT_ACTIVITYSALEAPPLY = 12;

  private static final int LAYOUT_ACTIVITYSALEAFTER = 13;

  private static final int LAYOUT_ACTIVITYSALEAFTERAPPLY = 14;

  private static final int LAYOUT_ACTIVITYSHIP = 15;

  private static final int LAYOUT_FRAGMENTBCLOLLECTEDSTORELIST = 16;

  private static final int LAYOUT_FRAGMENTBCOLLECTEDPRODUCTLIST = 17;

  private static final int LAYOUT_FRAGMENTBUYHISTORYORDER = 18;

  private static final int LAYOUT_FRAGMENTBUYORDER = 19;

  private static final int LAYOUT_FRAGMENTBUYERPROFILEMAIN = 20;

  private static final int LAYOUT_FRAGMENTHISTORYBUYORDER = 21;

  private static final int LAYOUT_FRAGMENTSHIP = 22;

  private static final int LAYOUT_FRAGMENTSHIPNOT = 23;

  /**
   * Maps an R.layout resource id to the local number above; the initial capacity of 23 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Entries here are kept in step with the cases in getDataBinder and the tag strings in
    // InnerLayoutIdLookup, so adding or renaming a layout touches all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_history_order, LAYOUT_ACTIVITYBUYHISTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_account, LAYOUT_ACTIVITYBUYERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_browse_history, LAYOUT_ACTIVITYBUYERBROWSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_product_or_store, LAYOUT_ACTIVITYBUYERPRODUCTORSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_profile_edit, LAYOUT_ACTIVITYBUYERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_profile_invite_code, LAYOUT_ACTIVITYBUYERPROFILEINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buyer_profile_setting, LAYOUT_ACTIVITYBUYERPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_address, LAYOUT_ACTIVITYDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_delivery_address, LAYOUT_ACTIVITYEDITDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_pay, LAYOUT_ACTIVITYORDERDETAILPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_apply, LAYOUT_ACTIVITYSALEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saleafter, LAYOUT_ACTIVITYSALEAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saleafter_apply, LAYOUT_ACTIVITYSALEAFTERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ship, LAYOUT_ACTIVITYSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b_clollected_store_list, LAYOUT_FRAGMENTBCLOLLECTEDSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b_collected_product_list, LAYOUT_FRAGMENTBCOLLECTEDPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_history_order, LAYOUT_FRAGMENTBUYHISTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_order, LAYOUT_FRAGMENTBUYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buyer_profile_main, LAYOUT_FRAGMENTBUYERPROFILEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_buy_order, LAYOUT_FRAGMENTHISTORYBUYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ship, LAYOUT_FRAGMENTSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ship_not, LAYOUT_FRAGMENTSHIPNOT);
  }

  /**
   * Builds the binding object for a view inflated from layoutId. Example: passing
   * R.layout.fragment_ship looks up 22, the tag must then equal "layout/fragment_ship_0", and a
   * FragmentShipBindingImpl wrapping component and view is returned. The view is only asked for
   * its tag after the layout is known, so an unknown layout with a null view returns null instead
   * of failing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that were never put in the lookup come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number means the layout belongs to this module; any other value falls
    // through to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check comes before the switch, so a missing tag raises a RuntimeException for
      // every known layout, while a tag with the wrong value raises IllegalArgumentException from
      // the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag as an exact string with the constant as receiver of equals; a
      // tag that is not a String, or that names another layout, fails the comparison and reaches
      // the throw in that same case, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUYHISTORYORDER: {
          if ("layout/activity_buy_history_order_0".equals(tag)) {
            return new ActivityBuyHistoryOrderBindingImpl(component, view);
          }
          // The message includes the received tag, so a layout root carrying the wrong tag can be
          // traced from the exception.
          throw new IllegalArgumentException("The tag for activity_buy_history_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERACCOUNT: {
          if ("layout/activity_buyer_account_0".equals(tag)) {
            return new ActivityBuyerAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERBROWSEHISTORY: {
          if ("layout/activity_buyer_browse_history_0".equals(tag)) {
            return new ActivityBuyerBrowseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_browse_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERPRODUCTORSTORE: {
          if ("layout/activity_buyer_product_or_store_0".equals(tag)) {
            return new ActivityBuyerProductOrStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_product_or_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERPROFILEEDIT: {
          if ("layout/activity_buyer_profile_edit_0".equals(tag)) {
            return new ActivityBuyerProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERPROFILEINVITECODE: {
          if ("layout/activity_buyer_profile_invite_code_0".equals(tag)) {
            return new ActivityBuyerProfileInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_profile_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYERPROFILESETTING: {
          if ("layout/activity_buyer_profile_setting_0".equals(tag)) {
            return new ActivityBuyerProfileSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buyer_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERYADDRESS: {
          if ("layout/activity_delivery_address_0".equals(tag)) {
            return new ActivityDeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDELIVERYADDRESS: {
          if ("layout/activity_edit_delivery_address_0".equals(tag)) {
            return new ActivityEditDeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILPAY: {
          if ("layout/activity_order_detail_pay_0".equals(tag)) {
            return new ActivityOrderDetailPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEAPPLY: {
          if ("layout/activity_sale_apply_0".equals(tag)) {
            return new ActivitySaleApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEAFTER: {
          if ("layout/activity_saleafter_0".equals(tag)) {
            return new ActivitySaleafterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saleafter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEAFTERAPPLY: {
          if ("layout/activity_saleafter_apply_0".equals(tag)) {
            return new ActivitySaleafterApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saleafter_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIP: {
          if ("layout/activity_ship_0".equals(tag)) {
            return new ActivityShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ship is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBCLOLLECTEDSTORELIST: {
          if ("layout/fragment_b_clollected_store_list_0".equals(tag)) {
            return new FragmentBClollectedStoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b_clollected_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBCOLLECTEDPRODUCTLIST: {
          if ("layout/fragment_b_collected_product_list_0".equals(tag)) {
            return new FragmentBCollectedProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b_collected_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYHISTORYORDER: {
          if ("layout/fragment_buy_history_order_0".equals(tag)) {
            return new FragmentBuyHistoryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_history_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYORDER: {
          if ("layout/fragment_buy_order_0".equals(tag)) {
            return new FragmentBuyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYERPROFILEMAIN: {
          if ("layout/fragment_buyer_profile_main_0".equals(tag)) {
            return new FragmentBuyerProfileMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buyer_profile_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYBUYORDER: {
          if ("layout/fragment_history_buy_order_0".equals(tag)) {
            return new FragmentHistoryBuyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_buy_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIP: {
          if ("layout/fragment_ship_0".equals(tag)) {
            return new FragmentShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ship is invalid. Received: " + tag);
        }
        // Last case; a local number that had no case here would leave the switch and return null
        // even though the lookup knew it.
        case  LAYOUT_FRAGMENTSHIPNOT: {
          if ("layout/fragment_ship_not_0".equals(tag)) {
            return new FragmentShipNotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ship_not is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local number has
    // no case.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. A null or empty array gives null before
   * any lookup, and only the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] exists here because null and empty arrays already returned above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case in this switch, so after the tag check every known
      // layout id also ends in null; an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the binder lookup: turns a tag string such as "layout/activity_ship_0" into
   * R.layout.activity_ship. The value 0 stands for "unknown" in both the null-tag and the
   * missing-key case.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for unknown tags; the explicit check keeps the auto-unboxing on
    // return from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name registered for a binding variable id: 0 gives "_all" and 1 gives "click", in
   * step with BR, while SparseArray.get yields null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers from the libraries this module builds on. They resolve layouts and ids this class
    // does not know, such as the case where the lookup above yields 0. The capacity of 2 matches
    // the two entries added (BRVAH 3's AAR ships no mapper).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belromex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class it is initialised on first use of sKeys, so this table is built only
   * when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  /**
   * Built lazily in the same way as InnerBrLookup, on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys are the exact tag strings that getDataBinder checks, so a tag changed in one place
      // must change in the other for both directions of the lookup to agree.
      sKeys.put("layout/activity_buy_history_order_0", R.layout.activity_buy_history_order);
      sKeys.put("layout/activity_buyer_account_0", R.layout.activity_buyer_account);
      sKeys.put("layout/activity_buyer_browse_history_0", R.layout.activity_buyer_browse_history);
      sKeys.put("layout/activity_buyer_product_or_store_0", R.layout.activity_buyer_product_or_store);
      sKeys.put("layout/activity_buyer_profile_edit_0", R.layout.activity_buyer_profile_edit);
      sKeys.put("layout/activity_buyer_profile_invite_code_0", R.layout.activity_buyer_profile_invite_code);
      sKeys.put("layout/activity_buyer_profile_setting_0", R.layout.activity_buyer_profile_setting);
      sKeys.put("layout/activity_delivery_address_0", R.layout.activity_delivery_address);
      sKeys.put("layout/activity_edit_delivery_address_0", R.layout.activity_edit_delivery_address);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_detail_pay_0", R.layout.activity_order_detail_pay);
      sKeys.put("layout/activity_sale_apply_0", R.layout.activity_sale_apply);
      sKeys.put("layout/activity_saleafter_0", R.layout.activity_saleafter);
      sKeys.put("layout/activity_saleafter_apply_0", R.layout.activity_saleafter_apply);
      sKeys.put("layout/activity_ship_0", R.layout.activity_ship);
      sKeys.put("layout/fragment_b_clollected_store_list_0", R.layout.fragment_b_clollected_store_list);
      sKeys.put("layout/fragment_b_collected_product_list_0", R.layout.fragment_b_collected_product_list);
      sKeys.put("layout/fragment_buy_history_order_0", R.layout.fragment_buy_history_order);
      sKeys.put("layout/fragment_buy_order_0", R.layout.fragment_buy_order);
      sKeys.put("layout/fragment_buyer_profile_main_0", R.layout.fragment_buyer_profile_main);
      sKeys.put("layout/fragment_history_buy_order_0", R.layout.fragment_history_buy_order);
      sKeys.put("layout/fragment_ship_0", R.layout.fragment_ship);
      sKeys.put("layout/fragment_ship_not_0", R.layout.fragment_ship_not);
    }
  }
}
