/*
 * Holds a text option or a BigMainBean; a non-null option string gives view type 99, otherwise
 * type 100.
 */
package com.evdanix.guide.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean

data class OptionBean(var strOption: String? = null, var sku: BigMainBean? = null) : MultiItemEntity {
    override fun getItemType(): Int {
        return if (strOption != null) {
            99
        } else {
            100
        }
    }
}
