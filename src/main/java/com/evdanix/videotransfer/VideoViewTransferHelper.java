/*
 * Supplies the video view transfer interface through a JDK dynamic proxy. On first use it builds
 * VideoViewTransferImpl by reflection, wraps it in a DynamicProxyHandler, and caches both in
 * static fields, so later calls return the same proxy. Any exception during setup is printed and
 * yields null.
 */
package com.evdanix.videotransfer;

import com.evdanix.duiavideomiddle.utils.VideoViewTransferImpl;

import java.lang.reflect.Proxy;

public class VideoViewTransferHelper {

    private static final String TAG = "VideoViewTransferHelper";

    static VideoViewTransferInterFace vTransferInterFace;
    static VideoViewTransferInterFace proxy;

    //调用该方法进行调用
    public static VideoViewTransferInterFace getInstance(){
        try {
            if(vTransferInterFace==null){
                vTransferInterFace = initInterFace();//实现类
            }
            if(proxy == null){
                proxy = (VideoViewTransferInterFace) Proxy.newProxyInstance(
                        VideoViewTransferInterFace.class.getClassLoader(),
                        new Class[]{VideoViewTransferInterFace.class},
                        new DynamicProxyHandler(vTransferInterFace == null ? null : vTransferInterFace));
            }
            return proxy;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static VideoViewTransferInterFace initInterFace() {
        try {
            // newInstance needs an accessible no-argument constructor; any failure is printed and
            // returns null.
            Class clazz = VideoViewTransferImpl.class;
            return (VideoViewTransferInterFace) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
