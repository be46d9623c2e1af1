/*
 * Exposes the views of the record screen layout as extension properties on Activity and Fragment,
 * each resolving one R.id to a typed view through ViewContainer.findViewByIdCached. Every public
 * getter casts its receiver to ViewContainer and passes that same object both as the call receiver
 * and as the first argument. It also passes the id and a class token equal to the property's
 * declared type. None of the properties has a backing field, so each read repeats the cast and the
 * call, and this file stores nothing. The getters share no state and can be read in any order.
 */
package kotlinx.android.synthetic.main.lv_activity_record

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.FixedIndicatorView

import duia.living.sdk.R
import duia.living.sdk.core.view.control.record.RecordControlView
import duia.living.sdk.core.widget.LivingFunctionLayout
import duia.living.sdk.core.widget.LivingSideViewPager
import duia.living.sdk.core.widget.LivingSubContainerView
import duia.living.sdk.core.widget.LvRootStateLayout
import duia.living.sdk.core.widget.RecordMainContainerView
import duia.living.sdk.core.widget.stk.STKViewVod
import duia.living.sdk.record.dg.widget.RecordDGView

/**
 * Throws ClassCastException when the Activity does not implement ViewContainer. The cast is unchecked apart
 * from that, so every Activity using these properties must implement ViewContainer.
 */
public val Activity.control_view: RecordControlView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.control_view, RecordControlView::class.java) }

/**
 * The same cast applies to Fragment: a Fragment that does not implement ViewContainer fails here at runtime,
 * not at compile time.
 */
public val Fragment.control_view: RecordControlView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.control_view, RecordControlView::class.java) }

/**
 * The private ViewContainer receiver variant lets code that already holds ViewContainer skip the cast. It is
 * unreachable outside this file, so callers always go through the Activity or Fragment form.
 */
private val ViewContainer.control_view: RecordControlView
    get() = findViewByIdCached(this, R.id.control_view, RecordControlView::class.java)

/**
 * The lookup matches control_view's but uses the function layout id, and the class token equals
 * the declared type, so callers get a LivingFunctionLayout without a cast of their own.
 */
public val Activity.fl_record_p_function_layout: LivingFunctionLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_record_p_function_layout, LivingFunctionLayout::class.java) }

/**
 * Kotlin picks between this and the Activity form by the static receiver type, so both can carry
 * the same name without clashing.
 */
public val Fragment.fl_record_p_function_layout: LivingFunctionLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_record_p_function_layout, LivingFunctionLayout::class.java) }

/**
 * The private forms call findViewByIdCached on this directly, handing the container in as both
 * receiver and first argument, just as the public forms do after their cast.
 */
private val ViewContainer.fl_record_p_function_layout: LivingFunctionLayout
    get() = findViewByIdCached(this, R.id.fl_record_p_function_layout, LivingFunctionLayout::class.java)

/**
 * The requested class is RelativeLayout; the property type and the class token are kept identical,
 * and both would have to change together if the view's class changed.
 */
public val Activity.ll_container_goodlist: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_container_goodlist, RelativeLayout::class.java) }

public val Fragment.ll_container_goodlist: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_container_goodlist, RelativeLayout::class.java) }

private val ViewContainer.ll_container_goodlist: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_container_goodlist, RelativeLayout::class.java)

/**
 * Typed as LivingSideViewPager, so members of that class are reachable straight from the returned
 * value.
 */
public val Activity.record_bottomContain: LivingSideViewPager
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_bottomContain, LivingSideViewPager::class.java) }

public val Fragment.record_bottomContain: LivingSideViewPager
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_bottomContain, LivingSideViewPager::class.java) }

private val ViewContainer.record_bottomContain: LivingSideViewPager
    get() = findViewByIdCached(this, R.id.record_bottomContain, LivingSideViewPager::class.java)

/**
 * The same cast-then-find path applies here, with RecordDGView as both declared type and class
 * token.
 */
public val Activity.record_dg_view: RecordDGView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_dg_view, RecordDGView::class.java) }

public val Fragment.record_dg_view: RecordDGView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_dg_view, RecordDGView::class.java) }

private val ViewContainer.record_dg_view: RecordDGView
    get() = findViewByIdCached(this, R.id.record_dg_view, RecordDGView::class.java)

/**
 * Typed only as View, so callers reach just the base View API; a narrower type would need both the
 * declared type and the class token changed.
 */
public val Activity.record_different_line: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_different_line, View::class.java) }

public val Fragment.record_different_line: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_different_line, View::class.java) }

private val ViewContainer.record_different_line: View
    get() = findViewByIdCached(this, R.id.record_different_line, View::class.java)

/**
 * Also requested as plain View, the widest class used in this file.
 */
public val Activity.record_il_layout: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_il_layout, View::class.java) }

public val Fragment.record_il_layout: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_il_layout, View::class.java) }

private val ViewContainer.record_il_layout: View
    get() = findViewByIdCached(this, R.id.record_il_layout, View::class.java)

/**
 * FixedIndicatorView is the only type here from the indicator library; its lookup follows the same
 * cast-then-find path as the rest.
 */
public val Activity.record_indicator: FixedIndicatorView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_indicator, FixedIndicatorView::class.java) }

public val Fragment.record_indicator: FixedIndicatorView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_indicator, FixedIndicatorView::class.java) }

private val ViewContainer.record_indicator: FixedIndicatorView
    get() = findViewByIdCached(this, R.id.record_indicator, FixedIndicatorView::class.java)

/**
 * record_panel_view is a separate id from panel_view in the living layout's View-receiver
 * properties, so the two are looked up independently.
 */
public val Activity.record_panel_view: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_panel_view, View::class.java) }

public val Fragment.record_panel_view: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_panel_view, View::class.java) }

private val ViewContainer.record_panel_view: View
    get() = findViewByIdCached(this, R.id.record_panel_view, View::class.java)

/**
 * No getter in this file depends on another having been read first, so this root layout can be
 * read before or after its children.
 */
public val Activity.record_root_rl: LvRootStateLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_root_rl, LvRootStateLayout::class.java) }

public val Fragment.record_root_rl: LvRootStateLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_root_rl, LvRootStateLayout::class.java) }

private val ViewContainer.record_root_rl: LvRootStateLayout
    get() = findViewByIdCached(this, R.id.record_root_rl, LvRootStateLayout::class.java)

public val Activity.record_score_rl: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_score_rl, RelativeLayout::class.java) }

public val Fragment.record_score_rl: RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_score_rl, RelativeLayout::class.java) }

private val ViewContainer.record_score_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.record_score_rl, RelativeLayout::class.java)

/**
 * record_secondaryContain and record_topContain resolve to two different container classes,
 * LivingSubContainerView and RecordMainContainerView, despite their parallel names.
 */
public val Activity.record_secondaryContain: LivingSubContainerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_secondaryContain, LivingSubContainerView::class.java) }

public val Fragment.record_secondaryContain: LivingSubContainerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_secondaryContain, LivingSubContainerView::class.java) }

private val ViewContainer.record_secondaryContain: LivingSubContainerView
    get() = findViewByIdCached(this, R.id.record_secondaryContain, LivingSubContainerView::class.java)

public val Activity.record_topContain: RecordMainContainerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_topContain, RecordMainContainerView::class.java) }

public val Fragment.record_topContain: RecordMainContainerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.record_topContain, RecordMainContainerView::class.java) }

private val ViewContainer.record_topContain: RecordMainContainerView
    get() = findViewByIdCached(this, R.id.record_topContain, RecordMainContainerView::class.java)

/**
 * v_guidview is requested as plain View, like record_panel_view and record_different_line.
 */
public val Activity.v_guidview: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_guidview, View::class.java) }

public val Fragment.v_guidview: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_guidview, View::class.java) }

private val ViewContainer.v_guidview: View
    get() = findViewByIdCached(this, R.id.v_guidview, View::class.java)

/**
 * All properties in this file follow the same three-part pattern per id: an Activity form, a
 * Fragment form, and a private ViewContainer form. A new id needs all three to stay consistent.
 */
public val Activity.vod_stk_rl: STKViewVod
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.vod_stk_rl, STKViewVod::class.java) }

/**
 * The cast is applied to the Fragment instance, not to its host Activity, so the Fragment class
 * itself must implement ViewContainer.
 */
public val Fragment.vod_stk_rl: STKViewVod
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.vod_stk_rl, STKViewVod::class.java) }

/**
 * Private form for vod_stk_rl: it takes the container as receiver and first argument with
 * STKViewVod as the class token, completing the three forms for this id.
 */
private val ViewContainer.vod_stk_rl: STKViewVod
    get() = findViewByIdCached(this, R.id.vod_stk_rl, STKViewVod::class.java)
