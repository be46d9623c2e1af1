/*
 * Holds the app-wide Context; reading it before assignment throws IllegalStateException, as
 * Delegates.notNull does.
 */
package com.evdanix.duiba.base_core.global.config

import android.content.Context
import kotlin.properties.Delegates

class ApplicationHelper {
    companion object {
        /**
         * App全局Context
         */
        var mAppContext: Context by Delegates.notNull()
    }
}
