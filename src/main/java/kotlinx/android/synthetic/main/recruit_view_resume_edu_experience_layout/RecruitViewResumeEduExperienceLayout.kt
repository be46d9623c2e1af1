package kotlinx.android.synthetic.main.recruit_view_resume_edu_experience_layout

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * Both public forms of each id cast the receiver to ViewContainer and delegate to findViewByIdCached, so
 * Activity and Fragment receivers follow the same rule.
 */
val Activity.rl_edu_experience: RelativeLayout
    get() {
        val owner = this as ViewContainer
        // Result is typed RelativeLayout; the layout element with this id must match that class.
        return owner.findViewByIdCached(owner, R.id.rl_edu_experience, RelativeLayout::class.java)
    }

val Fragment.rl_edu_experience: RelativeLayout
    get() {
        // The cast happens on every access, so a non-ViewContainer Fragment fails at the first use of any
        // property here, not at import.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_edu_experience, RelativeLayout::class.java)
    }

private val ViewContainer.rl_edu_experience: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_edu_experience, RelativeLayout::class.java)

/**
 * tv_bysj and tv_graduation are distinct ids each with its own getter; renaming an id in the
 * layout needs the matching getter renamed too.
 */
val Activity.tv_bysj: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_bysj, TextView::class.java)
    }

val Fragment.tv_bysj: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_bysj, TextView::class.java)
    }

private val ViewContainer.tv_bysj: TextView
    get() = findViewByIdCached(this, R.id.tv_bysj, TextView::class.java)

val Activity.tv_graduation: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_graduation, TextView::class.java)
    }

val Fragment.tv_graduation: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_graduation, TextView::class.java)
    }

private val ViewContainer.tv_graduation: TextView
    get() = findViewByIdCached(this, R.id.tv_graduation, TextView::class.java)

val Activity.tv_professional: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_professional, TextView::class.java)
    }

val Fragment.tv_professional: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_professional, TextView::class.java)
    }

private val ViewContainer.tv_professional: TextView
    get() = findViewByIdCached(this, R.id.tv_professional, TextView::class.java)

val Activity.tv_school: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_school, TextView::class.java)
    }

val Fragment.tv_school: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_school, TextView::class.java)
    }

private val ViewContainer.tv_school: TextView
    get() = findViewByIdCached(this, R.id.tv_school, TextView::class.java)

/**
 * Like the others here, tv_sxzy goes through the owner's findViewByIdCached, so it is read from
 * the ViewContainer owner, not from any chosen child view.
 */
val Activity.tv_sxzy: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_sxzy, TextView::class.java)
    }

val Fragment.tv_sxzy: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_sxzy, TextView::class.java)
    }

private val ViewContainer.tv_sxzy: TextView
    get() = findViewByIdCached(this, R.id.tv_sxzy, TextView::class.java)

val Activity.tv_xxmc: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_xxmc, TextView::class.java)
    }

val Fragment.tv_xxmc: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_xxmc, TextView::class.java)
    }

private val ViewContainer.tv_xxmc: TextView
    get() = findViewByIdCached(this, R.id.tv_xxmc, TextView::class.java)

/**
 * view_bottom_line is typed as plain View, so any widget class can sit under this id without
 * breaking the lookup.
 */
val Activity.view_bottom_line: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.view_bottom_line, View::class.java)
    }

/**
 * When one screen inflates this layout more than once, an owner-wide lookup by id reaches only one
 * copy; the per-View forms let a caller pick a copy.
 */
val Fragment.view_bottom_line: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.view_bottom_line, View::class.java)
    }

/**
 * These private ViewContainer forms share names with the public ones but resolve only on a ViewContainer receiver
 * inside this file.
 */
private val ViewContainer.view_bottom_line: View
    get() = findViewByIdCached(this, R.id.view_bottom_line, View::class.java)
