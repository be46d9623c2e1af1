package kotlinx.android.synthetic.main.ai_pop_tbook_read

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast means this getter only works when the Activity implements ViewContainer. Any other
 * Activity fails with ClassCastException before any lookup is made.
 */
public val Activity.iv_arrow: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_arrow, ImageView::class.java) }

/**
 * Fragment receivers carry the same requirement: the Fragment itself must implement ViewContainer, and its
 * own cache is used, not the host Activity's.
 */
public val Fragment.iv_arrow: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_arrow, ImageView::class.java) }

/**
 * This private overload serves receivers already typed as ViewContainer, so they skip the cast. It passes
 * itself as both the cache owner and the lookup root.
 */
private val ViewContainer.iv_arrow: ImageView
    get() = findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

/**
 * The name starts with tv_ but the type is LinearLayout. Callers must treat it as a layout, not as
 * text.
 */
public val Activity.tv_text_hasread: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_text_hasread, LinearLayout::class.java) }

public val Fragment.tv_text_hasread: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_text_hasread, LinearLayout::class.java) }

private val ViewContainer.tv_text_hasread: LinearLayout
    get() = findViewByIdCached(this, R.id.tv_text_hasread, LinearLayout::class.java)

public val Activity.tv_text_unread: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_text_unread, LinearLayout::class.java) }

public val Fragment.tv_text_unread: LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_text_unread, LinearLayout::class.java) }

private val ViewContainer.tv_text_unread: LinearLayout
    get() = findViewByIdCached(this, R.id.tv_text_unread, LinearLayout::class.java)

public val Activity.v_content: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_content, View::class.java) }

public val Fragment.v_content: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_content, View::class.java) }

private val ViewContainer.v_content: View
    get() = findViewByIdCached(this, R.id.v_content, View::class.java)

public val Activity.v_line: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line, View::class.java) }

public val Fragment.v_line: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line, View::class.java) }

private val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_replace: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace, View::class.java) }

public val Fragment.v_replace: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace, View::class.java) }

private val ViewContainer.v_replace: View
    get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
