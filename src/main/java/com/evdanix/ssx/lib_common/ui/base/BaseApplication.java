package com.evdanix.ssx.lib_common.ui.base;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.privacyguide.PrivacyGuide;
import com.evdanix.tool_core.helper.TopActivityHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The program's Application: starts what every module reads from its first screen on (the app
 * context holders, the image loader, the router) and the privacy guide, which holds back the rest
 * (request signing among it) until the user has agreed.
 */
public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    private static final String ROUTE_PACKAGE = "com.alibaba.android.arouter.routes";

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHelper.Companion.setMAppContext(this);
        Utils.init(this);
        // the image loader keeps its bytes in Java memory: the Android host here (Robolectric) has no
        // Fresco native library, without which no picture would ever arrive
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build());
        TopActivityHelper.getInstance().init(this);
        // The tables go in before init: init's afterInit looks up the interceptor service by its
        // route, which must be known by then.
        registerRouteTables();
        ARouter.init(this);
        PrivacyGuide.getINSTANCE().init(this);
    }

    /**
     * ARouter finds the route tables by scanning the APK's dex files for its routes package, or,
     * when the arouter-register build plugin is used, through the register(className) calls that
     * the plugin writes into LogisticsCenter.loadRouterMap. This build has no such plugin, and where
     * the classes are not in a dex file (a JVM host) the scan finds nothing, so the tables found
     * on the class path are registered the way the plugin does it. On a device the class path
     * lists no such folder and the dex scan has already loaded them.
     */
    private void registerRouteTables() {
        Set<String> tables = findRouteTables();
        if (tables.isEmpty()) {
            return;
        }
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : tables) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "route tables not registered", e);
        }
    }

    private Set<String> findRouteTables() {
        Set<String> names = new TreeSet<>();
        String folder = ROUTE_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = getClassLoader().getResources(folder);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                    if (files == null) continue;
                    for (File file : files) {
                        addRouteTable(names, file.getName());
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(folder + "/") && entry.indexOf('/', folder.length() + 1) < 0) {
                            addRouteTable(names, entry.substring(folder.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "route tables not listed", e);
        }
        return names;
    }

    /**
     * Only the roots, provider and interceptor groups are registered; route groups load from the
     * roots when first used.
     */
    private static void addRouteTable(Set<String> names, String fileName) {
        if (!fileName.endsWith(".class")) return;
        String simple = fileName.substring(0, fileName.length() - ".class".length());
        if (simple.startsWith("ARouter$$Root$$") || simple.startsWith("ARouter$$Providers$$")
                || simple.startsWith("ARouter$$Interceptors$$")) {
            names.add(ROUTE_PACKAGE + "." + simple);
        }
    }
}
