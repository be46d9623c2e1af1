/*
 * Gives any View a tv_sku_name getter that resolves lib_common's R.id.tv_sku_name as a TextView
 * through ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_item_option_sku.view

import android.view.View
import android.widget.TextView
import com.evdanix.ssx.lib_common.R
import com.cytavel.kace.ViewExtensions

public val View.tv_sku_name: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.tv_sku_name, TextView::class.java)
