/*
 * Provides the living list API object, whose initialize takes no action.
 */
package com.evdanix.duiba.base_core.api.zhibolist

import android.content.Context

object LivingListApi : ILivingListApi {
    override fun initialize(context: Context) {
    }
}
