/*
 * Exposes widgets of one layout through triplets of extension properties: public Activity and
 * Fragment getters cast the receiver to ViewContainer and delegate to a private ViewContainer
 * getter of the same name, which calls findViewByIdCached with the receiver, an R.id constant and
 * the widget class. For every triplet, a read runs host getter, cast, private getter, then lookup,
 * and nothing is stored in this file. A host that does not implement ViewContainer fails at the
 * cast, and a read is only meaningful once the host's view tree holds the id.
 */
package kotlinx.android.synthetic.main.lv_dialog_share

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Every share view follows the same three-part pattern. There is an Activity getter, a Fragment
 * getter, and a private ViewContainer getter that does the cached lookup.
 */
public val Activity.ll_layout_p: LinearLayout
  get() = (this as ViewContainer).ll_layout_p

/**
 * For a Fragment the cast needs the Fragment itself to implement ViewContainer. Its view tree must also
 * already contain this id when the property is read.
 */
public val Fragment.ll_layout_p: LinearLayout
  get() = (this as ViewContainer).ll_layout_p

/**
 * The private ViewContainer extension stops callers from reaching the cache directly. Keep new ids in this
 * triplet form so Activity and Fragment hosts resolve them the same way.
 */
private val ViewContainer.ll_layout_p: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_layout_p, LinearLayout::class.java)

/**
 * The cast gives the receiver the static type ViewContainer, so the same-named private
 * ViewContainer property is chosen and the getter does not recurse into itself.
 */
public val Activity.ll_share_l: LinearLayout
  get() = (this as ViewContainer).ll_share_l

public val Fragment.ll_share_l: LinearLayout
  get() = (this as ViewContainer).ll_share_l

/**
 * All lookup details for this id sit on this one line, so an id or type change needs editing only
 * here and in the two declared return types.
 */
private val ViewContainer.ll_share_l: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_share_l, LinearLayout::class.java)

public val Activity.ll_share_p: LinearLayout
  get() = (this as ViewContainer).ll_share_p

public val Fragment.ll_share_p: LinearLayout
  get() = (this as ViewContainer).ll_share_p

private val ViewContainer.ll_share_p: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_share_p, LinearLayout::class.java)

/**
 * Typed as TextView to match the class passed below; changing one without the other makes the
 * property and the requested class disagree.
 */
public val Activity.tv_cancel_p: TextView
  get() = (this as ViewContainer).tv_cancel_p

public val Fragment.tv_cancel_p: TextView
  get() = (this as ViewContainer).tv_cancel_p

private val ViewContainer.tv_cancel_p: TextView
  get() = findViewByIdCached(this, R.id.tv_cancel_p, TextView::class.java)

public val Activity.tv_share: TextView
  get() = (this as ViewContainer).tv_share

public val Fragment.tv_share: TextView
  get() = (this as ViewContainer).tv_share

private val ViewContainer.tv_share: TextView
  get() = findViewByIdCached(this, R.id.tv_share, TextView::class.java)

/**
 * Each share entry has its own id and triplet, and none reads another's result.
 */
public val Activity.tv_share_moments: TextView
  get() = (this as ViewContainer).tv_share_moments

public val Fragment.tv_share_moments: TextView
  get() = (this as ViewContainer).tv_share_moments

private val ViewContainer.tv_share_moments: TextView
  get() = findViewByIdCached(this, R.id.tv_share_moments, TextView::class.java)

public val Activity.tv_share_moments_p: TextView
  get() = (this as ViewContainer).tv_share_moments_p

public val Fragment.tv_share_moments_p: TextView
  get() = (this as ViewContainer).tv_share_moments_p

private val ViewContainer.tv_share_moments_p: TextView
  get() = findViewByIdCached(this, R.id.tv_share_moments_p, TextView::class.java)

/**
 * The Activity and Fragment getters differ only in receiver type; both end in the same private
 * lookup.
 */
public val Activity.tv_share_qq: TextView
  get() = (this as ViewContainer).tv_share_qq

public val Fragment.tv_share_qq: TextView
  get() = (this as ViewContainer).tv_share_qq

private val ViewContainer.tv_share_qq: TextView
  get() = findViewByIdCached(this, R.id.tv_share_qq, TextView::class.java)

public val Activity.tv_share_qq_p: TextView
  get() = (this as ViewContainer).tv_share_qq_p

public val Fragment.tv_share_qq_p: TextView
  get() = (this as ViewContainer).tv_share_qq_p

private val ViewContainer.tv_share_qq_p: TextView
  get() = findViewByIdCached(this, R.id.tv_share_qq_p, TextView::class.java)

/**
 * Reading this from a Fragment needs the Fragment itself, not its host Activity, to implement
 * ViewContainer.
 */
public val Activity.tv_share_sina: TextView
  get() = (this as ViewContainer).tv_share_sina

public val Fragment.tv_share_sina: TextView
  get() = (this as ViewContainer).tv_share_sina

private val ViewContainer.tv_share_sina: TextView
  get() = findViewByIdCached(this, R.id.tv_share_sina, TextView::class.java)

public val Activity.tv_share_sina_p: TextView
  get() = (this as ViewContainer).tv_share_sina_p

public val Fragment.tv_share_sina_p: TextView
  get() = (this as ViewContainer).tv_share_sina_p

private val ViewContainer.tv_share_sina_p: TextView
  get() = findViewByIdCached(this, R.id.tv_share_sina_p, TextView::class.java)

/**
 * Adding a receiver type means another public getter that casts to ViewContainer, leaving the
 * private getter unchanged.
 */
public val Activity.tv_share_weixin: TextView
  get() = (this as ViewContainer).tv_share_weixin

public val Fragment.tv_share_weixin: TextView
  get() = (this as ViewContainer).tv_share_weixin

private val ViewContainer.tv_share_weixin: TextView
  get() = findViewByIdCached(this, R.id.tv_share_weixin, TextView::class.java)

public val Activity.tv_share_weixin_p: TextView
  get() = (this as ViewContainer).tv_share_weixin_p

public val Fragment.tv_share_weixin_p: TextView
  get() = (this as ViewContainer).tv_share_weixin_p

private val ViewContainer.tv_share_weixin_p: TextView
  get() = findViewByIdCached(this, R.id.tv_share_weixin_p, TextView::class.java)

/**
 * Typed as plain View, so only View members are available without a further cast.
 */
public val Activity.view_line_p: View
  get() = (this as ViewContainer).view_line_p

public val Fragment.view_line_p: View
  get() = (this as ViewContainer).view_line_p

/**
 * The class argument is View::class.java, matching the declared type, so callers get no more
 * specific widget type.
 */
private val ViewContainer.view_line_p: View
  get() = findViewByIdCached(this, R.id.view_line_p, View::class.java)
