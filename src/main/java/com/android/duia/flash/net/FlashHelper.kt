package com.android.duia.flash.net

import com.evdanix.tool_core.helper.ApiDomains
import com.evdanix.tool_core.net.ServiceGenerator

/**
 * The flash sale's request services, on the hosts of the app's environment.
 */
object FlashHelper {

    fun makeRequest(): FlashApi = ServiceGenerator.getCustomService(ApiDomains.getBase(), FlashApi::class.java)

    fun makeOrderRequest(): FlashOrderApi = ServiceGenerator.getCustomService(ApiDomains.getPay(), FlashOrderApi::class.java)
}
