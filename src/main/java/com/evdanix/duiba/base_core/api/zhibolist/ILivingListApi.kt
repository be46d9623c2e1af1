/*
 * Declares one initialize hook that takes a Context.
 */
package com.evdanix.duiba.base_core.api.zhibolist

import android.content.Context

interface ILivingListApi {

    fun initialize(context: Context)

}
