/*
 * Offers the same six live-tips views as extensions on any View, scoping each lookup to the
 * receiver through ViewExtensions.findViewByIdCached. There is no cast to ViewContainer, so any
 * View whose subtree holds these ids can be the receiver.
 */
package kotlinx.android.synthetic.main.ssx_public_class_live_tips.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

/**
 * View receiver delegates to ViewExtensions.findViewByIdCached, searching under this view, which suits inflated rows or
 * dialogs not owned by a ViewContainer host.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.cl_home_live_tips: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_home_live_tips, ConstraintLayout::class.java)

/**
 * Found by searching under the receiver View, so the receiver must be the inflated layout or one
 * of its ancestors.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.iv_live_tag: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_live_tag, ImageView::class.java)

/**
 * Returns the Lottie view type, like the Activity and Fragment forms.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.iv_red_package: LottieAnimationView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_red_package, LottieAnimationView::class.java)

/**
 * Same scoped lookup, for R.id.tv_content.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_people_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_people_num, TextView::class.java)

/**
 * Same scoped lookup, for R.id.tv_time.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.tv_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_time, TextView::class.java)
