/*
 * Provides the same seven ids as View extensions, for code that holds the inflated view of this
 * layout rather than an Activity or Fragment. Each read calls ViewExtensions again with the
 * receiver, the id and the widget class, and nothing is stored here.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_bottom_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * These View forms use ViewExtensions.findViewByIdCached rather than an owner cache, so the lookup is scoped to the receiver
 * view and needs no ViewContainer owner.
 */
val View.ll_certificate: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_certificate, LinearLayout::class.java)

val View.ll_edu_experience: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_edu_experience, LinearLayout::class.java)

val View.ll_introduction: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_introduction, LinearLayout::class.java)

val View.ll_job_intention: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_job_intention, LinearLayout::class.java)

val View.ll_train_experience: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_train_experience, LinearLayout::class.java)

val View.ll_work_experience: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_work_experience, LinearLayout::class.java)

/**
 * Only tv_import_train is a TextView; the other six properties are LinearLayouts, matching the
 * owner-based forms.
 */
val View.tv_import_train: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_import_train, TextView::class.java)
