/*
 * Gives Activity and Fragment code typed access to the views of one layout: a caller reads a
 * property by name instead of calling a lookup by id and casting the result. Each id has three
 * getters with the same name, one on Activity, one on Fragment and a private one on ViewContainer.
 * The public getters cast their receiver to ViewContainer. They then call its findViewByIdCached
 * with the receiver itself, an id from com.evdanix.ai_class.R, and the class the caller gets back.
 * No state is kept in this file, so any caching lives in the ViewContainer implementation that
 * receives each call.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_learn

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.tool_core.view.DuiaRoundImageView
import com.cytavel.kace.ViewContainer

// Cached view lookups for the ai_item_course_home_learn layout; the receiver must implement the kace view cache.

public val Activity.c_three_home: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_home, ConstraintLayout::class.java)

/**
 * On a Fragment the cast is the same as on an Activity. A Fragment that does not implement ViewContainer
 * fails with ClassCastException here, before any lookup, and no null is returned in its place.
 */
public val Fragment.c_three_home: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_home, ConstraintLayout::class.java)

/**
 * This form needs no cast because the receiver is already typed as ViewContainer. It passes itself as both
 * the cache owner and the first argument, as the public getters do after casting.
 */
private val ViewContainer.c_three_home: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_home, ConstraintLayout::class.java))

/**
 * Every public getter re-runs the cached lookup on each read instead of holding the view in a
 * field. Reading the property repeatedly is therefore how callers are meant to use it. The cache
 * behind ViewContainer decides whether a later read returns the same instance.
 */
public val Activity.c_three_reclass: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_reclass, ConstraintLayout::class.java)

/**
 * The first argument is the Fragment itself, not its root view or its host Activity, so a lookup
 * made through a Fragment is answered by the Fragment's own ViewContainer implementation.
 */
public val Fragment.c_three_reclass: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_reclass, ConstraintLayout::class.java)

/**
 * Being private, this form can be reached only from code in this file. Code in other files gets
 * the Activity or Fragment getter of the same name, chosen by the static type of the receiver.
 */
private val ViewContainer.c_three_reclass: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_reclass, ConstraintLayout::class.java))

/**
 * The class token passed last and the declared property type are written side by side. They match
 * in every getter in this file, so a change to one belongs in the other and in all three getters
 * for the id.
 */
public val Activity.c_three_switchclass: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_switchclass, ConstraintLayout::class.java)

/**
 * Trace of fragment.c_three_switchclass: the fragment is cast to ViewContainer, then
 * findViewByIdCached(fragment, R.id.c_three_switchclass, ConstraintLayout::class.java) runs, and
 * the caller receives a ConstraintLayout with no further cast.
 */
public val Fragment.c_three_switchclass: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_switchclass, ConstraintLayout::class.java)

/**
 * Uses the same id and class token as the two public getters above. Keeping all three in step
 * means no receiver sees a different type for this id.
 */
private val ViewContainer.c_three_switchclass: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.c_three_switchclass, ConstraintLayout::class.java))

/**
 * Each property name equals the name of the id it reads, in every getter here. A search for
 * c_two_home therefore finds both the property's uses and its id reference.
 */
public val Activity.c_two_home: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_two_home, ConstraintLayout::class.java)

/**
 * The Fragment twin of c_two_home. It differs from the Activity form only in the receiver type,
 * which decides which of the two getters the compiler picks at a call site.
 */
public val Fragment.c_two_home: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_two_home, ConstraintLayout::class.java)

private val ViewContainer.c_two_home: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.c_two_home, ConstraintLayout::class.java))

/**
 * Ids are read from com.evdanix.ai_class.R, not from a local R. Renaming or moving this id in that
 * module's resources breaks compilation of this getter as well as its Activity and Fragment twins.
 */
public val Activity.c_two_switch_reclass: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_two_switch_reclass, ConstraintLayout::class.java)

/**
 * A Fragment read goes through the Fragment's own cast and never falls back to the Activity form,
 * even when the host Activity also implements ViewContainer.
 */
public val Fragment.c_two_switch_reclass: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.c_two_switch_reclass, ConstraintLayout::class.java)

private val ViewContainer.c_two_switch_reclass: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.c_two_switch_reclass, ConstraintLayout::class.java))

/**
 * The ImageView getters start here. They are declared as plain ImageView, so callers see only
 * ImageView members unless they cast the result themselves.
 */
public val Activity.iv_homework_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_homework_bg, ImageView::class.java)

/**
 * Trace of fragment.iv_homework_bg.setImageResource(r): the lookup first resolves the view through
 * the Fragment's ViewContainer, then setImageResource runs on the returned ImageView. Writing the
 * same line again repeats the lookup.
 */
public val Fragment.iv_homework_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_homework_bg, ImageView::class.java)

private val ViewContainer.iv_homework_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_homework_bg, ImageView::class.java))

/**
 * This id is looked up separately from iv_homework_bg above. Reading one getter never fetches the
 * other, and each one's type and id are changed on their own.
 */
public val Activity.iv_homework_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_homework_txt, ImageView::class.java)

public val Fragment.iv_homework_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_homework_txt, ImageView::class.java)

private val ViewContainer.iv_homework_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_homework_txt, ImageView::class.java))

/**
 * Returns ImageView for the iv_main_course_bg id. The tv_main_course getter further down reads a
 * different id and returns TextView, so the two cannot be swapped at a call site.
 */
public val Activity.iv_main_course_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_main_course_bg, ImageView::class.java)

public val Fragment.iv_main_course_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_main_course_bg, ImageView::class.java)

private val ViewContainer.iv_main_course_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_main_course_bg, ImageView::class.java))

/**
 * Declared as ImageView even though the name ends in _txt. Its type comes from the class token
 * here, not from the name, so callers get ImageView members only.
 */
public val Activity.iv_main_course_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_main_course_txt, ImageView::class.java)

public val Fragment.iv_main_course_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_main_course_txt, ImageView::class.java)

private val ViewContainer.iv_main_course_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_main_course_txt, ImageView::class.java))

/**
 * Same shape as the getters above: the receiver is cast, the id comes from the ai_class R class,
 * and the class token fixes the returned type as ImageView.
 */
public val Activity.iv_other_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_other_bg, ImageView::class.java)

public val Fragment.iv_other_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_other_bg, ImageView::class.java)

private val ViewContainer.iv_other_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_other_bg, ImageView::class.java))

/**
 * Code that toggles this view and tv_other_txt together reads two separate properties. Each read
 * runs its own cached lookup with its own id.
 */
public val Activity.iv_other_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_other_txt, ImageView::class.java)

public val Fragment.iv_other_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_other_txt, ImageView::class.java)

private val ViewContainer.iv_other_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_other_txt, ImageView::class.java))

/**
 * The ids from here on begin with iv_three or iv_two. Each is still its own lookup, with no shared
 * state between getters beyond whatever the ViewContainer caches.
 */
public val Activity.iv_three_homework_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_homework_bg, ImageView::class.java)

public val Fragment.iv_three_homework_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_homework_bg, ImageView::class.java)

private val ViewContainer.iv_three_homework_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_homework_bg, ImageView::class.java))

/**
 * Trace of activity.iv_three_homework_txt: the activity is cast to ViewContainer, then the lookup
 * runs with R.id.iv_three_homework_txt and ImageView::class.java, and the value is typed
 * ImageView.
 */
public val Activity.iv_three_homework_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_homework_txt, ImageView::class.java)

public val Fragment.iv_three_homework_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_homework_txt, ImageView::class.java)

private val ViewContainer.iv_three_homework_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_homework_txt, ImageView::class.java))

/**
 * Declared as DuiaRoundImageView in both the property type and the class token, not as ImageView.
 * Callers reach that view class's own members without casting.
 */
public val Activity.iv_three_reclass_bg: DuiaRoundImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_reclass_bg, DuiaRoundImageView::class.java)

/**
 * The Fragment form returns the same DuiaRoundImageView type as the Activity form, so code shared
 * between an Activity and a Fragment can use one type for this view.
 */
public val Fragment.iv_three_reclass_bg: DuiaRoundImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_reclass_bg, DuiaRoundImageView::class.java)

private val ViewContainer.iv_three_reclass_bg: DuiaRoundImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_reclass_bg, DuiaRoundImageView::class.java))

/**
 * The _txt id next to iv_three_reclass_bg is typed plain ImageView. Code that expects a
 * DuiaRoundImageView cannot use this getter in its place.
 */
public val Activity.iv_three_reclass_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_reclass_txt, ImageView::class.java)

public val Fragment.iv_three_reclass_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_reclass_txt, ImageView::class.java)

private val ViewContainer.iv_three_reclass_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_reclass_txt, ImageView::class.java))

/**
 * Returns ImageView for iv_three_switch_tq. The iv_two_switch_tq getter further down reads a
 * different id with the same type.
 */
public val Activity.iv_three_switch_tq: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switch_tq, ImageView::class.java)

public val Fragment.iv_three_switch_tq: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switch_tq, ImageView::class.java)

private val ViewContainer.iv_three_switch_tq: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switch_tq, ImageView::class.java))

/**
 * Each bg and txt pair in this group is looked up as two ids. Changing one id in the layout
 * resources affects only the three getters that name it.
 */
public val Activity.iv_three_switchclass_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switchclass_bg, ImageView::class.java)

public val Fragment.iv_three_switchclass_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switchclass_bg, ImageView::class.java)

private val ViewContainer.iv_three_switchclass_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switchclass_bg, ImageView::class.java))

/**
 * Like every Activity getter in this file, this passes the Activity itself as the first argument.
 * The lookup is therefore tied to that Activity instance.
 */
public val Activity.iv_three_switchclass_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switchclass_txt, ImageView::class.java)

public val Fragment.iv_three_switchclass_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switchclass_txt, ImageView::class.java)

private val ViewContainer.iv_three_switchclass_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_three_switchclass_txt, ImageView::class.java))

/**
 * Getters for the iv_two ids start here and follow the same receiver, id and class-token pattern
 * as the iv_three ones above.
 */
public val Activity.iv_two_homework_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_homework_bg, ImageView::class.java)

public val Fragment.iv_two_homework_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_homework_bg, ImageView::class.java)

private val ViewContainer.iv_two_homework_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_homework_bg, ImageView::class.java))

public val Activity.iv_two_homework_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_homework_txt, ImageView::class.java)

public val Fragment.iv_two_homework_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_homework_txt, ImageView::class.java)

private val ViewContainer.iv_two_homework_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_homework_txt, ImageView::class.java))

/**
 * The second getter typed as DuiaRoundImageView, like iv_three_reclass_bg. Its declared type and
 * class token are kept in step with each other in all three getters for the id.
 */
public val Activity.iv_two_switch_reclass_bg: DuiaRoundImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_reclass_bg, DuiaRoundImageView::class.java)

public val Fragment.iv_two_switch_reclass_bg: DuiaRoundImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_reclass_bg, DuiaRoundImageView::class.java)

private val ViewContainer.iv_two_switch_reclass_bg: DuiaRoundImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_reclass_bg, DuiaRoundImageView::class.java))

/**
 * Plain ImageView, unlike iv_two_switch_reclass_bg just above, so the two getters return different
 * static types even though their names share a prefix.
 */
public val Activity.iv_two_switch_reclass_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_reclass_txt, ImageView::class.java)

public val Fragment.iv_two_switch_reclass_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_reclass_txt, ImageView::class.java)

private val ViewContainer.iv_two_switch_reclass_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_reclass_txt, ImageView::class.java))

/**
 * Trace of fragment.iv_two_switch_tq.visibility = View.GONE: the Fragment is cast to
 * ViewContainer, the ImageView is looked up by R.id.iv_two_switch_tq, and its visibility is set on
 * the returned instance.
 */
public val Activity.iv_two_switch_tq: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_tq, ImageView::class.java)

public val Fragment.iv_two_switch_tq: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_tq, ImageView::class.java)

private val ViewContainer.iv_two_switch_tq: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_two_switch_tq, ImageView::class.java))

/**
 * The iv_zx ids follow the same pattern. As with every id in this file, the name is used as it
 * stands in both the property and the R reference.
 */
public val Activity.iv_zx_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_zx_bg, ImageView::class.java)

public val Fragment.iv_zx_bg: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_zx_bg, ImageView::class.java)

private val ViewContainer.iv_zx_bg: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_zx_bg, ImageView::class.java))

/**
 * Reading iv_zx_txt and tv_zx_txt gives two different views with two types, ImageView and
 * TextView, from two separate ids.
 */
public val Activity.iv_zx_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_zx_txt, ImageView::class.java)

public val Fragment.iv_zx_txt: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_zx_txt, ImageView::class.java)

private val ViewContainer.iv_zx_txt: ImageView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.iv_zx_txt, ImageView::class.java))

/**
 * The TextView getters start here. Trace of activity.tv_homework_txt.text = "x": the activity is
 * cast to ViewContainer, the lookup uses R.id.tv_homework_txt and TextView::class.java, and the
 * text is set on the returned TextView.
 */
public val Activity.tv_homework_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_homework_txt, TextView::class.java)

public val Fragment.tv_homework_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_homework_txt, TextView::class.java)

private val ViewContainer.tv_homework_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_homework_txt, TextView::class.java))

/**
 * Returns TextView, so text-setting calls are available directly. Like every getter here, it gives
 * a freshly looked-up reference on each read rather than a stored field.
 */
public val Activity.tv_main_course: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_main_course, TextView::class.java)

public val Fragment.tv_main_course: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_main_course, TextView::class.java)

private val ViewContainer.tv_main_course: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_main_course, TextView::class.java))

/**
 * Same Activity pattern as the other TextView getters. The cast to ViewContainer comes first, so a
 * receiver without that interface fails before any id is used.
 */
public val Activity.tv_other_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_other_txt, TextView::class.java)

public val Fragment.tv_other_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_other_txt, TextView::class.java)

private val ViewContainer.tv_other_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_other_txt, TextView::class.java))

public val Activity.tv_three_homework_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_homework_txt, TextView::class.java)

public val Fragment.tv_three_homework_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_homework_txt, TextView::class.java)

private val ViewContainer.tv_three_homework_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_homework_txt, TextView::class.java))

/**
 * Typed TextView, so a count shown here must be turned into text by the caller. For example, 3 is
 * passed as "3" through toString(), because TextView.setText with an Int argument treats it as a
 * string resource id.
 */
public val Activity.tv_three_rebuild_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_rebuild_num, TextView::class.java)

/**
 * The Fragment form gives the same TextView, so the number-to-text rule above applies equally when
 * this view is read through a Fragment.
 */
public val Fragment.tv_three_rebuild_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_rebuild_num, TextView::class.java)

private val ViewContainer.tv_three_rebuild_num: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_rebuild_num, TextView::class.java))

public val Activity.tv_three_reclass_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_reclass_txt, TextView::class.java)

public val Fragment.tv_three_reclass_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_reclass_txt, TextView::class.java)

private val ViewContainer.tv_three_reclass_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_reclass_txt, TextView::class.java))

/**
 * Also a TextView holding a number by its name, so the same rule holds: setText(5) looks up
 * resource id 5, while setText("5") shows the digit.
 */
public val Activity.tv_three_switch_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_switch_num, TextView::class.java)

public val Fragment.tv_three_switch_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_switch_num, TextView::class.java)

private val ViewContainer.tv_three_switch_num: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_switch_num, TextView::class.java))

/**
 * Returns TextView. Its iv_three_switchclass_txt counterpart above is an ImageView from a separate
 * id, so the two are not interchangeable.
 */
public val Activity.tv_three_switchclass_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_switchclass_txt, TextView::class.java)

public val Fragment.tv_three_switchclass_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_switchclass_txt, TextView::class.java)

private val ViewContainer.tv_three_switchclass_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_three_switchclass_txt, TextView::class.java))

/**
 * The tv_two getters follow the tv_three ones with the identical pattern. Each still has its own
 * id and its own three receivers.
 */
public val Activity.tv_two_homework_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_homework_txt, TextView::class.java)

public val Fragment.tv_two_homework_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_homework_txt, TextView::class.java)

private val ViewContainer.tv_two_homework_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_homework_txt, TextView::class.java))

/**
 * Another numeric TextView: a value such as 12 is shown only after conversion to "12". Passing the
 * raw Int goes to the resource-id overload of setText.
 */
public val Activity.tv_two_switch_reclass_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_switch_reclass_num, TextView::class.java)

public val Fragment.tv_two_switch_reclass_num: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_switch_reclass_num, TextView::class.java)

private val ViewContainer.tv_two_switch_reclass_num: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_switch_reclass_num, TextView::class.java))

/**
 * Trace of fragment.tv_two_switch_reclass_txt.text = "a": cast to ViewContainer, lookup by
 * R.id.tv_two_switch_reclass_txt with TextView::class.java, then setText on the result.
 */
public val Activity.tv_two_switch_reclass_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_switch_reclass_txt, TextView::class.java)

public val Fragment.tv_two_switch_reclass_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_switch_reclass_txt, TextView::class.java)

private val ViewContainer.tv_two_switch_reclass_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_two_switch_reclass_txt, TextView::class.java))

/**
 * The last TextView getter pair. The tv_zx_txt id is separate from iv_zx_txt and v_zx_bg, so each
 * is fetched on its own.
 */
public val Activity.tv_zx_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_zx_txt, TextView::class.java)

public val Fragment.tv_zx_txt: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_zx_txt, TextView::class.java)

private val ViewContainer.tv_zx_txt: TextView
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.tv_zx_txt, TextView::class.java))

/**
 * The v_ getters return ConstraintLayout here, the same type as the c_ getters at the top. Callers
 * therefore get ViewGroup members such as getChildAt and childCount without casting.
 */
public val Activity.v_homework_bg: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_bg, ConstraintLayout::class.java)

public val Fragment.v_homework_bg: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_bg, ConstraintLayout::class.java)

private val ViewContainer.v_homework_bg: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_bg, ConstraintLayout::class.java))

/**
 * Returns ConstraintLayout for v_homework_three_bg. The class token and declared type match, as
 * they do in every getter here.
 */
public val Activity.v_homework_three_bg: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_three_bg, ConstraintLayout::class.java)

public val Fragment.v_homework_three_bg: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_three_bg, ConstraintLayout::class.java)

private val ViewContainer.v_homework_three_bg: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_three_bg, ConstraintLayout::class.java))

/**
 * Declared as ConstraintLayout like the two v_homework getters above. The three ids are still
 * looked up independently of one another.
 */
public val Activity.v_homework_two_bg: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_two_bg, ConstraintLayout::class.java)

public val Fragment.v_homework_two_bg: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_two_bg, ConstraintLayout::class.java)

private val ViewContainer.v_homework_two_bg: ConstraintLayout
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.v_homework_two_bg, ConstraintLayout::class.java))

/**
 * From here the getters are typed as plain View, the most general type in this file. Callers get
 * only View members such as visibility and setOnClickListener unless they cast.
 */
public val Activity.v_main_course_bg: View
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_main_course_bg, View::class.java)

public val Fragment.v_main_course_bg: View
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_main_course_bg, View::class.java)

private val ViewContainer.v_main_course_bg: View
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.v_main_course_bg, View::class.java))

/**
 * Returns View with View::class.java as the class token. Narrowing it to a subclass means changing
 * both the token and the declared type in all three getters for v_other_bg.
 */
public val Activity.v_other_bg: View
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_other_bg, View::class.java)

public val Fragment.v_other_bg: View
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_other_bg, View::class.java)

private val ViewContainer.v_other_bg: View
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.v_other_bg, View::class.java))

/**
 * Like every public getter in this file, this one needs a receiver that implements ViewContainer. An
 * Activity or Fragment that does not implement it throws ClassCastException on first access.
 */
public val Activity.v_zx_bg: View
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_zx_bg, View::class.java)

/**
 * To expose one more id from the same layout, three getters in this same pattern are added:
 * Activity and Fragment forms that cast, and a private ViewContainer form that does not.
 */
public val Fragment.v_zx_bg: View
  get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.ai_class.R.id.v_zx_bg, View::class.java)

private val ViewContainer.v_zx_bg: View
  get() = (findViewByIdCached(this, com.evdanix.ai_class.R.id.v_zx_bg, View::class.java))
