/*
 * Exposes the widgets of the ai_pop_tbook_readts layout through three forms per id: a public
 * Activity getter, a public Fragment getter and a private ViewContainer getter. The public getters
 * cast their receiver to ViewContainer, then call its findViewByIdCached with the container as
 * both cache owner and lookup root. This means the host class itself must implement that
 * interface. The private forms skip the cast for a receiver already typed as ViewContainer.
 */
package kotlinx.android.synthetic.main.ai_pop_tbook_readts

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.img_top_left: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_left, ImageView::class.java) }

/**
 * The Fragment itself is cast, not its host Activity, so the lookup goes through the Fragment's
 * own findViewByIdCached.
 */
public val Fragment.img_top_left: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_left, ImageView::class.java) }

private val ViewContainer.img_top_left: ImageView
    get() = findViewByIdCached(this, R.id.img_top_left, ImageView::class.java)

public val Activity.img_top_right: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_right, ImageView::class.java) }

public val Fragment.img_top_right: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.img_top_right, ImageView::class.java) }

private val ViewContainer.img_top_right: ImageView
    get() = findViewByIdCached(this, R.id.img_top_right, ImageView::class.java)

/**
 * Both rl_content and rl_top are typed RelativeLayout, and the property type and class literal
 * must agree with the layout.
 */
public val Activity.rl_content: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content, RelativeLayout::class.java) }

public val Fragment.rl_content: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content, RelativeLayout::class.java) }

private val ViewContainer.rl_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val Activity.rl_top: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_top, RelativeLayout::class.java) }

public val Fragment.rl_top: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_top, RelativeLayout::class.java) }

private val ViewContainer.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

/**
 * As in the other accessors, the cast to ViewContainer throws ClassCastException for hosts that do not
 * implement it.
 */
public val Activity.tv_content: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_content, TextView::class.java) }

public val Fragment.tv_content: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_content, TextView::class.java) }

/**
 * Passes the receiver as both arguments, the same call the public forms make after their cast.
 */
private val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)
