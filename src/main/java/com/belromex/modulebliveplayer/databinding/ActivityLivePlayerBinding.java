/*
 * Gives typed access to the nineteen views of activity_live_player, from the FrameLayout root
 * clRoot through the video, chat, heart and comment widgets to the name, fans, count and send text
 * views. The constructor takes the views in field order and sets each final field once.
 * ActivityLivePlayerBindingImpl supplies these views from its mapped slots. The two inflate
 * methods build the tree and the binding together, and bind wraps a tree that is already inflated.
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
 * Typed view holder for the activity_live_player layout: one field for each view with an id.
 */
public abstract class ActivityLivePlayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clComment;

  @NonNull
  public final android.widget.LinearLayout clControl;

  /**
   * clRoot is the layout's root view itself, slot 0 in ActivityLivePlayerBindingImpl, so this
   * field and the binding's root are the same view.
   */
  @NonNull
  public final android.widget.FrameLayout clRoot;

  @NonNull
  public final android.widget.LinearLayout clTop;

  @NonNull
  public final com.tencent.emoji.CommentView cvEdit;

  @NonNull
  public final android.widget.EditText etSend;

  @NonNull
  public final com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout heartLayout;

  /**
   * ivCar, ivClose and ivLike are TextViews; ivHead is the only ImageView.
   */
  @NonNull
  public final android.widget.TextView ivCar;

  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView ivLike;

  @NonNull
  public final com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout layoutChat;

  /**
   * TXCloudVideoView is the view type that LivePlayerImpl renders into.
   */
  @NonNull
  public final com.tencent.rtmp.ui.TXCloudVideoView mblpLiveplayerVideoView;

  @NonNull
  public final android.widget.TextView tvAttention;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvFans;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSend;

  protected ActivityLivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clComment, android.widget.LinearLayout clControl, android.widget.FrameLayout clRoot, android.widget.LinearLayout clTop, com.tencent.emoji.CommentView cvEdit, android.widget.EditText etSend, com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout heartLayout, android.widget.TextView ivCar, android.widget.TextView ivClose, android.widget.ImageView ivHead, android.widget.TextView ivLike, com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout layoutChat, com.tencent.rtmp.ui.TXCloudVideoView mblpLiveplayerVideoView, android.widget.TextView tvAttention, android.widget.TextView tvCount, android.widget.TextView tvFans, android.widget.TextView tvMsg, android.widget.TextView tvName, android.widget.TextView tvSend) {
    // The binding component, root and local field count go to ViewDataBinding; 0 from the subclass
    // means no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clComment = clComment;
    this.clControl = clControl;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.cvEdit = cvEdit;
    this.etSend = etSend;
    this.heartLayout = heartLayout;
    this.ivCar = ivCar;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.layoutChat = layoutChat;
    this.mblpLiveplayerVideoView = mblpLiveplayerVideoView;
    this.tvAttention = tvAttention;
    this.tvCount = tvCount;
    this.tvFans = tvFans;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the root take its layout params from that parent; attachToRoot decides
    // whether the tree is added to it.
    return ViewDataBinding.<ActivityLivePlayerBinding>inflateInternal(inflater, R.layout.activity_live_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityLivePlayerBinding>inflateInternal(inflater, R.layout.activity_live_player, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLivePlayerBinding bind(@NonNull View view) {
    // Goes through the default component and the mapper, which checks the view's tag against this
    // layout before building ActivityLivePlayerBindingImpl.
    return (ActivityLivePlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_player);
  }
}
