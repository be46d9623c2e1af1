/*
 * Exposes views of the search classes screen directly on an Activity or an androidx Fragment
 * instead of on a View. Each public property casts its receiver to ViewContainer and reads the
 * matching private ViewContainer getter. That getter passes the receiver, an R.id constant and the
 * widget class to findViewByIdCached. The properties store nothing between reads and can be used
 * in any order.
 */
package kotlinx.android.synthetic.main.ai_activity_search_classes

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * The Activity and Fragment accessors cast the receiver to ViewContainer, so a receiver that does not
 * implement ViewContainer throws ClassCastException when the property is read.
 */
public val Activity.tv_cancel: TextView
  get() = (this as ViewContainer).tv_cancel

/**
 * The receiver is androidx.fragment.app.Fragment as imported, so an android.app.Fragment does not
 * get these properties.
 */
public val Fragment.tv_cancel: TextView
  get() = (this as ViewContainer).tv_cancel

/**
 * The private ViewContainer getter carries the lookup through findViewByIdCached, so both the Activity and
 * Fragment versions use one cached path.
 */
private inline val ViewContainer.tv_cancel: TextView
  get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

/**
 * The cast gives the expression the static type ViewContainer, so iv_del resolves to the private
 * ViewContainer extension below; without the cast the name would resolve to this same Activity
 * property and the getter would call itself.
 */
public val Activity.iv_del: ImageView
  get() = (this as ViewContainer).iv_del

public val Fragment.iv_del: ImageView
  get() = (this as ViewContainer).iv_del

/**
 * Being private and inline, this getter's body is copied into each public accessor that reads it
 * and cannot be reached from other files, so code elsewhere must go through the Activity or
 * Fragment property.
 */
private inline val ViewContainer.iv_del: ImageView
  get() = findViewByIdCached(this, R.id.iv_del, ImageView::class.java)

public val Activity.et_search: EditText
  get() = (this as ViewContainer).et_search

public val Fragment.et_search: EditText
  get() = (this as ViewContainer).et_search

private inline val ViewContainer.et_search: EditText
  get() = findViewByIdCached(this, R.id.et_search, EditText::class.java)

public val Activity.iv_search: ImageView
  get() = (this as ViewContainer).iv_search

public val Fragment.iv_search: ImageView
  get() = (this as ViewContainer).iv_search

private inline val ViewContainer.iv_search: ImageView
  get() = findViewByIdCached(this, R.id.iv_search, ImageView::class.java)

/**
 * The declared type and class argument are ProgressFrameLayout from com.evdanix.tool_core.view,
 * not a platform layout class, so callers get that class's members directly.
 */
public val Activity.state_search: ProgressFrameLayout
  get() = (this as ViewContainer).state_search

public val Fragment.state_search: ProgressFrameLayout
  get() = (this as ViewContainer).state_search

private inline val ViewContainer.state_search: ProgressFrameLayout
  get() = findViewByIdCached(this, R.id.state_search, ProgressFrameLayout::class.java)

public val Activity.cl_history: ConstraintLayout
  get() = (this as ViewContainer).cl_history

public val Fragment.cl_history: ConstraintLayout
  get() = (this as ViewContainer).cl_history

private inline val ViewContainer.cl_history: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_history, ConstraintLayout::class.java)

public val Activity.tv_search_his: TextView
  get() = (this as ViewContainer).tv_search_his

public val Fragment.tv_search_his: TextView
  get() = (this as ViewContainer).tv_search_his

private inline val ViewContainer.tv_search_his: TextView
  get() = findViewByIdCached(this, R.id.tv_search_his, TextView::class.java)

public val Activity.iv_search_his_del: ImageView
  get() = (this as ViewContainer).iv_search_his_del

public val Fragment.iv_search_his_del: ImageView
  get() = (this as ViewContainer).iv_search_his_del

private inline val ViewContainer.iv_search_his_del: ImageView
  get() = findViewByIdCached(this, R.id.iv_search_his_del, ImageView::class.java)

public val Activity.tfl_tag: TagFlowLayout
  get() = (this as ViewContainer).tfl_tag

public val Fragment.tfl_tag: TagFlowLayout
  get() = (this as ViewContainer).tfl_tag

/**
 * Reading tfl_tag twice from one Activity performs two casts and two findViewByIdCached calls,
 * because no extension property here has a backing field to keep the view.
 */
private inline val ViewContainer.tfl_tag: TagFlowLayout
  get() = findViewByIdCached(this, R.id.tfl_tag, TagFlowLayout::class.java)

public val Activity.cl_result: ConstraintLayout
  get() = (this as ViewContainer).cl_result

public val Fragment.cl_result: ConstraintLayout
  get() = (this as ViewContainer).cl_result

private inline val ViewContainer.cl_result: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_result, ConstraintLayout::class.java)

/**
 * Each new view needs three declarations: one for Activity, one for Fragment, and a private ViewContainer
 * getter carrying its id and type.
 */
public val Activity.rlv_search_classes: RecyclerView
  get() = (this as ViewContainer).rlv_search_classes

public val Fragment.rlv_search_classes: RecyclerView
  get() = (this as ViewContainer).rlv_search_classes

private inline val ViewContainer.rlv_search_classes: RecyclerView
  get() = findViewByIdCached(this, R.id.rlv_search_classes, RecyclerView::class.java)

public val Activity.v_title_place: View
  get() = (this as ViewContainer).v_title_place

public val Fragment.v_title_place: View
  get() = (this as ViewContainer).v_title_place

/**
 * v_title_place is typed as plain View, so only View members are available on it without a cast.
 */
private inline val ViewContainer.v_title_place: View
  get() = findViewByIdCached(this, R.id.v_title_place, View::class.java)
