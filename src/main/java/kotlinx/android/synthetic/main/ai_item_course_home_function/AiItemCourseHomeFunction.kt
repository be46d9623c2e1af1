/*
 * Typed accessors for the views of one layout, reachable from an Activity or a Fragment by
 * resource id. Each view has a public Activity getter and a public Fragment getter. Both cast the
 * receiver to ViewContainer and read a private ViewContainer extension of the same name, which
 * does the lookup through findViewByIdCached with the id and the expected class. The receiver must
 * therefore implement ViewContainer. These are extension properties with no backing field, so
 * nothing is stored and every read repeats the lookup call.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_function

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The public and private properties share one name; the cast gives the receiver the static type
 * ViewContainer, so the call binds to the private extension instead of back to this getter, which
 * would otherwise call itself without end.
 */
public val Activity.cl_item_adp: ConstraintLayout
  get() {
    // The cast throws ClassCastException when this Activity does not also implement ViewContainer, so any
    // Activity using these accessors must implement it.
    return (this as ViewContainer).cl_item_adp
  }

public val Fragment.cl_item_adp: ConstraintLayout
  get() {
    // As with the Activity form, a Fragment that is not a ViewContainer fails here with ClassCastException
    // rather than returning null.
    return (this as ViewContainer).cl_item_adp
  }

/**
 * Each public accessor pair goes through one private ViewContainer extension, so the id and expected view
 * type are kept in one place per view.
 */
private val ViewContainer.cl_item_adp: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_item_adp, ConstraintLayout::class.java)

/**
 * Every view here follows one pattern: an Activity accessor, a Fragment accessor, then the shared
 * ViewContainer lookup with the expected class.
 */
public val Activity.iv_func_pdf: ImageView
  get() {
    // The getter adds no check of its own, so whatever the private lookup returns or throws
    // reaches the caller unchanged.
    return (this as ViewContainer).iv_func_pdf
  }

public val Fragment.iv_func_pdf: ImageView
  get() {
    // The Fragment form reads the same id as the Activity form; the two differ only in the
    // receiver they cast.
    return (this as ViewContainer).iv_func_pdf
  }

/**
 * The declared ImageView type and the ImageView class passed to the lookup go together, so change
 * both when changing either.
 */
private val ViewContainer.iv_func_pdf: ImageView
  get() = findViewByIdCached(this, R.id.iv_func_pdf, ImageView::class.java)

public val Activity.iv_func_tk: ImageView
  get() {
    return (this as ViewContainer).iv_func_tk
  }

public val Fragment.iv_func_tk: ImageView
  get() {
    return (this as ViewContainer).iv_func_tk
  }

/**
 * iv_func_tk and tv_func_tk are separate ids, so the image and the text that share a suffix are
 * looked up independently.
 */
private val ViewContainer.iv_func_tk: ImageView
  get() = findViewByIdCached(this, R.id.iv_func_tk, ImageView::class.java)

public val Activity.iv_func_video: ImageView
  get() {
    return (this as ViewContainer).iv_func_video
  }

public val Fragment.iv_func_video: ImageView
  get() {
    return (this as ViewContainer).iv_func_video
  }

private val ViewContainer.iv_func_video: ImageView
  get() = findViewByIdCached(this, R.id.iv_func_video, ImageView::class.java)

public val Activity.iv_func_zx: ImageView
  get() {
    return (this as ViewContainer).iv_func_zx
  }

public val Fragment.iv_func_zx: ImageView
  get() {
    return (this as ViewContainer).iv_func_zx
  }

/**
 * Because this lookup is private, code outside this file reaches iv_func_zx only through the
 * Activity or Fragment getter.
 */
private val ViewContainer.iv_func_zx: ImageView
  get() = findViewByIdCached(this, R.id.iv_func_zx, ImageView::class.java)

public val Activity.tv_assist_title: TextView
  get() {
    return (this as ViewContainer).tv_assist_title
  }

public val Fragment.tv_assist_title: TextView
  get() {
    return (this as ViewContainer).tv_assist_title
  }

private val ViewContainer.tv_assist_title: TextView
  get() = findViewByIdCached(this, R.id.tv_assist_title, TextView::class.java)

/**
 * tv_func has no suffix, unlike tv_func_tk, tv_func_video and tv_func_zx; it is a distinct id with
 * its own trio of accessors.
 */
public val Activity.tv_func: TextView
  get() {
    return (this as ViewContainer).tv_func
  }

public val Fragment.tv_func: TextView
  get() {
    return (this as ViewContainer).tv_func
  }

private val ViewContainer.tv_func: TextView
  get() = findViewByIdCached(this, R.id.tv_func, TextView::class.java)

public val Activity.tv_func_tk: TextView
  get() {
    return (this as ViewContainer).tv_func_tk
  }

public val Fragment.tv_func_tk: TextView
  get() {
    return (this as ViewContainer).tv_func_tk
  }

private val ViewContainer.tv_func_tk: TextView
  get() = findViewByIdCached(this, R.id.tv_func_tk, TextView::class.java)

public val Activity.tv_func_video: TextView
  get() {
    return (this as ViewContainer).tv_func_video
  }

public val Fragment.tv_func_video: TextView
  get() {
    return (this as ViewContainer).tv_func_video
  }

private val ViewContainer.tv_func_video: TextView
  get() = findViewByIdCached(this, R.id.tv_func_video, TextView::class.java)

public val Activity.tv_func_zx: TextView
  get() {
    return (this as ViewContainer).tv_func_zx
  }

public val Fragment.tv_func_zx: TextView
  get() {
    return (this as ViewContainer).tv_func_zx
  }

private val ViewContainer.tv_func_zx: TextView
  get() = findViewByIdCached(this, R.id.tv_func_zx, TextView::class.java)

public val Activity.v_assist_cursor: View
  get() {
    return (this as ViewContainer).v_assist_cursor
  }

public val Fragment.v_assist_cursor: View
  get() {
    return (this as ViewContainer).v_assist_cursor
  }

/**
 * v_assist_cursor is typed as plain View, so callers get only View members, such as visibility,
 * without a cast.
 */
private val ViewContainer.v_assist_cursor: View
  get() = findViewByIdCached(this, R.id.v_assist_cursor, View::class.java)

/**
 * The v_replace_* accessors cover seven ids, zero through six, each a plain View with its own
 * trio; adding another means adding all three properties.
 */
public val Activity.v_replace_end: View
  get() {
    return (this as ViewContainer).v_replace_end
  }

public val Fragment.v_replace_end: View
  get() {
    return (this as ViewContainer).v_replace_end
  }

private val ViewContainer.v_replace_end: View
  get() = findViewByIdCached(this, R.id.v_replace_end, View::class.java)

public val Activity.v_replace_first: View
  get() {
    return (this as ViewContainer).v_replace_first
  }

public val Fragment.v_replace_first: View
  get() {
    return (this as ViewContainer).v_replace_first
  }

/**
 * Like every private lookup here, this one passes the ViewContainer receiver itself as the first
 * argument to findViewByIdCached.
 */
private val ViewContainer.v_replace_first: View
  get() = findViewByIdCached(this, R.id.v_replace_first, View::class.java)

public val Activity.v_replace_five: View
  get() {
    return (this as ViewContainer).v_replace_five
  }

public val Fragment.v_replace_five: View
  get() {
    return (this as ViewContainer).v_replace_five
  }

private val ViewContainer.v_replace_five: View
  get() = findViewByIdCached(this, R.id.v_replace_five, View::class.java)

public val Activity.v_replace_four: View
  get() {
    return (this as ViewContainer).v_replace_four
  }

public val Fragment.v_replace_four: View
  get() {
    return (this as ViewContainer).v_replace_four
  }

private val ViewContainer.v_replace_four: View
  get() = findViewByIdCached(this, R.id.v_replace_four, View::class.java)

/**
 * Accessors appear in alphabetical order of their names, so second follows four rather than first.
 */
public val Activity.v_replace_second: View
  get() {
    return (this as ViewContainer).v_replace_second
  }

public val Fragment.v_replace_second: View
  get() {
    return (this as ViewContainer).v_replace_second
  }

private val ViewContainer.v_replace_second: View
  get() = findViewByIdCached(this, R.id.v_replace_second, View::class.java)

public val Activity.v_replace_six: View
  get() {
    return (this as ViewContainer).v_replace_six
  }

public val Fragment.v_replace_six: View
  get() {
    return (this as ViewContainer).v_replace_six
  }

private val ViewContainer.v_replace_six: View
  get() = findViewByIdCached(this, R.id.v_replace_six, View::class.java)

public val Activity.v_replace_three: View
  get() {
    return (this as ViewContainer).v_replace_three
  }

public val Fragment.v_replace_three: View
  get() {
    return (this as ViewContainer).v_replace_three
  }

private val ViewContainer.v_replace_three: View
  get() = findViewByIdCached(this, R.id.v_replace_three, View::class.java)

public val Activity.v_replace_zero: View
  get() {
    return (this as ViewContainer).v_replace_zero
  }

/**
 * On a Fragment, this getter casts the Fragment object itself, not its host Activity, to
 * ViewContainer.
 */
public val Fragment.v_replace_zero: View
  get() {
    return (this as ViewContainer).v_replace_zero
  }

private val ViewContainer.v_replace_zero: View
  get() = findViewByIdCached(this, R.id.v_replace_zero, View::class.java)
