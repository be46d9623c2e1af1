/*
 * Provides two lazily created RemoteInterfaceApi proxies, one for the clock-in host and one for
 * the KeTang host, each taking its base URL from ApiEnvHelper.API_ENV on first access.
 */
package com.evdanix.clockin.http

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper

class ClockHttpServer {
    companion object {
        val clockHttpApi: RemoteInterfaceApi
                by lazy { ClockHttpServerFactory.createBaseService(RemoteInterfaceUrl().getBaseUrl(ApiEnvHelper.API_ENV),RemoteInterfaceApi::class.java) }



        val keTangHttpApi: RemoteInterfaceApi
                by lazy { ClockHttpServerFactory.createBaseService(RemoteInterfaceUrl().getKeTangBaseUrl(ApiEnvHelper.API_ENV),RemoteInterfaceApi::class.java) }


    }
}
