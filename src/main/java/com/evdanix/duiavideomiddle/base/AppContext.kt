@file:JvmName("AppContextKt")

package com.evdanix.duiavideomiddle.base

import android.content.Context
import com.evdanix.tool_core.helper.AppContextHelper

/** The application context the video module's requests and players use. */
@get:JvmName("appContext")
val appContext: Context
    get() = AppContextHelper.getContext()

fun getAppContext(): Context = appContext
