/*
 * Contract for collecting executables and then running them all with start.
 */
package com.evdanix.privacyguide.initcaller

interface MethodExecutor {
    fun addExecutableMethod(executable: Executable)
    fun start()
}
