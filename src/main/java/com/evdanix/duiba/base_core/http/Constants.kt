/*
 * Holds the base addresses of each backend service, one per environment. Each address has a
 * production value plus variants whose names end in TEST and in READY or RDTEST. Every address is
 * a var with a private setter, so code outside this object can read it but not reassign it.
 * Nothing shown here reassigns any of them. Trailing slashes differ from group to group, so how a
 * path is joined depends on the group it comes from.
 */
package com.evdanix.duiba.base_core.http

/**
 * 各个环境的网址都定义在这里
 */

object Constants {
    /**
     * Fixed at false. Unlike the addresses below, it is a val with no setter, so it cannot change
     * at run time.
     */
    val ZHIBI_SDK_INIT_ALTAS = false


    //---------------------------------主站接口网址---------------------------------
    var API_SERVER_URL: String = "https://club.eduhub.example"
        /**
         * With a private set, only code inside Constants can replace this address, and callers
         * read it as a constant.
         */
        private set
    var API_SERVER_URL_TEST: String = "http://club.test.eduhub.example"
        private set
    var API_SERVER_URL_READY: String = "http://club.rd.eduhub.example"
        private set
    var DUIABANG_API: String = "/api/"
        /**
         * DUIABANG_API and DUIABANG_APP are path fragments with slashes at both ends, not hosts.
         * Appended to API_SERVER_URL, which has no trailing slash, each leaves exactly one slash
         * at the join.
         */
        private set
    var DUIABANG_APP: String = "/app/"
        private set
    //---------------------------------公用请求网址---------------------------------
    var API_SERVER_TU_URL: String = "http://tu.eduhub.example/"
        /**
         * The TU group ends in a slash, so a path that starts with a slash would produce a double
         * slash.
         */
        private set
    var API_SERVER_URL_TU_TEST: String = "http://tu.test.eduhub.example/"
        private set
    var API_SERVER_URL_TU_READY: String = "http://tu.rd.eduhub.example/"
        private set
    //---------------------------------题库请求网址---------------------------------
    var API_SERVER_TIKU_URL: String = "http://ntiku.api.eduhub.example/"
        private set
    var API_SERVER_TIKU_TEST: String = "http://tiku.so.eduhub.example/"
        private set
    var API_SERVER_TIKU_READY: String = "http://ntiku.rd.eduhub.example/"
        private set
    //------------------------------- 初始化----------------------------
    var DUIA_URL_TEST: String = "http://api.test.eduhub.example/"
        private set
    var DUIA_URL_RDTEST: String = "http://api.rd.eduhub.example/"
        private set
    var DUIA_URL: String = "http://api.eduhub.example/"
        private set
    //------------------------------- 初始化课堂----------------------------
    var DUIAKETANG_URL_TEST: String = "http://ketang.api.test.eduhub.example"
        private set
    var DUIAKETANG_URL_RDTEST: String = "http://ketang.api.rd.eduhub.example"
        private set
    var DUIAKETANG_URL: String = "https://ketang.api.eduhub.example"
        /**
         * The DUIAKETANG group has no trailing slash. The API_KETANG_SERVER_URL group below names
         * the same hosts with one, so the group a caller picks decides how paths must be joined.
         */
        private set

    //---------------------------------sso无登录跳转---------------------------------
    var DUIA_NO_LOGIN_URL_TEST: String = "https://sso.test.eduhub.example/mobile/autoLogin"
        private set
    var DUIA_NO_LOGIN_URL_RDTEST: String = "https://sso.rd.eduhub.example/mobile/autoLogin"
        private set
    var DUIA_NO_LOGIN_URL: String = "https://sso.eduhub.example/mobile/autoLogin"
        /**
         * These sso values are full endpoint paths ending in autoLogin rather than bare hosts. The
         * DUIA_BANG set below uses a separate domain for the same path.
         */
        private set
    var DUIA_BANG_NO_LOGIN_URL_TEST: String = "http://sso.so.eduhub-club.example/mobile/autoLogin"
        private set
    var DUIA_BANG_NO_LOGIN_URL_RDTEST: String = "http://sso.rd.eduhub-club.example/mobile/autoLogin"
        private set
    var DUIA_BANG_NO_LOGIN_URL: String = "https://sso.eduhub-club.example/mobile/autoLogin"
        private set

    //支付宝回调
    var ZFB_NOTIFY_TEST: String = "http://pay.test.eduhub.example/"
        private set
    var ZFB_NOTIFY_RDTEST: String = "http://pay.rd.eduhub.example/"
        private set
    var ZFB_NOTIFY_RELEASE: String = "http://pay.eduhub.example/"
        private set


    //---------------------------------招聘网址---------------------------------

    var API_SERVER_RECRUIT_URL: String = "https://zhaopin.eduhub.example/"
        private set
    var API_SERVER_RECRUIT_TEST: String = "http://zhaopin.test.eduhub.example/"
        private set
    var API_SERVER_RECRUIT_EADY: String = "https://zhaopin.rd.eduhub.example/"
        private set

    //---------------------------------课堂网址---------------------------------

    var API_KETANG_SERVER_URL: String = "https://ketang.api.eduhub.example/"
        private set
    var API_KETANG_SERVER_URL_TEST: String = "http://ketang.api.test.eduhub.example/"
        private set
    var API_KETANG_SERVER_URL_READY: String = "http://ketang.api.rd.eduhub.example/"
        private set
}
