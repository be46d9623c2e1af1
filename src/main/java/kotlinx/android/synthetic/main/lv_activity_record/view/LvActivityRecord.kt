/*
 * Gives any View typed access to children of the record screen layout, with one extension property
 * per id in R.id. Each getter passes the receiver, the id and the expected class to
 * ViewExtensions.findViewByIdCached and returns that result as the declared type. No state lives
 * here. A property with only a get() has no backing field, so every read repeats the call. The
 * receiver is the view the lookup starts from.
 */
package kotlinx.android.synthetic.main.lv_activity_record.view

import android.view.View
import android.widget.RelativeLayout
import com.cytavel.kace.ViewExtensions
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
 * The class argument matches the declared type, so the result comes back as RecordControlView
 * without a cast at the call site.
 */
public val View.control_view: RecordControlView
    get() = ViewExtensions.findViewByIdCached(this, R.id.control_view, RecordControlView::class.java)

public val View.fl_record_p_function_layout: LivingFunctionLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_record_p_function_layout, LivingFunctionLayout::class.java)

public val View.ll_container_goodlist: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_container_goodlist, RelativeLayout::class.java)

public val View.record_bottomContain: LivingSideViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_bottomContain, LivingSideViewPager::class.java)

public val View.record_dg_view: RecordDGView
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_dg_view, RecordDGView::class.java)

/**
 * Passing View::class.java exposes only the plain View API for this id. The same holds for
 * record_il_layout, record_panel_view and v_guidview.
 */
public val View.record_different_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_different_line, View::class.java)

public val View.record_il_layout: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_il_layout, View::class.java)

public val View.record_indicator: FixedIndicatorView
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_indicator, FixedIndicatorView::class.java)

public val View.record_panel_view: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_panel_view, View::class.java)

/**
 * Like every getter in this file, this one calls the lookup again on each read. Code that uses the
 * view many times can keep it in a local.
 */
public val View.record_root_rl: LvRootStateLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_root_rl, LvRootStateLayout::class.java)

public val View.record_score_rl: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_score_rl, RelativeLayout::class.java)

public val View.record_secondaryContain: LivingSubContainerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_secondaryContain, LivingSubContainerView::class.java)

public val View.record_topContain: RecordMainContainerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_topContain, RecordMainContainerView::class.java)

public val View.v_guidview: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_guidview, View::class.java)

/**
 * Declarations run in lexical order of id, so a new accessor goes where its id sorts.
 */
public val View.vod_stk_rl: STKViewVod
    get() = ViewExtensions.findViewByIdCached(this, R.id.vod_stk_rl, STKViewVod::class.java)
