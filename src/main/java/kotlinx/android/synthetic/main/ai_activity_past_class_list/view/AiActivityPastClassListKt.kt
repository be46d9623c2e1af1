@file:JvmName("AiActivityPastClassListKt")

package kotlinx.android.synthetic.main.ai_activity_past_class_list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * This View-based form needs no ViewContainer receiver. It works from any View whose hierarchy holds
 * R.id.rlv_course_home, such as an inflated layout root.
 */
public val View.rlv_course_home: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_course_home, RecyclerView::class.java)

public val View.state_past_class: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.state_past_class, ProgressFrameLayout::class.java)

public val View.title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)
