package kotlinx.android.synthetic.main.ai_view_search_classes_tag

import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * The cast throws ClassCastException when the Activity does not also implement a_2.
 */
val android.app.Activity.tv_search_tag: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
/**
 * Same cast rule for Fragments. The property type is a non-null TextView.
 */
val androidx.fragment.app.Fragment.tv_search_tag: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
/**
 * Private variant for a receiver that is already a_2, so no cast is needed.
 */
private val a_2.tv_search_tag: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
