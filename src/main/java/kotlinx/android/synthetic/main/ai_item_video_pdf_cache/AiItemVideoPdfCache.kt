package kotlinx.android.synthetic.main.ai_item_video_pdf_cache

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement ViewContainer, so these
 * accessors only work on activities that implement it.
 */
public val Activity.cl_cache_root: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_cache_root, ConstraintLayout::class.java) }

/**
 * The Fragment version uses the same cast, so a Fragment that does not implement ViewContainer fails here on
 * first access rather than returning null.
 */
public val Fragment.cl_cache_root: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.cl_cache_root, ConstraintLayout::class.java) }

/**
 * The private ViewContainer form repeats the lookup without a cast, giving code in this file one shared path
 * for any ViewContainer receiver.
 */
private val ViewContainer.cl_cache_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_cache_root, ConstraintLayout::class.java)


/**
 * Activity, Fragment and ViewContainer versions of each property pass the same id and class, so a change to
 * one must be made in all three to keep them in step.
 */
public val Activity.iv_state: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_state, ImageView::class.java) }

public val Fragment.iv_state: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_state, ImageView::class.java) }

private val ViewContainer.iv_state: ImageView
    get() = findViewByIdCached(this, R.id.iv_state, ImageView::class.java)


public val Activity.tv_chapter_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_chapter_name, TextView::class.java) }

public val Fragment.tv_chapter_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_chapter_name, TextView::class.java) }

private val ViewContainer.tv_chapter_name: TextView
    get() = findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)


public val Activity.tv_course_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_name, TextView::class.java) }

public val Fragment.tv_course_name: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_course_name, TextView::class.java) }

private val ViewContainer.tv_course_name: TextView
    get() = findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)


/**
 * As a getter with no stored value, each read repeats the findViewByIdCached call, and the view
 * returned depends on that call.
 */
public val Activity.tv_download_state: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_download_state, TextView::class.java) }

public val Fragment.tv_download_state: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_download_state, TextView::class.java) }

private val ViewContainer.tv_download_state: TextView
    get() = findViewByIdCached(this, R.id.tv_download_state, TextView::class.java)


/**
 * Both replace views are typed as plain View, so callers see no widget-specific members.
 */
public val Activity.v_bottom_replace: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_bottom_replace, View::class.java) }

public val Fragment.v_bottom_replace: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_bottom_replace, View::class.java) }

private val ViewContainer.v_bottom_replace: View
    get() = findViewByIdCached(this, R.id.v_bottom_replace, View::class.java)


public val Activity.v_top_replace: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_top_replace, View::class.java) }

public val Fragment.v_top_replace: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_top_replace, View::class.java) }

private val ViewContainer.v_top_replace: View
    get() = findViewByIdCached(this, R.id.v_top_replace, View::class.java)
