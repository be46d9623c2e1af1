/*
 * Wraps a reflected method and its receiver so an executor can run it, reading priority and async
 * flag from an optional InitMethod annotation.
 */
package com.evdanix.privacyguide.initcaller

import com.evdanix.privacyguide.annotation.InitMethod
import java.lang.reflect.Method

class MethodExecutable constructor(
    private val method: Method,
    private val obj: Any,
    private val configAnnotation: InitMethod? = null
) : Executable, Priority, Async {

    override val name: () -> String = { method.name }

    override val priority: () -> Int = { configAnnotation?.priority ?: Priority.DEF_PRIORITY }

    override val isAsync: () -> Boolean = { configAnnotation?.isAsync ?: false }

    override fun execute() {
        // Lets private methods be invoked; no arguments are passed.
        method.isAccessible = true
        method.invoke(obj)
    }

}
