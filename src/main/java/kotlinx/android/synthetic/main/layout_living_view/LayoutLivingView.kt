/*
 * Lets an Activity or Fragment that also implements ViewContainer reach two views by casting
 * itself and delegating to private ViewContainer getters. Those getters call findViewByIdCached
 * with the container, an R.id value and the expected class.
 */
package kotlinx.android.synthetic.main.layout_living_view

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
private inline val ViewContainer.ssx_course_iv_living_state: ImageView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_living_state, ImageView::class.java)

/**
 * The cast throws ClassCastException unless this Activity implements ViewContainer.
 */
public val Activity.ssx_course_iv_living_state: ImageView
    get() = (this as ViewContainer).ssx_course_iv_living_state

public val Fragment.ssx_course_iv_living_state: ImageView
    get() = (this as ViewContainer).ssx_course_iv_living_state

/**
 * Here R.id.ssx_course_v_red_bg is requested only as a plain View, while the
 * layout_living_red_packet package asks for the same id as a LivingView.
 */
private inline val ViewContainer.ssx_course_v_red_bg: View
    get() = findViewByIdCached(this, R.id.ssx_course_v_red_bg, View::class.java)

public val Activity.ssx_course_v_red_bg: View
    get() = (this as ViewContainer).ssx_course_v_red_bg

/**
 * The cast throws ClassCastException unless this Fragment implements ViewContainer.
 */
public val Fragment.ssx_course_v_red_bg: View
    get() = (this as ViewContainer).ssx_course_v_red_bg
