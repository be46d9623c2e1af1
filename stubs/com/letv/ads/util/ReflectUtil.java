/*
 * Stand-in for the LeTV ad SDK's com.letv.ads.util.ReflectUtil (vendor SDK, not served): calls a
 * named method by reflection; null when there is no class or the call fails.
 */
package com.letv.ads.util;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    public static Object callForResult(Object target, Class<?> cls, String name, Class<?>[] types, Object... args) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getMethod(name, types).invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static void call(Object target, Class<?> cls, String name, Class<?>[] types, Object... args) {
        callForResult(target, cls, name, types, args);
    }
}
