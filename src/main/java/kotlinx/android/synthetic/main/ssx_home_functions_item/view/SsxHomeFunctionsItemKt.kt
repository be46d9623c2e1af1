/*
 * Exposes the children of the ssx_home_functions_item layout as extension properties on any View,
 * so code holding an inflated item root can read them by name. Each getter passes the receiver
 * view, one R.id and the expected widget class to ViewExtensions.findViewByIdCached, and no state
 * is kept in this file.
 */
package kotlinx.android.synthetic.main.ssx_home_functions_item.view

import com.cytavel.kace.ViewExtensions

/**
 * The receiver is a View, not an Activity or Fragment, so there is no ViewContainer cast and any
 * view can be the receiver.
 */
public val android.view.View.ssx_iv_home_fun_icon: android.widget.ImageView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.ssx_iv_home_fun_icon, android.widget.ImageView::class.java)

public val android.view.View.ssx_tv_home_fun: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.ssx_tv_home_fun, android.widget.TextView::class.java)

public val android.view.View.ssx_home_fun_tv_state: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.ssx_home_fun_tv_state, android.widget.TextView::class.java)

/**
 * cl_remindable, cl_normal and cl_top are all declared as ConstraintLayout, so if a layout tag
 * changes, the property type and the class passed here must change with it.
 */
public val android.view.View.cl_remindable:
    androidx.constraintlayout.widget.ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.cl_remindable, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.cl_normal: androidx.constraintlayout.widget.ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.cl_normal, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.cl_top: androidx.constraintlayout.widget.ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.cl_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.lav_teacher_photo_news: com.airbnb.lottie.LottieAnimationView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.lav_teacher_photo_news, com.airbnb.lottie.LottieAnimationView::class.java)

/**
 * sdv_teacher_photo is declared as a plain ImageView, while lav_teacher_photo_news above uses
 * LottieAnimationView.
 */
public val android.view.View.sdv_teacher_photo: android.widget.ImageView
  get() = ViewExtensions.findViewByIdCached(this,
      com.evdanix.ssx.app_ssx.R.id.sdv_teacher_photo, android.widget.ImageView::class.java)
