package kotlinx.android.synthetic.main.recruit_item_recruit_service.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * View-receiver counterparts of the Activity and Fragment properties for the
 * recruit_item_recruit_service layout. These go through ViewExtensions.findViewByIdCached rather than the ViewContainer cached path, so
 * no cast is involved and any View can be the receiver.
 */
val View.cl_service: ConstraintLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.cl_service, ConstraintLayout::class.java)

val View.s_teacher: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.s_teacher, LinearLayout::class.java)

val View.s_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.s_title, TextView::class.java)

val View.s_rjob: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.s_rjob, LinearLayout::class.java)

val View.s_tjob: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.s_tjob, LinearLayout::class.java)

/**
 * The ImageView class argument must agree with the layout's widget for s_tjob_img.
 */
val View.s_tjob_img: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.s_tjob_img, ImageView::class.java)
