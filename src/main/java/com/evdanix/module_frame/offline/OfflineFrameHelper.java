/*
 * Singleton that keeps the host's OfflineCallBack, the current OffLineClassInfo and a
 * special-class flag, and forwards download control to OfflineHelper and a download helper class
 * through reflection. Each reflective call catches any Throwable, prints and logs it under tag LG,
 * and carries on. destroy clears the callback, asks OfflineHelper to release downloads via
 * downDestroy, then drops the instance.
 */
package com.evdanix.module_frame.offline;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evdanix.duia_offline.OfflineHelper;
import com.evdanix.tool_core.helper.IntentFactory;

import java.lang.reflect.Method;

public class OfflineFrameHelper {

    private  OfflineCallBack callBack;
    private OffLineClassInfo classInfo;
    private boolean isSpecialClass=false;


    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile OfflineFrameHelper mInstance;

    public static OfflineFrameHelper getInstance() {
        if (null == mInstance) {
            synchronized (OfflineFrameHelper.class) {
                if (null == mInstance) {
                    mInstance = new OfflineFrameHelper();
                }
            }
        }
        return mInstance;
    }

    private OfflineFrameHelper() {

    }

    /**
     * 资源释放
     */
    public void destroy() {
        if (null != callBack) {
            callBack = null;
        }
        //释放下载资源
        downDestroy();
        // The old object keeps its classInfo and isSpecialClass; only a later getInstance call
        // yields a fresh one.
        mInstance = null;
    }

    public void init(@NonNull OfflineCallBack offlineCallBack) {
        setCallBack(offlineCallBack);
    }

    public void setCallBack(OfflineCallBack callBack) {
        // Writes through the static mInstance rather than this, as do the other callBack and
        // classInfo accessors, so they act on the current singleton whichever reference is used.
        mInstance.callBack = callBack;
    }

    public OfflineCallBack getCallBack() {
        return mInstance.callBack;
    }

    public void setClassInfo(OffLineClassInfo classInfo) {
        mInstance.classInfo = classInfo;
    }

    public OffLineClassInfo getClassInfo() {
        return mInstance.classInfo;
    }

    public void setSpecialClass(boolean specialClass) {
        // Unlike callBack and classInfo, this flag lives on this object, so a reference kept past
        // destroy keeps its own value.
        isSpecialClass = specialClass;
    }

    public boolean isSpecialClass() {
        return isSpecialClass;
    }

    public static void startOfflineCache() {
        IntentFactory.startActivity(61556, null);
    }

    public static String getAudioFilePathByCCId(String ccId){
        try{
            // The class is found by name at runtime; a missing class, a missing method or a failed
            // call all end in an empty string.
            Class clazz= Class.forName("com.evdanix.duiadown.DuiaDownHelper");
            Method method=clazz.getMethod("getAudioFilePathByCCId",String.class);
            return (String)method.invoke(clazz, ccId);
        }catch (Throwable e){
            e.printStackTrace();
            Log.e("LG","反射getAudioFilePathByCCId失败:"+e.getMessage());
        }
        return "";
    }

    public static void initDown(){
        try{
            // getMethod finds only public methods, and an exception thrown inside initDown arrives
            // wrapped in InvocationTargetException and is logged, not rethrown.
            Method method=OfflineHelper.class.getMethod("initDown");
            method.invoke(OfflineHelper.class);
        }catch (Throwable e){
            e.printStackTrace();
            Log.e("LG","反射initDown失败:"+e.getMessage());
        }

    }

    public static void downDestroy(){
        try{
            Method method=OfflineHelper.class.getMethod("downDestroy");
            method.invoke(OfflineHelper.class);
        }catch (Throwable e){
            e.printStackTrace();
            Log.e("LG","反射downDestroy失败:"+e.getMessage());
        }

    }

    public static void downNetChange(){
        try{
            Method method=OfflineHelper.class.getMethod("downNetChange");
            method.invoke(OfflineHelper.class);
        }catch (Throwable e){
            e.printStackTrace();
            Log.e("LG","反射downNetChange失败:"+e.getMessage());
        }

    }

    public static void changeAllowDownAuto(boolean allow){
        try{
            // The lookup uses the primitive boolean.class, which must match the declared
            // parameter; the argument is autoboxed for invoke.
            Method method=OfflineHelper.class.getMethod("changeAllowDownAuto",boolean.class);
            method.invoke(OfflineHelper.class,allow);
        }catch (Throwable e){
            e.printStackTrace();
            Log.e("LG","反射changeAllowDownAuto失败:"+e.getMessage());
        }

    }

    public static void changeAllow234GDown(boolean allow){
        try{
            Method method=OfflineHelper.class.getMethod("changeAllow234GDown",boolean.class);
            method.invoke(OfflineHelper.class,allow);
        }catch (Throwable e){
            e.printStackTrace();
            Log.e("LG","反射changeAllow234GDown失败:"+e.getMessage());
        }

    }
}
