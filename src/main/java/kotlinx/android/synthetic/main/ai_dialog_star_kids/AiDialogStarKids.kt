package kotlinx.android.synthetic.main.ai_dialog_star_kids

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * The receiver must implement ViewContainer, or this cast throws ClassCastException. Any Activity without
 * ViewContainer fails on first access, not at compile time.
 */
public val Activity.cl_root: ConstraintLayout
  get() = (this as ViewContainer).cl_root

/**
 * Same cast rule as the Activity form. The Fragment itself must implement ViewContainer, not just its host
 * Activity.
 */
public val Fragment.cl_root: ConstraintLayout
  get() = (this as ViewContainer).cl_root

/**
 * Private and inline, so each public accessor expands to one findViewByIdCached call. The lookup
 * goes by R.id.cl_root, so only the id in the inflated layout matters, not this file.
 */
private inline val ViewContainer.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

public val Activity.iv_close: ImageView
  get() = (this as ViewContainer).iv_close

public val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).iv_close

private inline val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.ll_anim_root: RelativeLayout
  get() = (this as ViewContainer).ll_anim_root

public val Fragment.ll_anim_root: RelativeLayout
  get() = (this as ViewContainer).ll_anim_root

private inline val ViewContainer.ll_anim_root: RelativeLayout
  get() = findViewByIdCached(this, R.id.ll_anim_root, RelativeLayout::class.java)

public val Activity.sdv_bg: SimpleDraweeView
  get() = (this as ViewContainer).sdv_bg

public val Fragment.sdv_bg: SimpleDraweeView
  get() = (this as ViewContainer).sdv_bg

private inline val ViewContainer.sdv_bg: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.sdv_bg, SimpleDraweeView::class.java)

public val Activity.v_click: View
  get() = (this as ViewContainer).v_click

public val Fragment.v_click: View
  get() = (this as ViewContainer).v_click

/**
 * The type passed here must match the declared property type, which is plain View for v_click.
 */
private inline val ViewContainer.v_click: View
  get() = findViewByIdCached(this, R.id.v_click, View::class.java)
