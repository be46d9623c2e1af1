/*
 * Returns 1 when the current app SKU is a VIP SKU, otherwise 0.
 */
package com.evdanix.mock.utils

import com.evdanix.tool_core.helper.AppContextHelper
import sku.SkuHelper2
import session.UserSession

fun currentSkuIsVip(): Int =
        if (UserSession.isVipSku(SkuHelper2.getSkuId(AppContextHelper.context()))) 1 else 0
