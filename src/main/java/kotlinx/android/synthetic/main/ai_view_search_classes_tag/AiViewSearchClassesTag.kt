package kotlinx.android.synthetic.main.ai_view_search_classes_tag

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException when the Activity does not also implement ViewContainer.
 */
val android.app.Activity.tv_search_tag: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
/**
 * Same cast rule for Fragments. The property type is a non-null TextView.
 */
val androidx.fragment.app.Fragment.tv_search_tag: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
/**
 * Private variant for a receiver that is already ViewContainer, so no cast is needed.
 */
private val ViewContainer.tv_search_tag: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
