/*
 * Gives Activity and Fragment code typed access to the four child views of the
 * ai_dialog_other_app_tip layout. Each id has three getters. The public Activity and Fragment
 * forms cast the receiver to ViewContainer and call its findViewByIdCached with the same instance,
 * the id and the expected class. The private ViewContainer form makes the same call without a
 * cast. The host must implement ViewContainer, or the cast throws ClassCastException on first
 * read.
 */
package kotlinx.android.synthetic.main.ai_dialog_other_app_tip

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.cl_root: ConstraintLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)
    }

/**
 * The Fragment object itself is cast, not the view it inflated, so the Fragment subclass must be
 * the ViewContainer.
 */
public val Fragment.cl_root: ConstraintLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)
    }

/**
 * This getter is private, so outside this file a ViewContainer receiver only reaches cl_root
 * through the Activity or Fragment form.
 */
private val ViewContainer.cl_root: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)
    }

public val Activity.iv_bg: ImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
    }

public val Fragment.iv_bg: ImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
    }

private val ViewContainer.iv_bg: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
    }

public val Activity.iv_close: ImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
    }

public val Fragment.iv_close: ImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
    }

private val ViewContainer.iv_close: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
    }

/**
 * The v_click getters return plain View, so the call works whatever widget class the layout uses
 * for this id.
 */
public val Activity.v_click: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_click, View::class.java)
    }

public val Fragment.v_click: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_click, View::class.java)
    }

private val ViewContainer.v_click: View
    get() {
        return findViewByIdCached(this, R.id.v_click, View::class.java)
    }
