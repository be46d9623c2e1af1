package com.evdanix.duiba.base_core.global.config

/**
 * Whether the app shows the customer-service entry, and whether it differs for the SKU's VIP
 * users (then VIP users don't get it). The app sets these at start.
 */
object CustomerServiceHelper {
    @JvmField
    var IS_NEAD_CUSTOMER_SERVICE: Boolean = true

    @JvmField
    var IS_DIFF_VIP: Boolean = false
}
