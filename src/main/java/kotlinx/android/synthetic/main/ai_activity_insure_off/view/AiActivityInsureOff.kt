package kotlinx.android.synthetic.main.ai_activity_insure_off.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.c_2

/**
 * View receivers go through c_2 rather than a_2, so no cast is needed and any inflated view of
 * this layout can be the receiver.
 */
val View.iv_bg : ImageView
get() = c_2.a(this, R.id.iv_bg, ImageView::class.java)
         
/**
 * This shares its name with the Activity extension in the sibling package; the import chosen
 * decides which receiver form applies.
 */
val View.title_view : TitleView
get() = c_2.a(this, R.id.title_view, TitleView::class.java)
         
val View.tv_content : TextView
get() = c_2.a(this, R.id.tv_content, TextView::class.java)
