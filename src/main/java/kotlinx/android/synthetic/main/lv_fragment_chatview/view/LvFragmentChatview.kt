/*
 * Exposes child views of any View as extension properties, one per layout id, and resolves each
 * view on every read. Each getter passes its receiver, the R id and the expected class to
 * ViewExtensions.findViewByIdCached. This file keeps no state of its own. The declared property
 * type fixes what callers see.
 */
package kotlinx.android.synthetic.main.lv_fragment_chatview.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evdanix.novicetips.PromptView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingSideViewPager

/**
 * The receiver is the view passed to the helper. Calling this on a view other than the inflated
 * chat layout hands that other view to the lookup.
 */
public val View.charfragment_viewpager: LivingSideViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.charfragment_viewpager, LivingSideViewPager::class.java)

/**
 * Typed as plain View, so callers get only View members here. Reading it as a narrower type needs
 * a cast.
 */
public val View.il_layout: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.il_layout, View::class.java)

public val View.iv_kou1_face: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_kou1_face, ImageView::class.java)

public val View.iv_kou2_face: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_kou2_face, ImageView::class.java)

public val View.lin_kou: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.lin_kou, LinearLayout::class.java)

public val View.pv_guide_consult: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_guide_consult, PromptView::class.java)

public val View.pv_guide_data: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_guide_data, PromptView::class.java)

public val View.pv_guide_shareJF: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_guide_shareJF, PromptView::class.java)

public val View.pv_guide_tolight: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_guide_tolight, PromptView::class.java)

public val View.pv_guide_tonight: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_guide_tonight, PromptView::class.java)

public val View.rl_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_layout, RelativeLayout::class.java)

/**
 * Like il_layout, this is declared as plain View.
 */
public val View.v_halfShadow: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_halfShadow, View::class.java)
