/*
 * Long-press handler for grid model items; longClick ignores all its arguments, so a long press
 * has no effect.
 */
package com.evdanix.qbank.ui.home

import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.prilania.GridViewPager

class ModelInfoLongClickListener : GridViewPager.GridItemLongClickListener {

    override fun longClick(
        pagerPosition: Int,
        position: Int,
        modelinfo: HomeModelInfoEntity
    ) {

    }
}
