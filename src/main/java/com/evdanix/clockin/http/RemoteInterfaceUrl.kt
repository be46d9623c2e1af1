/*
 * Maps an ApiEnvHelper environment name to a base URL for one of two hosts. getBaseUrl chooses
 * among the URL_ constants and getKeTangBaseUrl among the DUIA_ constants. Any unrecognised
 * environment falls back to the release URL.
 */
package com.evdanix.clockin.http

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper

class RemoteInterfaceUrl {

    fun getBaseUrl(apiEnv: String): String {
        return when (apiEnv) {
            ApiEnvHelper.API_ENVRIONMENT_RELEASE -> URL_RELEASE
            ApiEnvHelper.API_ENVRIONMENT_RDTEST -> URL_RDTEST
            ApiEnvHelper.API_ENVRIONMENT_TEST -> URL_TEST
            else -> URL_RELEASE
        }
    }

    fun getKeTangBaseUrl(apiEnv: String): String {
        return when (apiEnv) {
            ApiEnvHelper.API_ENVRIONMENT_RELEASE -> DUIA_URL
            ApiEnvHelper.API_ENVRIONMENT_RDTEST -> DUIA_URL_RDTEST
            ApiEnvHelper.API_ENVRIONMENT_TEST -> DUIA_URL_TEST
            else -> DUIA_URL
        }
    }

    /**
     * Each URL ends with a slash, which Retrofit requires of a base URL. The release entries use
     * HTTPS and the two test tiers use plain HTTP.
     */
    companion object {
        const val URL_RELEASE = "https://english.api.clockapp.example/"
        const val URL_RDTEST = "http://english.api.rd.clockapp.example/"
        const val URL_TEST = "http://english.api.test.clockapp.example/"


        const val DUIA_URL = "https://ketang.clockapp.example/"
        const val DUIA_URL_RDTEST = "http://ketang.api.rd.clockapp.example/"
        const val DUIA_URL_TEST = "http://ketang.api.test.clockapp.example/"


    }
}
