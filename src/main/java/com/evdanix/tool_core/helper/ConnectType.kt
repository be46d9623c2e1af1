/*
 * Maps an integer connection code to one of three singleton types.
 */
package com.evdanix.tool_core.helper

open class ConnectType(val value :Int){
    companion object {
        /**
         * 0 gives Mobile, 1 gives Wifi; any other code, such as 2, gives None.
         */
        fun convert2Type(value: Int) = when (value) {
            Mobile.value -> Mobile
            Wifi.value -> Wifi
            else -> None
        }
    }

    object None : ConnectType(-1)
    object Wifi : ConnectType(1)
    object Mobile : ConnectType(0)

}
