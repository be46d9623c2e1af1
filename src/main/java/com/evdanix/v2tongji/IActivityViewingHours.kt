/*
 * Declares paired start/end hooks for timing module and activity viewing.
 */
package com.evdanix.v2tongji

interface IActivityViewingHours {

    fun startViwingModule(moduleName : String)

    fun endViewingModule()

    fun startViewingActivity(who : Any)

    fun endViewingActivity(who : Any)

}
