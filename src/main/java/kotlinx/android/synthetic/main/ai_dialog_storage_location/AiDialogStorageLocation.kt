/*
 * Exposes the views of the storage-location dialog layout as typed properties on Activity and
 * Fragment receivers. Each public accessor casts its receiver to ViewContainer and then calls a
 * private inline ViewContainer property of the same name. That property calls findViewByIdCached
 * with an R.id constant and the class the result is declared as. No state is held here, so any
 * caching is left to findViewByIdCached, and the accessors may be read in any order.
 */
package kotlinx.android.synthetic.main.ai_dialog_storage_location

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * These accessors share names such as iv_close with the star kids file. Which one applies depends
 * only on the imported package, and both resolve by the same R.id id.
 */
public val Activity.centre_line: View
  get() = (this as ViewContainer).centre_line

/**
 * The cast applies to the Fragment object itself, so a Fragment lacking ViewContainer throws
 * ClassCastException even when its host Activity implements ViewContainer.
 */
public val Fragment.centre_line: View
  get() = (this as ViewContainer).centre_line

/**
 * Passing View::class.java types the result as a plain View, so callers need their own cast to
 * reach any subclass methods.
 */
private inline val ViewContainer.centre_line: View
  get() = findViewByIdCached(this, R.id.centre_line, View::class.java)

/**
 * For each accessor, the class passed to findViewByIdCached in the private property matches the
 * public type, so both must change together if the view's type changes.
 */
public val Activity.fl_title_second: FrameLayout
  get() = (this as ViewContainer).fl_title_second

public val Fragment.fl_title_second: FrameLayout
  get() = (this as ViewContainer).fl_title_second

private inline val ViewContainer.fl_title_second: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_title_second, FrameLayout::class.java)

/**
 * Both this package and the star kids package declare Activity.iv_close with the same receiver and
 * type. Importing both into one file therefore makes a call to iv_close ambiguous in Kotlin.
 */
public val Activity.iv_close: ImageView
  get() = (this as ViewContainer).iv_close

public val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).iv_close

private inline val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * The phone and sdcard groups mirror each other, each with a LinearLayout container, a name
 * TextView and a space TextView.
 */
public val Activity.ll_phone_storage: LinearLayout
  get() = (this as ViewContainer).ll_phone_storage

public val Fragment.ll_phone_storage: LinearLayout
  get() = (this as ViewContainer).ll_phone_storage

private inline val ViewContainer.ll_phone_storage: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_phone_storage, LinearLayout::class.java)

public val Activity.ll_sdcard_storage: LinearLayout
  get() = (this as ViewContainer).ll_sdcard_storage

public val Fragment.ll_sdcard_storage: LinearLayout
  get() = (this as ViewContainer).ll_sdcard_storage

private inline val ViewContainer.ll_sdcard_storage: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_sdcard_storage, LinearLayout::class.java)

/**
 * Despite the tv_ prefix, this is declared and looked up as LinearLayout, so TextView methods such
 * as setText are not available on it.
 */
public val Activity.tv_content: LinearLayout
  get() = (this as ViewContainer).tv_content

public val Fragment.tv_content: LinearLayout
  get() = (this as ViewContainer).tv_content

private inline val ViewContainer.tv_content: LinearLayout
  get() = findViewByIdCached(this, R.id.tv_content, LinearLayout::class.java)

public val Activity.tv_phone_storage: TextView
  get() = (this as ViewContainer).tv_phone_storage

public val Fragment.tv_phone_storage: TextView
  get() = (this as ViewContainer).tv_phone_storage

private inline val ViewContainer.tv_phone_storage: TextView
  get() = findViewByIdCached(this, R.id.tv_phone_storage, TextView::class.java)

/**
 * The phone storage space text is separate from the tv_phone_storage label, so the two can be
 * updated independently.
 */
public val Activity.tv_phone_storage_space: TextView
  get() = (this as ViewContainer).tv_phone_storage_space

public val Fragment.tv_phone_storage_space: TextView
  get() = (this as ViewContainer).tv_phone_storage_space

private inline val ViewContainer.tv_phone_storage_space: TextView
  get() = findViewByIdCached(this, R.id.tv_phone_storage_space, TextView::class.java)

public val Activity.tv_sdcard_storage: TextView
  get() = (this as ViewContainer).tv_sdcard_storage

public val Fragment.tv_sdcard_storage: TextView
  get() = (this as ViewContainer).tv_sdcard_storage

private inline val ViewContainer.tv_sdcard_storage: TextView
  get() = findViewByIdCached(this, R.id.tv_sdcard_storage, TextView::class.java)

public val Activity.tv_sdcard_storage_space: TextView
  get() = (this as ViewContainer).tv_sdcard_storage_space

public val Fragment.tv_sdcard_storage_space: TextView
  get() = (this as ViewContainer).tv_sdcard_storage_space

private inline val ViewContainer.tv_sdcard_storage_space: TextView
  get() = findViewByIdCached(this, R.id.tv_sdcard_storage_space, TextView::class.java)

/**
 * tv_title and tv_content come from the same layout package, so their Activity and Fragment forms
 * resolve through the same ViewContainer cast.
 */
public val Activity.tv_title: TextView
  get() = (this as ViewContainer).tv_title

public val Fragment.tv_title: TextView
  get() = (this as ViewContainer).tv_title

private inline val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.v_line: View
  get() = (this as ViewContainer).v_line

public val Fragment.v_line: View
  get() = (this as ViewContainer).v_line

/**
 * v_line and centre_line are distinct ids that are both typed as plain View.
 */
private inline val ViewContainer.v_line: View
  get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_place_title: View
  get() = (this as ViewContainer).v_place_title

public val Fragment.v_place_title: View
  get() = (this as ViewContainer).v_place_title

private inline val ViewContainer.v_place_title: View
  get() = findViewByIdCached(this, R.id.v_place_title, View::class.java)

public val Activity.view: View
  get() = (this as ViewContainer).view

public val Fragment.view: View
  get() = (this as ViewContainer).view

/**
 * Resolves R.id.view, the id literally named view in this layout, not the Fragment's root
 * view.
 */
private inline val ViewContainer.view: View
  get() = findViewByIdCached(this, R.id.view, View::class.java)
