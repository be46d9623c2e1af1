package kotlinx.android.synthetic.main.ai_activity_insure_off.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * View receivers go through ViewExtensions rather than ViewContainer, so no cast is needed and any inflated view of
 * this layout can be the receiver.
 */
val View.iv_bg : ImageView
get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
         
/**
 * This shares its name with the Activity extension in the sibling package; the import chosen
 * decides which receiver form applies.
 */
val View.title_view : TitleView
get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)
         
val View.tv_content : TextView
get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
