/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: a state view (empty, loading, ...)
 * that LoadService shows over a registered target view. Only the members the app calls.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;

    /** The layout of this state. */
    protected abstract int onCreateView();

    public View getRootView(Context context, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = onCreateView() == 0 ? null : LayoutInflater.from(context).inflate(onCreateView(), null);
            if (rootView != null && listener != null) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onReload(v);
                    }
                });
            }
        }
        return rootView;
    }

    /** A fresh instance for each registered target, so that each keeps its own view. */
    public Callback copy() {
        try {
            return getClass().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("a Callback needs a public no-arg constructor: " + getClass(), e);
        }
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
