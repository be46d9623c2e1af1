package kotlinx.android.synthetic.main.ai_activity_appointment.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Each access calls ViewExtensions.findViewByIdCached with this view as root, so the view holding R.id.title_view must be this
 * view or one inside it.
 */
inline val View.title_view: com.evdanix.tool_core.view.TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

inline val View.tv_bottom: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

inline val View.tv_middle: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_middle, TextView::class.java)
