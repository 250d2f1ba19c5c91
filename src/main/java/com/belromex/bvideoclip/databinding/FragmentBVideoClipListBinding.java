/*
 * Gives the video clip list page typed fields for its SmartRefreshLayout and its RecyclerView.
 * Every inflate and bind overload routes to R.layout.fragment_b_video_clip_list via
 * ViewDataBinding.inflateInternal or bind. When the caller gives no component, they substitute
 * DataBindingUtil.getDefaultComponent(). FragmentBVideoClipListBindingImpl locates both views and
 * passes them to the protected constructor.
 */
package com.belromex.bvideoclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.belromex.bvideoclip.R;

/**
 * Typed view holder for the fragment_b_video_clip_list layout. Each field is a view with an id in that layout
 * and is set once in the constructor.
 */
public abstract class FragmentBVideoClipListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fbvclRvList;

  @NonNull
  public final SmartRefreshLayout fbvclSrlContent;

  /**
   * _localFieldCount is passed on to ViewDataBinding untouched; the Impl gives 0.
   */
  protected FragmentBVideoClipListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fbvclRvList, SmartRefreshLayout fbvclSrlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbvclRvList = fbvclRvList;
    this.fbvclSrlContent = fbvclSrlContent;
  }

  @NonNull
  public static FragmentBVideoClipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBVideoClipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params even when attachToRoot is false; with true the tree
    // is also added to root.
    return ViewDataBinding.<FragmentBVideoClipListBinding>inflateInternal(inflater, R.layout.fragment_b_video_clip_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBVideoClipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBVideoClipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: with a null root and attachToRoot false, the XML root's layout
    // params are not applied.
    return ViewDataBinding.<FragmentBVideoClipListBinding>inflateInternal(inflater, R.layout.fragment_b_video_clip_list, null, false, component);
  }

  public static FragmentBVideoClipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBVideoClipListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree already inflated from this layout. The cast relies on the module's
    // DataBinderMapperImpl building FragmentBVideoClipListBindingImpl, which it does only when the
    // root tag is layout/fragment_b_video_clip_list_0.
    return (FragmentBVideoClipListBinding)bind(component, view, R.layout.fragment_b_video_clip_list);
  }
}
