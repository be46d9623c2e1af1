package kotlinx.android.synthetic.main.tc_progress_view_loading

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException when this Activity is not also a ViewContainer. The lookup then runs
 * on that same object, keyed by the R.id.
 */
val Activity.iv_loading_rotor: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_loading_rotor, ImageView::class.java) }

/**
 * The cast makes the Fragment itself a ViewContainer, which throws for a plain Fragment. No other view or
 * host is consulted.
 */
val Fragment.iv_loading_rotor: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_loading_rotor, ImageView::class.java) }

/**
 * Same lookup for receivers already typed as ViewContainer, so no cast is needed. Being private, it is
 * visible only within this file.
 */
private val ViewContainer.iv_loading_rotor: ImageView get() = findViewByIdCached(this, R.id.iv_loading_rotor, ImageView::class.java)

val Activity.iv_loading_stator: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_loading_stator, ImageView::class.java) }

val Fragment.iv_loading_stator: ImageView get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_loading_stator, ImageView::class.java) }

private val ViewContainer.iv_loading_stator: ImageView get() = findViewByIdCached(this, R.id.iv_loading_stator, ImageView::class.java)
