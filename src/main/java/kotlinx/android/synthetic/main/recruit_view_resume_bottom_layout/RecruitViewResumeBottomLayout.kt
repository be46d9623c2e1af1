/*
 * Offers the views of one layout as extension properties on Activity and Fragment; each one casts
 * the receiver to ViewContainer and asks that owner for the id with the wanted widget class. No
 * state lives here: each access repeats the cast and the lookup, and any reuse is left to the
 * owner. The same names exist as View extensions in the .view package. Because Activity, Fragment
 * and View are unrelated receiver types, both packages can be imported together without clashes.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_bottom_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

val Activity.ll_certificate: LinearLayout
    get() {
        // The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer, so
        // only ViewContainer activities may use these properties.
        val owner = this as ViewContainer
        // The owner is both the target of findViewByIdCached and its first argument, so the search
        // runs against the Activity as container rather than against a view the caller picks.
        return owner.findViewByIdCached(owner, R.id.ll_certificate, LinearLayout::class.java)
    }

val Fragment.ll_certificate: LinearLayout
    get() {
        // A Fragment receiver has the same requirement: it must implement ViewContainer or the cast fails at
        // access time.
        val owner = this as ViewContainer
        // Here the Fragment object itself, once cast, is the owner handed to the lookup, not the
        // view it holds.
        return owner.findViewByIdCached(owner, R.id.ll_certificate, LinearLayout::class.java)
    }

/**
 * This private form serves callers already typed as ViewContainer, skipping the cast done by the public
 * Activity and Fragment forms.
 */
private val ViewContainer.ll_certificate: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_certificate, LinearLayout::class.java)

/**
 * Each id repeats the same trio of Activity, Fragment and private ViewContainer forms, so adding
 * or renaming an id means editing all three with the same R.id constant and widget class.
 */
val Activity.ll_edu_experience: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_edu_experience, LinearLayout::class.java)
    }

val Fragment.ll_edu_experience: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_edu_experience, LinearLayout::class.java)
    }

private val ViewContainer.ll_edu_experience: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_edu_experience, LinearLayout::class.java)

val Activity.ll_introduction: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_introduction, LinearLayout::class.java)
    }

val Fragment.ll_introduction: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_introduction, LinearLayout::class.java)
    }

private val ViewContainer.ll_introduction: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_introduction, LinearLayout::class.java)

/**
 * The class argument requests a LinearLayout, so the element carrying this id in the layout has to
 * be a LinearLayout or a subclass of it.
 */
val Activity.ll_job_intention: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_job_intention, LinearLayout::class.java)
    }

val Fragment.ll_job_intention: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_job_intention, LinearLayout::class.java)
    }

private val ViewContainer.ll_job_intention: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_job_intention, LinearLayout::class.java)

val Activity.ll_train_experience: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_train_experience, LinearLayout::class.java)
    }

val Fragment.ll_train_experience: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_train_experience, LinearLayout::class.java)
    }

private val ViewContainer.ll_train_experience: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_train_experience, LinearLayout::class.java)

val Activity.ll_work_experience: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_work_experience, LinearLayout::class.java)
    }

val Fragment.ll_work_experience: LinearLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ll_work_experience, LinearLayout::class.java)
    }

private val ViewContainer.ll_work_experience: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_work_experience, LinearLayout::class.java)

/**
 * tv_import_train is the only TextView in this group; the six other ids return LinearLayout.
 */
val Activity.tv_import_train: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_import_train, TextView::class.java)
    }

val Fragment.tv_import_train: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_import_train, TextView::class.java)
    }

private val ViewContainer.tv_import_train: TextView
    get() = findViewByIdCached(this, R.id.tv_import_train, TextView::class.java)
