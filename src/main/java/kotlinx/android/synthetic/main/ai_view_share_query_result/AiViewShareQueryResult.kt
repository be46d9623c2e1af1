/*
 * Lets an Activity or Fragment read an ImageView and a ListView by id. The getters keep no field,
 * so every read of a property calls findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.ai_view_share_query_result

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Activity and Fragment receivers must implement ViewContainer, or the cast throws ClassCastException.
 */
val android.app.Activity.iv_top: android.widget.ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top, android.widget.ImageView::class.java)
val androidx.fragment.app.Fragment.iv_top: android.widget.ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_top, android.widget.ImageView::class.java)
private val ViewContainer.iv_top: android.widget.ImageView get() = findViewByIdCached(this, R.id.iv_top, android.widget.ImageView::class.java)
/**
 * Reading listView twice on one Activity makes two separate findViewByIdCached calls with
 * R.id.listView. Whether the second call gets back a stored view depends on the ViewContainer
 * implementation, not on this getter.
 */
val android.app.Activity.listView: android.widget.ListView get() = (this as ViewContainer).findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
val androidx.fragment.app.Fragment.listView: android.widget.ListView get() = (this as ViewContainer).findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
private val ViewContainer.listView: android.widget.ListView get() = findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
