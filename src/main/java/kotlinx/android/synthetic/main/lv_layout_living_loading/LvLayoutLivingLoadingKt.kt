package kotlinx.android.synthetic.main.lv_layout_living_loading

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer, so only call
 * this from hosts that do.
 */
val Activity.iv_living_loading: ImageView?
    get() = (this as ViewContainer).iv_living_loading

/**
 * A Fragment host has the same requirement as the Activity one: a non-ViewContainer Fragment fails at the
 * cast.
 */
val Fragment.iv_living_loading: ImageView?
    get() = (this as ViewContainer).iv_living_loading

/**
 * Shared lookup for both hosts; being private and inline, it is expanded at each public getter.
 */
private inline val ViewContainer.iv_living_loading: ImageView
    get() = findViewByIdCached(this, R.id.iv_living_loading, ImageView::class.java)

val Activity.iv_living_loading_back: ImageView?
    get() = (this as ViewContainer).iv_living_loading_back

val Fragment.iv_living_loading_back: ImageView?
    get() = (this as ViewContainer).iv_living_loading_back

private inline val ViewContainer.iv_living_loading_back: ImageView
    get() = findViewByIdCached(this, R.id.iv_living_loading_back, ImageView::class.java)
