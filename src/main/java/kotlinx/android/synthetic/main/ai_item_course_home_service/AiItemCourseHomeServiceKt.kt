@file:JvmName("AiItemCourseHomeServiceKt")

package kotlinx.android.synthetic.main.ai_item_course_home_service

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * This cast throws ClassCastException when the Activity is not a ViewContainer, so only hosts of that type
 * may use these accessors.
 */
public val Activity.cl_item_service: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_item_service, ConstraintLayout::class.java)

/**
 * Fragments need the same ViewContainer cast as Activities, so a plain Fragment fails here at runtime.
 */
public val Fragment.cl_item_service: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_item_service, ConstraintLayout::class.java)

/**
 * This private form calls findViewByIdCached directly on a ViewContainer receiver, with no cast.
 */
private val ViewContainer.cl_item_service: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_item_service, ConstraintLayout::class.java)

public val Activity.rlv_service_subject: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_service_subject, RecyclerView::class.java)

public val Fragment.rlv_service_subject: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_service_subject, RecyclerView::class.java)

private val ViewContainer.rlv_service_subject: RecyclerView
    get() = findViewByIdCached(this, R.id.rlv_service_subject, RecyclerView::class.java)
