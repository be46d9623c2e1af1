/*
 * Provides the same six action bar views as extension properties on View, for code that holds a
 * View rather than an Activity or Fragment. Each inline getter passes the receiver view, the id
 * and the class straight to findViewByIdCached without any cast.
 */
package kotlinx.android.synthetic.main.ssx_action_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.findViewByIdCached

public inline val View.cl_title: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

/**
 * This returns LottieAnimationView, the same type as the host-side iv_robot, so both forms give
 * the same type.
 */
public inline val View.iv_robot: LottieAnimationView
    get() = findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

public inline val View.ss_bar_title: TextView
    get() = findViewByIdCached(this, R.id.ss_bar_title, TextView::class.java)

public inline val View.ssx_bar_action: ImageView
    get() = findViewByIdCached(this, R.id.ssx_bar_action, ImageView::class.java)

public inline val View.ssx_bar_action_text: TextView
    get() = findViewByIdCached(this, R.id.ssx_bar_action_text, TextView::class.java)

public inline val View.ssx_bar_back: ImageView
    get() = findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)
