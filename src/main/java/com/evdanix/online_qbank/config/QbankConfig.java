/*
 * Holds one mutable static default count of 3 that any caller can read or overwrite.
 */
package com.evdanix.online_qbank.config;

/**
 * 题库的配置类
 */
public class QbankConfig {
    public static int defaultCount=3;
}
