package kotlinx.android.synthetic.main.ssx_item_tab_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Use these View extensions on an inflated tab item, such as a custom tab view; they take no ViewContainer
 * host and do no cached lookup.
 */
public val View.ssx_iv_tab_home_icon: ImageView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_iv_tab_home_icon, ImageView::class.java)

public val View.ssx_tv_tab_home_name: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_tv_tab_home_name, TextView::class.java)

public val View.ssx_v_tab_home_dot: View
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_v_tab_home_dot, View::class.java)
