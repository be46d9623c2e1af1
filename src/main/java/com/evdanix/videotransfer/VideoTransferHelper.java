package com.evdanix.videotransfer;

import com.evdanix.duiavideomiddle.hepler.VideoHelper;

import java.lang.reflect.Proxy;

/**
 * Bridge through which the app and the other modules reach the video module: one shared proxy
 * over VideoTransferInterFace, whose implementation is duiavideomiddle's VideoHelper.
 */
public class VideoTransferHelper {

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

    /** The implementation's shared instance. */
    public static VideoTransferInterFace initInterFace() {
        return VideoHelper.getInstance();
    }
}
