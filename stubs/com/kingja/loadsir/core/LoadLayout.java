/*
 * Stand-in for LoadSir (com.kingja.loadsir): takes the target's place in its parent and shows either the
 * target (SuccessCallback) or one state view.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View target;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View stateView;

    LoadLayout(View target, List<Callback> registered, Callback.OnReloadListener onReloadListener) {
        super(target.getContext());
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback.copy());
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(this, index, target.getLayoutParams());
        }
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Switches views on the calling thread, unlike LoadSir, which posts a call made off the main
     * thread to the main thread.
     */
    public void showCallback(Class<? extends Callback> state) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (state == null || state == SuccessCallback.class) {
            target.setVisibility(VISIBLE);
            return;
        }
        Callback callback = callbacks.get(state);
        if (callback == null) {
            throw new IllegalArgumentException("LoadSir has no callback " + state.getName() + ": add it with addCallback()");
        }
        target.setVisibility(INVISIBLE);
        stateView = callback.getRootView(getContext(), onReloadListener);
        ViewGroup oldParent = (ViewGroup) stateView.getParent();
        if (oldParent != null) oldParent.removeView(stateView);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
