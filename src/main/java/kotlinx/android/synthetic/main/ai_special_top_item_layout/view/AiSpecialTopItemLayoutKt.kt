package kotlinx.android.synthetic.main.ai_special_top_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Resolves under the given view through c_2.a, so it suits item views such as list or adapter
 * rows.
 */
val View.iv_top_item: ImageView
    get() = c_2.a(this, R.id.iv_top_item,ImageView::class.java)

val View.tv_top_item: TextView
    get() = c_2.a(this, R.id.tv_top_item,TextView::class.java)
