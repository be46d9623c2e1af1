package kotlinx.android.synthetic.main.ai_special_top_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Resolves under the given view through ViewExtensions.findViewByIdCached, so it suits item views such as list or adapter
 * rows.
 */
val View.iv_top_item: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top_item,ImageView::class.java)

val View.tv_top_item: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_top_item,TextView::class.java)
