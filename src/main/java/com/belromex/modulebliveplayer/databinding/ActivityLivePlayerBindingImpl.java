/*
 * Fills ActivityLivePlayerBinding from an inflated activity_live_player tree. The public
 * constructor has mapBindings place the root and eighteen views with ids into nineteen slots. The
 * private constructor casts each slot into the parent's fields, which are in name order, not slot
 * order. The root is itself a parent field, clRoot, so no extra root field is kept. With no
 * variables or observed fields, a binding pass does nothing but clear the dirty flag.
 */
package com.belromex.modulebliveplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belromex.modulebliveplayer.R;

public class ActivityLivePlayerBindingImpl extends ActivityLivePlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; each id has its own slot, read back by index below
        sViewsWithIds = new SparseIntArray();
        // The slot count in the constructor is 19, one more than the largest index here (18),
        // because slot 0 holds the root.
        sViewsWithIds.put(R.id.mblp_liveplayer_video_view, 1);
        sViewsWithIds.put(R.id.cl_control, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_fans, 6);
        sViewsWithIds.put(R.id.tv_attention, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.layout_chat, 10);
        sViewsWithIds.put(R.id.heart_layout, 11);
        sViewsWithIds.put(R.id.cl_comment, 12);
        sViewsWithIds.put(R.id.tv_msg, 13);
        sViewsWithIds.put(R.id.et_send, 14);
        sViewsWithIds.put(R.id.tv_send, 15);
        sViewsWithIds.put(R.id.iv_car, 16);
        sViewsWithIds.put(R.id.iv_like, 17);
        sViewsWithIds.put(R.id.cv_edit, 18);
    }

    public ActivityLivePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLivePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so clComment takes slot 12, clControl slot 2
        // and clRoot slot 0. Adding an id means changing this table, the count 19 and the matching
        // argument together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tencent.emoji.CommentView) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout) bindings[10]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // The root's layout tag is cleared once the root has been mapped, and setRootTag then
        // attaches this binding to the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is left set, so hasPendingBindings reports true until the scheduled
                // executeBindings pass resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, and nothing is stored, because the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
