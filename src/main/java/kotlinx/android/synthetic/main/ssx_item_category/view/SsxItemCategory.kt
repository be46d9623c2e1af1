/*
 * Gives any View typed access to the category cover image and category label by id, with the
 * receiver as the root passed to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_item_category.view

import android.view.View
import com.cytavel.kace.ViewExtensions

public val View.iv_bbs_category_cover: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.iv_bbs_category_cover,
        android.widget.ImageView::class.java)

public val View.tv_bbs_category: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_bbs_category,
        android.widget.TextView::class.java)
