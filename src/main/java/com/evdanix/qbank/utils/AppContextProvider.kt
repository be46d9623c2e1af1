package com.evdanix.qbank.utils

import android.content.Context
import com.evdanix.tool_core.helper.AppContextHelper

/**
 * The application context as the question bank reaches it (the same one AppContextHelper hands
 * out), under the names its callers use.
 */
object AppContextProvider {
    @JvmStatic
    fun context(): Context = AppContextHelper.getContext()

    @JvmStatic
    fun getContext(): Context = context()
}
