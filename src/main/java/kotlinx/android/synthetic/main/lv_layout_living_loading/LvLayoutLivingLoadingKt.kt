package kotlinx.android.synthetic.main.lv_layout_living_loading

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.living.sdk.R.id as ViewIds

/**
 * The cast to a_2 throws ClassCastException when the Activity does not implement a_2, so only call
 * this from hosts that do.
 */
val Activity.iv_living_loading: ImageView?
    get() = (this as a_2).iv_living_loading

/**
 * A Fragment host has the same requirement as the Activity one: a non-a_2 Fragment fails at the
 * cast.
 */
val Fragment.iv_living_loading: ImageView?
    get() = (this as a_2).iv_living_loading

/**
 * Shared lookup for both hosts; being private and inline, it is expanded at each public getter.
 */
private inline val a_2.iv_living_loading: ImageView
    get() = findViewByIdCached(this, ViewIds.iv_living_loading, ImageView::class.java)

val Activity.iv_living_loading_back: ImageView?
    get() = (this as a_2).iv_living_loading_back

val Fragment.iv_living_loading_back: ImageView?
    get() = (this as a_2).iv_living_loading_back

private inline val a_2.iv_living_loading_back: ImageView
    get() = findViewByIdCached(this, ViewIds.iv_living_loading_back, ImageView::class.java)
