package kotlinx.android.synthetic.main.ssx_public_class_live_tips.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.android.duia.courses.R.id as CourseViewIds
import com.cytavel.kace.c_2

/**
 * View receiver delegates to c_2.a, searching under this view, which suits inflated rows or
 * dialogs not owned by an a_2 host.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.cl_home_live_tips: ConstraintLayout
  get() = c_2.a(this, CourseViewIds.cl_home_live_tips, ConstraintLayout::class.java)

/**
 * Unlike the Activity and Fragment forms, there is no cast here, so any View can be the receiver.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.iv_live_tag: ImageView
  get() = c_2.a(this, CourseViewIds.iv_live_tag, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.iv_red_package: LottieAnimationView
  get() = c_2.a(this, CourseViewIds.iv_red_package, LottieAnimationView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_content: TextView
  get() = c_2.a(this, CourseViewIds.tv_content, TextView::class.java)

/**
 * Return type is non-null, so a View that lacks tv_people_num in its subtree cannot be reported
 * through the type.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.tv_people_num: TextView
  get() = c_2.a(this, CourseViewIds.tv_people_num, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_time: TextView
  get() = c_2.a(this, CourseViewIds.tv_time, TextView::class.java)
