package kotlinx.android.synthetic.main.lv_activity_livingactivity

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingFunctionLayout

/**
 * The type is the project's own LivingFunctionLayout, so R.id.fl_living_p_function_layout must be
 * declared with that class in the layout.
 */
public val Activity.fl_living_p_function_layout: duia.living.sdk.core.widget.LivingFunctionLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.fl_living_p_function_layout, duia.living.sdk.core.widget.LivingFunctionLayout::class.java) }

/**
 * An inline getter with a cast: the body is copied into callers, and it fails at runtime on a
 * Fragment that does not implement ViewContainer.
 */
public val Fragment.fl_living_p_function_layout: LivingFunctionLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.fl_living_p_function_layout, LivingFunctionLayout::class.java) }

private val ViewContainer.fl_living_p_function_layout: LivingFunctionLayout
    inline get() { return this.findViewByIdCached(this, R.id.fl_living_p_function_layout, LivingFunctionLayout::class.java) }

public val Activity.living_activity_layout: android.widget.RelativeLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.living_activity_layout, android.widget.RelativeLayout::class.java) }

public val Fragment.living_activity_layout: RelativeLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.living_activity_layout, RelativeLayout::class.java) }

private val ViewContainer.living_activity_layout: RelativeLayout
    inline get() { return this.findViewByIdCached(this, R.id.living_activity_layout, RelativeLayout::class.java) }

/**
 * This is typed as plain View. Callers must cast it themselves to use any subclass API, and any
 * view type with this id satisfies the getter.
 */
public val Activity.panel_view: android.view.View
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.panel_view, android.view.View::class.java) }

public val Fragment.panel_view: View
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.panel_view, View::class.java) }

/**
 * This is the private ViewContainer form. It needs no cast, and it must keep the same id and type as the
 * public getters above.
 */
private val ViewContainer.panel_view: View
    inline get() { return this.findViewByIdCached(this, R.id.panel_view, View::class.java) }
