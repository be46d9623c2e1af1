/*
 * Marks an executable as asynchronous through a function property that returns false unless
 * overridden.
 */
package com.evdanix.privacyguide.initcaller

interface Async {

    /**
     * 是否为异步方法，默认false
     */
    val isAsync: () -> Boolean
        get() = { false }

}
