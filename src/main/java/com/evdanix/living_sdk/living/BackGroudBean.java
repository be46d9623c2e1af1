package com.evdanix.living_sdk.living;

import java.util.HashMap;

/**
 * 保存page页面的背景
 */
public class BackGroudBean {
    /**记录背景图*/
    public static HashMap<Integer,Integer> backHashMap =new HashMap<>();
}
