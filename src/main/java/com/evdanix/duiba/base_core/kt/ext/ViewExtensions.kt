package com.evdanix.duiba.base_core.kt.ext

import android.content.Context
import android.view.View

/**
 * view的context对象
 */
val View.ctx: Context
    get() = context
