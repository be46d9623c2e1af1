/*
 * Declares one init hook taking a Context to set up log upload.
 */
package com.evdanix.duiba.base_core.api.logupload

import android.content.Context

interface IlogUpLoad {
    fun init(context: Context)

}
