/*
 * Holds mutable static flags, a position key and a raw map shared process-wide.
 */
package com.gensee.view;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类用于存储一些常量或静态变量
 *
 */
public class ConstantsUtils {
    public static boolean isAllow = false;
    public static final String RECORDPOSITION="RECORDPOSITION";
    public static Map isAllowMap
            = new HashMap();
}
