/*
 * Adds a back arrow to an implementer's toolbar, calling the given callback when it is tapped.
 */
package com.evdanix.duiba.duiabang_core.utils.toolbar

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import com.evdanix.duiba.base_core.kt.ext.ctx

public interface ToolbarManager {
    val toolbar:Toolbar
    fun enableHomeAsUp(up:()->Unit){
        toolbar.navigationIcon = createUpDrawable()
        toolbar.setNavigationOnClickListener {
            up()
        }
    }
    private fun createUpDrawable(): DrawerArrowDrawable {
        return DrawerArrowDrawable(toolbar.ctx).apply{
            // Progress 1 draws the full arrow rather than the three-line menu icon.
            progress = 1f
        }
    }


}
