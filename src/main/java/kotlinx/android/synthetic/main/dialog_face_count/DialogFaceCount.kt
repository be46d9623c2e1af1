/*
 * Provides typed getters for the five ids of dialog_face_count, resolved against the imported R
 * class. Each Activity or Fragment getter casts its receiver to ViewContainer, then calls
 * findViewByIdCached with that container, the id and the wanted Java class. A private
 * ViewContainer twin of each skips the cast, and the public forms throw ClassCastException for any
 * receiver that is not a ViewContainer.
 */
package kotlinx.android.synthetic.main.dialog_face_count

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * R is the imported class rather than a fully qualified one, so changing that import changes every
 * id in this file.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getRl_content_layout(): android.widget.RelativeLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content_layout, RelativeLayout::class.java) }

/**
 * The Fragment is cast straight to ViewContainer, so a Fragment of any other type throws at this call.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getRl_content_layout(): android.widget.RelativeLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rl_content_layout, RelativeLayout::class.java) }

/**
 * It is private and makes no cast, so only code in this file can call it.
 */
private inline fun ViewContainer.getRl_content_layout(): android.widget.RelativeLayout
    = findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

/**
 * tv_ok, tv_teacher and tv_title share the TextView type, so a mixed-up id still compiles and
 * hands back the wrong text view.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_ok(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_ok, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_ok(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_ok, TextView::class.java) }

private inline fun ViewContainer.getTv_ok(): android.widget.TextView
    = findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_teacher(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_teacher(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_teacher, TextView::class.java) }

private inline fun ViewContainer.getTv_teacher(): android.widget.TextView
    = findViewByIdCached(this, R.id.tv_teacher, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getTv_title(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getTv_title(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

private inline fun ViewContainer.getTv_title(): android.widget.TextView
    = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * It returns plain View, so callers reach only View members of view_middle_line.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getView_middle_line(): android.view.View
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.view_middle_line, View::class.java) }

/**
 * Like the other public getters it is inline, so callers must be recompiled to pick up a changed
 * id or type.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getView_middle_line(): android.view.View
    = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.view_middle_line, View::class.java) }

/**
 * Private ViewContainer form with no cast, callable only within this file.
 */
private inline fun ViewContainer.getView_middle_line(): android.view.View
    = findViewByIdCached(this, R.id.view_middle_line, View::class.java)
