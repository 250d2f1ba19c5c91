package com.belromex.testing;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init() finds its route tables (com.alibaba.android.arouter.routes.*) by listing the classes of the APK's
 * dex files with dalvik.system.DexFile. Under Robolectric there is no dex: this shadow makes a DexFile list the
 * classes of that package found on the JVM class path instead. ARouter's own discovery code
 * (ClassUtils.getFileNameByPackageName, LogisticsCenter.init) then runs unchanged.
 */
@Implements(DexFile.class)
public class ShadowDexFileForARouter {
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(routeClasses());
    }

    @Implementation
    protected void close() {
    }

    static List<String> routeClasses() {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = ShadowDexFileForARouter.class.getClassLoader().getResources(ROUTES);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name())).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        if (f.getName().endsWith(".class")) names.add(toClassName(ROUTES + "/" + f.getName()));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(ROUTES + "/") && n.endsWith(".class")) names.add(toClassName(n));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return names;
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
