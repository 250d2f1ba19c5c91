package com.alibaba.android.arouter.core;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.lang.reflect.Field;

/**
 * Routes of the larger program (no table of this program registers them) become routes to {@link Target}, so
 * that a test sees the navigation as a started activity; every navigated intent carries its path in the extra
 * "route_path". Navigation runs through ARouter's interceptor thread: wait for the started activity.
 */
public final class TestRoutes {
    public static final String PATH = "route_path";

    public static class Target extends Activity {
    }

    public static void outside(String... paths) {
        for (String path : paths) {
            String group = path.substring(1, path.indexOf('/', 1));
            Warehouse.routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Target.class, path, group, null, -1, Integer.MIN_VALUE));
        }
        if (Warehouse.interceptorsIndex.containsValue(PathExtra.class)) return;
        // the interceptor service runs the interceptors only while this index is not empty
        Warehouse.interceptorsIndex.put(Integer.MAX_VALUE, PathExtra.class);
        Warehouse.interceptors.add(new PathExtra());
        try {
            // set only by an init that found interceptors; navigation waits for it while the index is not empty
            Field hasInit = InterceptorServiceImpl.class.getDeclaredField("interceptorHasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // public: ARouter's interceptor service instantiates the indexed interceptors itself
    public static class PathExtra implements IInterceptor {
        @Override
        public void process(Postcard postcard, InterceptorCallback callback) {
            postcard.withString(PATH, postcard.getPath());
            callback.onContinue(postcard);
        }

        @Override
        public void init(Context context) {
        }
    }
}
