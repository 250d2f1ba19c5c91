/*
 * Gives typed access to the views of activity_live_list: a search field, two text views, a tab
 * layout, a view pager and a toolbar. The inflate methods build the view tree and its binding in
 * one step through inflateInternal. bind wraps a view that was already inflated from this layout.
 * Each field is set once in the constructor from the subclass's mapped slots and never changes
 * afterwards.
 */
package com.belromex.modulebliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belromex.modulebliveplayer.R;

/**
 * Typed view holder for the activity_live_list layout: one field for each view with an id.
 */
public abstract class ActivityLiveListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView llaIvMore;

  @NonNull
  public final android.widget.TextView llaIvSearch;

  @NonNull
  public final com.google.android.material.tabs.TabLayout llaTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager llaViewpager;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch, android.widget.TextView llaIvMore, android.widget.TextView llaIvSearch, com.google.android.material.tabs.TabLayout llaTabLayout, androidx.viewpager.widget.ViewPager llaViewpager, androidx.appcompat.widget.Toolbar toolbar) {
    // The binding component, root and local field count go to ViewDataBinding; the subclass passes
    // 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llaIvMore = llaIvMore;
    this.llaIvSearch = llaIvSearch;
    this.llaTabLayout = llaTabLayout;
    this.llaViewpager = llaViewpager;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityLiveListBinding>inflateInternal(inflater, R.layout.activity_live_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and the view
    // is left unattached.
    return ViewDataBinding.<ActivityLiveListBinding>inflateInternal(inflater, R.layout.activity_live_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveListBinding bind(@NonNull View view) {
    // The layout id makes the lookup check the view's root tag; a view from another layout makes
    // the mapper throw.
    return (ActivityLiveListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_list);
  }
}
