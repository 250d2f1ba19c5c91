/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: holds the app-wide state callbacks
 * and wraps a target view so that one of them can be shown in its place.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir = new LoadSir();
    final List<Callback> callbacks = new ArrayList<>();
    Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<Object> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(new LoadLayout(target, callbacks, onReloadListener), defaultCallback);
    }

    public static class Builder {
        private final LoadSir built = new LoadSir();

        public Builder addCallback(Callback callback) {
            built.callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            built.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            loadSir = built;
        }
    }
}
