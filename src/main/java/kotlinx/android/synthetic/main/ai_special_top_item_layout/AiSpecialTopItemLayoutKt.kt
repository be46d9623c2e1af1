package kotlinx.android.synthetic.main.ai_special_top_item_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Requires the Activity to implement ViewContainer; the cast throws otherwise, even when the view exists.
 */
val Activity.iv_top_item: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top_item,ImageView::class.java)

/**
 * The Fragment form likewise casts to ViewContainer and resolves the id through findViewByIdCached.
 */
val Fragment.iv_top_item: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top_item,ImageView::class.java)

private inline val ViewContainer.iv_top_item: ImageView
    get() = findViewByIdCached(this, R.id.iv_top_item,ImageView::class.java)

val Activity.tv_top_item: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_top_item,TextView::class.java)

val Fragment.tv_top_item: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_top_item,TextView::class.java)

private inline val ViewContainer.tv_top_item: TextView
    get() = findViewByIdCached(this, R.id.tv_top_item,TextView::class.java)
