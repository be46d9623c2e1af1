/*
 * Gives Activity and Fragment hosts typed access, by id name, to eight views. Each id gets a
 * public Activity property, a public Fragment property and a file-private ViewContainer property.
 * Every getter uses its receiver as a ViewContainer and calls findViewByIdCached with the
 * receiver, the R.id value and the expected class. Extension properties cannot hold a backing
 * field, so each read goes through that call again. The same names appear in the view package with
 * a View receiver, which neither Activity nor Fragment is, so both imports can sit in one file
 * without ambiguity.
 */
package kotlinx.android.synthetic.main.ai_item_addoffline_cache

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement ViewContainer fails here with a
 * ClassCastException rather than returning null.
 */
val Activity.icon_kj: ImageView
  get(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.icon_kj, ImageView::class.java)
/**
 * Same cast as the Activity form: a Fragment that is not a ViewContainer fails on first access, and lookup
 * goes through the fragment's cached lookup, not a fresh search.
 */
val Fragment.icon_kj: ImageView
  get(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.icon_kj, ImageView::class.java)
/**
 * Private ViewContainer receiver form; it is shadowed for Activity and Fragment callers by the public
 * extensions above, which cast and call the same lookup.
 */
private val ViewContainer.icon_kj: ImageView
  get() = findViewByIdCached(this, R.id.icon_kj, ImageView::class.java)
/**
 * The Activity is passed twice: once as the cast receiver that owns findViewByIdCached and once as
 * the first argument of that call.
 */
val Activity.iv_check: ImageView
  get(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.iv_check, ImageView::class.java)
val Fragment.iv_check: ImageView
  get(): ImageView = (this as ViewContainer).findViewByIdCached(this, R.id.iv_check, ImageView::class.java)
/**
 * Being file-private, this form is out of reach elsewhere, so other code gets iv_check only
 * through the Activity and Fragment properties.
 */
private val ViewContainer.iv_check: ImageView
  get() = findViewByIdCached(this, R.id.iv_check, ImageView::class.java)
val Activity.ll_chapter_layout: LinearLayout
  get(): LinearLayout = (this as ViewContainer).findViewByIdCached(this, R.id.ll_chapter_layout, LinearLayout::class.java)
val Fragment.ll_chapter_layout: LinearLayout
  get(): LinearLayout = (this as ViewContainer).findViewByIdCached(this, R.id.ll_chapter_layout, LinearLayout::class.java)
private val ViewContainer.ll_chapter_layout: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_chapter_layout, LinearLayout::class.java)
val Activity.rl_content: RelativeLayout
  get(): RelativeLayout = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
val Fragment.rl_content: RelativeLayout
  get(): RelativeLayout = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
private val ViewContainer.rl_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)
/**
 * Typed as plain View, so callers get no widget-specific members, and any kind of view carrying
 * the top_line id fits the declared type.
 */
val Activity.top_line: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.top_line, View::class.java)
val Fragment.top_line: View
  get(): View = (this as ViewContainer).findViewByIdCached(this, R.id.top_line, View::class.java)
private val ViewContainer.top_line: View
  get() = findViewByIdCached(this, R.id.top_line, View::class.java)
val Activity.tv_chapter_name: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)
val Fragment.tv_chapter_name: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)
private val ViewContainer.tv_chapter_name: TextView
  get() = findViewByIdCached(this, R.id.tv_chapter_name, TextView::class.java)
val Activity.tv_course_name: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)
val Fragment.tv_course_name: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)
private val ViewContainer.tv_course_name: TextView
  get() = findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)
/**
 * Last of the eight ids here; adding an id takes its own Activity, Fragment and ViewContainer
 * triple in this same shape to be reachable from both host kinds.
 */
val Activity.tv_download_state: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_download_state, TextView::class.java)
val Fragment.tv_download_state: TextView
  get(): TextView = (this as ViewContainer).findViewByIdCached(this, R.id.tv_download_state, TextView::class.java)
private val ViewContainer.tv_download_state: TextView
  get() = findViewByIdCached(this, R.id.tv_download_state, TextView::class.java)
