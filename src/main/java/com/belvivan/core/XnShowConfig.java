package com.belvivan.core;

/**
 * XN 显示相关配置
 */
public class XnShowConfig {

    /**
     * Public and non-final, so any code can reassign it.
     */
    public static String DEFAULT_NAME = "xnshow";

    /**
     * 用于更新 XN 显示的回调
     */
    public interface XnUpdateListener {
        /**
         * Despite the parameter name, the value passed is an int.
         */
        void updateXN(int tagName);
    }

    /**
     * 判断是否开启 XN 接收
     */
    public interface XnReceiverCheck {
        boolean ifOpenXNReceiver();
    }
}
