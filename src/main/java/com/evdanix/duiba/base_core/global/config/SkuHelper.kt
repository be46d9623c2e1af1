package com.evdanix.duiba.base_core.global.config

import sku.SkuHelper2

/**
 * 尽量不要在里面用其他库，例如jpush的registrationId 否则需要放入非必要库，需要其他库的在需要的地方使用
 */
object SkuHelper{

    /**
     * 当前App的sku
     */
    var SKU_ID_CURRENT = -1

    /**
     * 当前App 的groupId
     */
    var GROUP_ID = SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt()

    /**
     * 当前App 的sku 名字
     */
    var SKU_NAME = ""
}
