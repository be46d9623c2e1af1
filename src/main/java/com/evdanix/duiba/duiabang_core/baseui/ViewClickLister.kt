/*
 * Single-method click callback; being a fun interface, it accepts a lambda.
 */
package com.evdanix.duiba.duiabang_core.baseui

import android.view.View

fun interface ViewClickLister {
    fun click(view: View)
}
