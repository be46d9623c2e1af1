package com.evdanix.ssxqbank.config;

/**
 * 题库的环境配置: which server ApiClient talks to (1 test, 2 rd, 3 release).
 */
public class AppConfig {
    public static int environment = 3;
}
