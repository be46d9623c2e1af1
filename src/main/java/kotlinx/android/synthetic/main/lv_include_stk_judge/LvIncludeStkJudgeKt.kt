/*
 * Exposes the seven views of the stk judge layout as extension properties, with three accessors
 * per id. The public accessors on Activity and Fragment cast the receiver and then look up. The
 * private ViewContainer accessor looks up with no cast. Inside run, this refers to the cast
 * ViewContainer, so both arguments to findViewByIdCached are that receiver. The properties keep no
 * state; each access repeats the cast and the call.
 */
package kotlinx.android.synthetic.main.lv_include_stk_judge

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * Every accessor here casts its Activity or Fragment receiver to ViewContainer before calling
 * findViewByIdCached; a receiver that does not implement ViewContainer fails with ClassCastException rather
 * than returning null.
 */
inline val Activity.iv_stk_judge_one: ImageView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.iv_stk_judge_one, ImageView::class.java) }

/**
 * Casts the Fragment instance itself, not its host Activity.
 */
inline val androidx.fragment.app.Fragment.iv_stk_judge_one: ImageView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.iv_stk_judge_one, ImageView::class.java) }

/**
 * Private to this file, it needs no cast because the receiver is already typed ViewContainer.
 */
private inline val ViewContainer.iv_stk_judge_one: ImageView
        get() = findViewByIdCached(this, R.id.iv_stk_judge_one, ImageView::class.java)

/**
 * Same pattern as the one accessors, using the second id of the pair.
 */
inline val Activity.iv_stk_judge_two: ImageView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.iv_stk_judge_two, ImageView::class.java) }

inline val androidx.fragment.app.Fragment.iv_stk_judge_two: ImageView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.iv_stk_judge_two, ImageView::class.java) }

private inline val ViewContainer.iv_stk_judge_two: ImageView
        get() = findViewByIdCached(this, R.id.iv_stk_judge_two, ImageView::class.java)

/**
 * r_judge is the only id here without a one or two suffix, and it follows the same
 * cast-then-lookup order.
 */
inline val Activity.r_judge: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_judge, RelativeLayout::class.java) }

inline val androidx.fragment.app.Fragment.r_judge: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_judge, RelativeLayout::class.java) }

private inline val ViewContainer.r_judge: RelativeLayout
        get() = findViewByIdCached(this, R.id.r_judge, RelativeLayout::class.java)

/**
 * Because these properties are inline, the cast and lookup are copied into each call site.
 * Changing an id or type here reaches callers only after they are recompiled.
 */
inline val Activity.r_stk_judge_one: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_stk_judge_one, RelativeLayout::class.java) }

inline val androidx.fragment.app.Fragment.r_stk_judge_one: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_stk_judge_one, RelativeLayout::class.java) }

private inline val ViewContainer.r_stk_judge_one: RelativeLayout
        get() = findViewByIdCached(this, R.id.r_stk_judge_one, RelativeLayout::class.java)

/**
 * The ViewContainer cast is checked at runtime, so the compiler accepts any Activity here.
 */
inline val Activity.r_stk_judge_two: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_stk_judge_two, RelativeLayout::class.java) }

inline val androidx.fragment.app.Fragment.r_stk_judge_two: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_stk_judge_two, RelativeLayout::class.java) }

private inline val ViewContainer.r_stk_judge_two: RelativeLayout
        get() = findViewByIdCached(this, R.id.r_stk_judge_two, RelativeLayout::class.java)

/**
 * The property and the id share the skt spelling, so renaming one without the other breaks
 * compilation against R.id.
 */
inline val Activity.tv_skt_judgetj_one: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_skt_judgetj_one, TextView::class.java) }

inline val androidx.fragment.app.Fragment.tv_skt_judgetj_one: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_skt_judgetj_one, TextView::class.java) }

private inline val ViewContainer.tv_skt_judgetj_one: TextView
        get() = findViewByIdCached(this, R.id.tv_skt_judgetj_one, TextView::class.java)

/**
 * Typed as TextView for both receivers, matching the class argument passed to the lookup.
 */
inline val Activity.tv_skt_judgetj_two: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_skt_judgetj_two, TextView::class.java) }

inline val androidx.fragment.app.Fragment.tv_skt_judgetj_two: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_skt_judgetj_two, TextView::class.java) }

/**
 * Each private variant shares its id and class argument with its two public counterparts, so all
 * three must change together.
 */
private inline val ViewContainer.tv_skt_judgetj_two: TextView
        get() = findViewByIdCached(this, R.id.tv_skt_judgetj_two, TextView::class.java)
