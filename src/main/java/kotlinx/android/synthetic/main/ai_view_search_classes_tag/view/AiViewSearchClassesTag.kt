package kotlinx.android.synthetic.main.ai_view_search_classes_tag.view

import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Scoped to the given View, not to an Activity or Fragment.
 */
val android.view.View.tv_search_tag: android.widget.TextView get() = c_2.a(this, R.id.tv_search_tag, android.widget.TextView::class.java)
