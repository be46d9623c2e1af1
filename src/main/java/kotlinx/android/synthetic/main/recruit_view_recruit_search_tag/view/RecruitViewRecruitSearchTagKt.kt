/*
 * Lets any View reach its tv_search_tag TextView by passing itself, the matching id and the
 * TextView class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_view_recruit_search_tag.view

import android.view.View
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

val View.tv_search_tag: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_search_tag, TextView::class.java)
