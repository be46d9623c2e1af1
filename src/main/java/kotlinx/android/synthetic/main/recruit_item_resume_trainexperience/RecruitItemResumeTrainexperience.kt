package kotlinx.android.synthetic.main.recruit_item_resume_trainexperience

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException before any lookup.
 */
val Activity.iv_check: ImageView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_check, ImageView::class.java) }

/**
 * Same rule for fragments: the Fragment must implement ViewContainer, and the lookup is made against it, not
 * against an arbitrary view.
 */
val Fragment.iv_check: ImageView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_check, ImageView::class.java) }

/**
 * Private receiver form for code already typed as ViewContainer, which avoids the cast; the cached lookup is
 * keyed by the same id as the public getters.
 */
private val ViewContainer.iv_check: ImageView
    get()  = findViewByIdCached(this, R.id.iv_check, ImageView::class.java)

val Activity.rl_content_layout: RelativeLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content_layout, RelativeLayout::class.java) }

val Fragment.rl_content_layout: RelativeLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content_layout, RelativeLayout::class.java) }

private val ViewContainer.rl_content_layout: RelativeLayout
    get()  = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

val Activity.tv_data: TextView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_data, TextView::class.java) }

val Fragment.tv_data: TextView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_data, TextView::class.java) }

private val ViewContainer.tv_data: TextView
    get()  = findViewByIdCached(this, R.id.tv_data, TextView::class.java)

val Activity.tv_title: TextView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

val Fragment.tv_title: TextView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

private val ViewContainer.tv_title: TextView
    get()  = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
