/*
 * Gives Activity and Fragment code typed access to the widgets of one layout. Each id has a public
 * Activity getter, a public Fragment getter and a private ViewContainer form. Each public getter
 * casts its receiver to ViewContainer and asks that container for the id, passing the widget Class
 * so the result comes back already typed. No view is held in a field, so each read repeats the
 * cast and the findViewByIdCached call, and any reuse between reads lies with the container.
 */
package kotlinx.android.synthetic.main.lv_view_stk

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The Activity, Fragment and ViewContainer forms resolve the same id through findViewByIdCached on one ViewContainer
 * target. So a view fetched through either public form comes from the same cached lookup.
 */
public val Activity.iv_leftbotton: ImageView
  get() {
    // The cast needs the Activity to also be a ViewContainer. Any other Activity throws ClassCastException
    // here before any lookup happens.
    val target = this as ViewContainer
    // Passing ImageView::class.java types the result as ImageView, so callers need no cast of
    // their own.
    return target.findViewByIdCached(target, R.id.iv_leftbotton, ImageView::class.java)
  }

/**
 * Kotlin picks this getter over the Activity one whenever the receiver's static type is a
 * Fragment, and neither form calls the other.
 */
public val Fragment.iv_leftbotton: ImageView
  get() {
    // A Fragment that is not a ViewContainer fails this cast with ClassCastException. Because the target is
    // passed as both receiver and first argument, the cache is keyed to this Fragment and not to
    // its host Activity.
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.iv_leftbotton, ImageView::class.java)
  }

/**
 * This private overload lets code that already holds a ViewContainer skip the cast. Being private, it is
 * reachable only inside this file.
 */
private val ViewContainer.iv_leftbotton: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_leftbotton, ImageView::class.java)

/**
 * Same shape as iv_leftbotton: a cast, then one lookup by id. Only the R.id and the target class
 * differ.
 */
public val Activity.iv_rightbotton: ImageView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.iv_rightbotton, ImageView::class.java)
  }

public val Fragment.iv_rightbotton: ImageView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.iv_rightbotton, ImageView::class.java)
  }

/**
 * No public getter in this file routes through this private form. They call findViewByIdCached on
 * the cast target directly.
 */
private val ViewContainer.iv_rightbotton: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_rightbotton, ImageView::class.java)

public val Activity.iv_skt_title: ImageView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.iv_skt_title, ImageView::class.java)
  }

public val Fragment.iv_skt_title: ImageView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.iv_skt_title, ImageView::class.java)
  }

private val ViewContainer.iv_skt_title: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_skt_title, ImageView::class.java)

/**
 * The LinearLayout class argument and the declared property type must change together if this id's
 * widget type changes in the layout.
 */
public val Activity.lin_content: LinearLayout
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.lin_content, LinearLayout::class.java)
  }

public val Fragment.lin_content: LinearLayout
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.lin_content, LinearLayout::class.java)
  }

private val ViewContainer.lin_content: LinearLayout
  get() = this.findViewByIdCached(this, R.id.lin_content, LinearLayout::class.java)

public val Activity.parent_layout: RelativeLayout
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.parent_layout, RelativeLayout::class.java)
  }

public val Fragment.parent_layout: RelativeLayout
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.parent_layout, RelativeLayout::class.java)
  }

private val ViewContainer.parent_layout: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.parent_layout, RelativeLayout::class.java)

public val Activity.pro: ProgressBar
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.pro, ProgressBar::class.java)
  }

public val Fragment.pro: ProgressBar
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.pro, ProgressBar::class.java)
  }

private val ViewContainer.pro: ProgressBar
  get() = this.findViewByIdCached(this, R.id.pro, ProgressBar::class.java)

/**
 * RecyclerView here is the androidx class imported above, and r_historys and rv_stk_selector both
 * come back as that type.
 */
public val Activity.r_historys: RecyclerView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.r_historys, RecyclerView::class.java)
  }

public val Fragment.r_historys: RecyclerView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.r_historys, RecyclerView::class.java)
  }

private val ViewContainer.r_historys: RecyclerView
  get() = this.findViewByIdCached(this, R.id.r_historys, RecyclerView::class.java)

/**
 * r_progress is the only id here typed as plain View, so callers get only View members and must
 * cast it themselves to reach widget-specific ones.
 */
public val Activity.r_progress: View
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.r_progress, View::class.java)
  }

public val Fragment.r_progress: View
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.r_progress, View::class.java)
  }

private val ViewContainer.r_progress: View
  get() = this.findViewByIdCached(this, R.id.r_progress, View::class.java)

public val Activity.rv_stk_selector: RecyclerView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.rv_stk_selector, RecyclerView::class.java)
  }

public val Fragment.rv_stk_selector: RecyclerView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.rv_stk_selector, RecyclerView::class.java)
  }

private val ViewContainer.rv_stk_selector: RecyclerView
  get() = this.findViewByIdCached(this, R.id.rv_stk_selector, RecyclerView::class.java)

/**
 * As with the getters above, a repeated read redoes the cast and the lookup instead of holding the
 * TextView.
 */
public val Activity.tv_submit: TextView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.tv_submit, TextView::class.java)
  }

public val Fragment.tv_submit: TextView
  get() {
    val target = this as ViewContainer
    return target.findViewByIdCached(target, R.id.tv_submit, TextView::class.java)
  }

/**
 * This private form for tv_submit is kept in step with the two public getters above, so changing
 * the id or the type means editing all three.
 */
private val ViewContainer.tv_submit: TextView
  get() = this.findViewByIdCached(this, R.id.tv_submit, TextView::class.java)
