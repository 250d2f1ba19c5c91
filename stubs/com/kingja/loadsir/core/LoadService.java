/*
 * Stand-in for LoadSir (com.kingja.loadsir): the handle a screen gets for one registered target.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout, Class<? extends Callback> defaultCallback) {
        this.loadLayout = loadLayout;
        loadLayout.showCallback(defaultCallback);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showCallback(null);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
