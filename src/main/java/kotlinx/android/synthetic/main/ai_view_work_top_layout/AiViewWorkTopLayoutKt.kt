/*
 * Exposes views of the work top layout as extension properties on Activity and Fragment. Each
 * property resolves its id from the module's R through ViewContainer.findViewByIdCached, passing
 * the widget class it expects. Each id comes in three forms: an Activity getter, a Fragment getter
 * and a private function on ViewContainer that needs no cast. The receiver is passed both as the
 * container and as the lookup target, so one object supplies the lookup and the views.
 */
package kotlinx.android.synthetic.main.ai_view_work_top_layout

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Every accessor below casts its receiver to ViewContainer before the cached lookup; a host lacking ViewContainer
 * fails with ClassCastException, not null.
 */
public val Activity.ll_work_top_layout: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_work_top_layout, android.widget.LinearLayout::class.java)

/**
 * The Fragment receiver itself, not its host Activity, must implement ViewContainer.
 */
public val Fragment.ll_work_top_layout: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_work_top_layout, android.widget.LinearLayout::class.java)

/**
 * Private and not called in this file; the receiver is already a ViewContainer, so no cast can
 * fail here.
 */
private fun ViewContainer.getLl_work_top_layout(): LinearLayout {
  return (this).findViewByIdCached(this, R.id.ll_work_top_layout, android.widget.LinearLayout::class.java)
}

public val Activity.rl_top_content: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top_content, android.widget.RelativeLayout::class.java)

/**
 * The class argument makes RelativeLayout the returned type for rl_top_content.
 */
public val Fragment.rl_top_content: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top_content, android.widget.RelativeLayout::class.java)

private fun ViewContainer.getRl_top_content(): RelativeLayout {
  return (this).findViewByIdCached(this, R.id.rl_top_content, android.widget.RelativeLayout::class.java)
}

public val Activity.rl_wdct: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_wdct, android.widget.RelativeLayout::class.java)

public val Fragment.rl_wdct: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_wdct, android.widget.RelativeLayout::class.java)

private fun ViewContainer.getRl_wdct(): RelativeLayout {
  return (this).findViewByIdCached(this, R.id.rl_wdct, android.widget.RelativeLayout::class.java)
}

public val Activity.rl_wdsc: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_wdsc, android.widget.RelativeLayout::class.java)

public val Fragment.rl_wdsc: RelativeLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_wdsc, android.widget.RelativeLayout::class.java)

private fun ViewContainer.getRl_wdsc(): RelativeLayout {
  return (this).findViewByIdCached(this, R.id.rl_wdsc, android.widget.RelativeLayout::class.java)
}

/**
 * view_share_lock and view_woek_bottom are typed as plain View, so callers need their own cast to
 * reach any widget-specific API.
 */
public val Activity.view_share_lock: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_share_lock, android.view.View::class.java)

public val Fragment.view_share_lock: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_share_lock, android.view.View::class.java)

private fun ViewContainer.getView_share_lock(): View {
  return (this).findViewByIdCached(this, R.id.view_share_lock, android.view.View::class.java)
}

/**
 * The property name must match the id as spelled in R, so renaming it needs a matching change to
 * the layout id, or the build breaks.
 */
public val Activity.view_woek_bottom: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_woek_bottom, android.view.View::class.java)

public val Fragment.view_woek_bottom: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_woek_bottom, android.view.View::class.java)

private fun ViewContainer.getView_woek_bottom(): View {
  return (this).findViewByIdCached(this, R.id.view_woek_bottom, android.view.View::class.java)
}
