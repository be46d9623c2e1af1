package kotlinx.android.synthetic.main.recruit_view_mark_layout

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.AndroidExtensions

/**
 * Returns the cached view [R.id.rl_left_layout] as [RelativeLayout]
 *
 * You can use this property only in Activity
 */
val Activity.rl_left_layout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_left_layout, RelativeLayout::class.java)

/**
 * Returns the cached view [R.id.rl_left_layout] as [RelativeLayout]
 *
 * You can use this property only in Fragment
 */
val Fragment.rl_left_layout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_left_layout, RelativeLayout::class.java)

/**
 * Returns the cached view [R.id.rl_left_layout] as [RelativeLayout]
 */
private val AndroidExtensions.rl_left_layout
    get() = findViewByIdCached(this, R.id.rl_left_layout, RelativeLayout::class.java)

/**
 * Returns the cached view [R.id.rl_right_layout] as [RelativeLayout]
 *
 * You can use this property only in Activity
 */
val Activity.rl_right_layout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_right_layout, RelativeLayout::class.java)

/**
 * Returns the cached view [R.id.rl_right_layout] as [RelativeLayout]
 *
 * You can use this property only in Fragment
 */
val Fragment.rl_right_layout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_right_layout, RelativeLayout::class.java)

/**
 * Returns the cached view [R.id.rl_right_layout] as [RelativeLayout]
 */
private val AndroidExtensions.rl_right_layout
    get() = findViewByIdCached(this, R.id.rl_right_layout, RelativeLayout::class.java)

/**
 * Returns the cached view [R.id.tv_snippet] as [TextView]
 *
 * You can use this property only in Activity
 */
val Activity.tv_snippet
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_snippet, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_snippet] as [TextView]
 *
 * You can use this property only in Fragment
 */
val Fragment.tv_snippet
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_snippet, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_snippet] as [TextView]
 */
private val AndroidExtensions.tv_snippet
    get() = findViewByIdCached(this, R.id.tv_snippet, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_title] as [TextView]
 *
 * You can use this property only in Activity
 */
val Activity.tv_title
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_title] as [TextView]
 *
 * You can use this property only in Fragment
 */
val Fragment.tv_title
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Returns the cached view [R.id.tv_title] as [TextView]
 */
private val AndroidExtensions.tv_title
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
