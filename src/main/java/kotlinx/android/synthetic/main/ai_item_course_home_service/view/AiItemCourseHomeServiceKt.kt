@file:JvmName("AiItemCourseHomeServiceKt")

package kotlinx.android.synthetic.main.ai_item_course_home_service.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * This form runs lookups under a View receiver, so it works on inflated item views whose host is
 * not a ViewContainer.
 */
public val View.cl_item_service: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_item_service, ConstraintLayout::class.java)

public val View.rlv_service_subject: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_service_subject, RecyclerView::class.java)
