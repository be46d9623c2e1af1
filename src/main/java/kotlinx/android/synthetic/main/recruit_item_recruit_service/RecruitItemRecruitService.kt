package kotlinx.android.synthetic.main.recruit_item_recruit_service

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * This private variant resolves cl_service on any ViewContainer receiver. The public Activity and Fragment
 * properties below make the same call, with the receiver cast first.
 */
private val ViewContainer.cl_service: ConstraintLayout
    inline get() = findViewByIdCached(this, R.id.cl_service, ConstraintLayout::class.java)

/**
 * The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer. Only call
 * this from an Activity that does, or the access fails at runtime instead of at compile time.
 */
val Activity.cl_service: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_service, ConstraintLayout::class.java)

/**
 * Same rule as the Activity getter: a Fragment that is not a ViewContainer makes this cast throw. The
 * Fragment is passed as both the cached-lookup owner and the search root.
 */
val Fragment.cl_service: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_service, ConstraintLayout::class.java)

/**
 * Each id below follows the same three-part pattern: a private ViewContainer getter, an Activity getter and
 * a Fragment getter. All three pass the same R.id and class, so edits must be kept in step across
 * all three.
 */
private val ViewContainer.s_teacher: LinearLayout
    inline get() = findViewByIdCached(this, R.id.s_teacher, LinearLayout::class.java)

val Activity.s_teacher: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_teacher, LinearLayout::class.java)

val Fragment.s_teacher: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_teacher, LinearLayout::class.java)

private val ViewContainer.s_title: TextView
    inline get() = findViewByIdCached(this, R.id.s_title, TextView::class.java)

val Activity.s_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_title, TextView::class.java)

val Fragment.s_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_title, TextView::class.java)

private val ViewContainer.s_rjob: LinearLayout
    inline get() = findViewByIdCached(this, R.id.s_rjob, LinearLayout::class.java)

val Activity.s_rjob: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_rjob, LinearLayout::class.java)

val Fragment.s_rjob: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_rjob, LinearLayout::class.java)

private val ViewContainer.s_tjob: LinearLayout
    inline get() = findViewByIdCached(this, R.id.s_tjob, LinearLayout::class.java)

val Activity.s_tjob: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_tjob, LinearLayout::class.java)

val Fragment.s_tjob: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_tjob, LinearLayout::class.java)

/**
 * The declared type here is ImageView. Retyping the widget in the layout without updating all
 * three class arguments would mismatch the requested class.
 */
private val ViewContainer.s_tjob_img: ImageView
    inline get() = findViewByIdCached(this, R.id.s_tjob_img, ImageView::class.java)

val Activity.s_tjob_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_tjob_img, ImageView::class.java)

val Fragment.s_tjob_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.s_tjob_img, ImageView::class.java)
