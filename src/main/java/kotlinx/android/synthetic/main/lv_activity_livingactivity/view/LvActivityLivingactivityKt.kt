/*
 * Exposes three views of the living activity layout as read-only extension properties on any View,
 * each found by its R.id through ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.lv_activity_livingactivity.view

import android.view.View
import android.widget.RelativeLayout

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingFunctionLayout

/**
 * The receiver View itself is the first argument, so no ViewContainer cast is involved.
 */
public val View.fl_living_p_function_layout: LivingFunctionLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_living_p_function_layout, LivingFunctionLayout::class.java)

public val View.living_activity_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.living_activity_layout, RelativeLayout::class.java)

public val View.panel_view: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.panel_view, View::class.java)
