package kotlinx.android.synthetic.main.ai_activity_banji_newsdetail.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/** AndroidSynthetics Auto Binding */
val View.title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * These are receiver-based counterparts of the Activity and Fragment properties for the same
 * layout; they go through ViewExtensions rather than ViewContainer and need no cast.
 */
val View.tv_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
