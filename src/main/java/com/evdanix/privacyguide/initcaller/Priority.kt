/*
 * Exposes a lazily evaluated ordering priority that defaults to DEF_PRIORITY (0).
 */
package com.evdanix.privacyguide.initcaller

interface Priority {
    val priority: () -> Int
        get() = { DEF_PRIORITY }

    companion object {
        const val DEF_PRIORITY: Int = 0
    }
}
