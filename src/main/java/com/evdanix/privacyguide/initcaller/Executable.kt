/*
 * A named unit of work whose name function defaults to "Unknown".
 */
package com.evdanix.privacyguide.initcaller

interface Executable {

    /**
     * 方法名称
     */
    val name: () -> String
        get() = { "Unknown" }

    fun execute()

}
