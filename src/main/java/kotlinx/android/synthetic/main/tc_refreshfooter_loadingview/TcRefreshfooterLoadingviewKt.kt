package kotlinx.android.synthetic.main.tc_refreshfooter_loadingview

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast throws ClassCastException when this Activity does not implement ViewContainer, so only
 * hosts that do may use this accessor.
 */
val Activity.loadingview: ImageView
  get() {
    val owner = this as ViewContainer
    // The owner is passed both as receiver and as argument, so the lookup and its cache are scoped
    // to this same host.
    return owner.findViewByIdCached(owner, R.id.loadingview, ImageView::class.java)
  }

/**
 * The Fragment variant needs the same ViewContainer cast as the Activity one, so a Fragment without it fails
 * on first access.
 */
val Fragment.loadingview: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.loadingview, ImageView::class.java)
  }

/**
 * Private receiver form, reachable only inside this file.
 */
private val ViewContainer.loadingview: ImageView
  get() = findViewByIdCached(this, R.id.loadingview, ImageView::class.java)
