package com.evdanix.living_sdk.living.ui.control.parameter;

/**
 * 存储参数标识
 */
public class ParameterContract {
    /**左侧参数-麦克*/
    public static final String PARAM_MIKE = "paramMIKE";
    /**左侧参数-话笔*/
    public static final String PARAM_HB = "paramHB";
    /**左侧参数-窗帘*/
    public static final String PARAM_ZL = "paramZL";
    /**左侧参数-点赞*/
    public static final String PARAM_FASTIN = "paramFASTIN";
    /**左侧参数-签到*/
    public static final String PARAM_SIGN = "paramSIGN";
    /**右侧参数-更多中的分享*/
    public static final String PARAM_SHARE = "paramSHARE";
    /**右侧参数-更多中的资讯*/
    public static final String PARAM_ZX = "paramZX";
    /**右侧参数-更多中的ppt*/
    public static final String PARAM_PPT = "paramPPT";
    /**右侧参数-更多中的离线*/
    public static final String PARAM_OFFLINE= "paramOFFLINE";

}
