/*
 * Gives any View a tv_search_tag TextView property, resolved by id through ViewExtensions on each
 * read.
 */
package kotlinx.android.synthetic.main.ai_view_search_classes_tag.view

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val android.view.View.tv_search_tag: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_search_tag, android.widget.TextView::class.java)
