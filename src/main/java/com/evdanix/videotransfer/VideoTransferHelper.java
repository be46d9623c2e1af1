package com.evdanix.videotransfer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Bridge through which the app and the other modules reach the video module: one shared proxy
 * over VideoTransferInterFace, whose implementation (duiavideomiddle's VideoHelper) is found by
 * class name, as VideoViewTransferHelper does for the view side.
 */
public class VideoTransferHelper {

    private static final String IMPL = "com.evdanix.duiavideomiddle.hepler.VideoHelper";

    static VideoTransferInterFace transferInterFace;
    static VideoTransferInterFace proxy;

    public static VideoTransferInterFace getInstance() {
        if (transferInterFace == null) {
            transferInterFace = initInterFace();
        }
        if (proxy == null) {
            proxy = (VideoTransferInterFace) Proxy.newProxyInstance(
                    VideoTransferInterFace.class.getClassLoader(),
                    new Class[]{VideoTransferInterFace.class},
                    new DynamicProxyHandler(transferInterFace));
        }
        return proxy;
    }

    /**
     * The implementation's shared instance (its static getInstance), or null when the video
     * module is not in the build; calls then answer with empty values.
     */
    public static VideoTransferInterFace initInterFace() {
        try {
            Class<?> clazz = Class.forName(IMPL);
            Method getInstance = clazz.getMethod("getInstance");
            return (VideoTransferInterFace) getInstance.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
