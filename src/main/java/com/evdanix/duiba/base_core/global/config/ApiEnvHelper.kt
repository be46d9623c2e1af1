/*
 * Holds the chosen API environment, one of three name constants and defaulting to test, plus a
 * separately assigned test base URL.
 */
package com.evdanix.duiba.base_core.global.config

import com.evdanix.duiba.base_core.kt.ext.DelegatesExt

object ApiEnvHelper{
    /**
     * API环境
     */
    val API_ENVRIONMENT_RELEASE = "release"
    val API_ENVRIONMENT_TEST = "test"
    val API_ENVRIONMENT_RDTEST = "rdtest"
    var API_ENV: String = API_ENVRIONMENT_TEST
    /**
     * 编号：bang_base_url（测试，预发布）
     */
    var API_ENV_TEST_BANG_BASE_URL: String  by DelegatesExt.notNullSingleValue()
}
