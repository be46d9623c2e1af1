/*
 * Exposes the job-intention layout's container and text views as typed properties on Activity,
 * Fragment and ViewContainer receivers. Each id gets three forms that all end in the same
 * findViewByIdCached call with the owner, the id and a class. The class argument fixes each
 * property's return type, so if a widget's type changes in the layout, both the property type and
 * this argument must change with it.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_job_intention_layout

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * Every accessor below casts its Activity or Fragment to ViewContainer and reads the view through
 * findViewByIdCached with its id and expected class; a receiver that is not a ViewContainer throws
 * ClassCastException on first access.
 */
public inline val Activity.rl_job_intention: RelativeLayout
  get() {
    val owner = this as ViewContainer
    // The owner goes in as both receiver and first argument, the pattern every accessor in this
    // file follows.
    return owner.findViewByIdCached(owner, R.id.rl_job_intention, RelativeLayout::class.java)
  }

/**
 * Fragment twin of the Activity property above; the two differ only in receiver type, so keep
 * their id and class in step.
 */
public inline val Fragment.rl_job_intention: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.rl_job_intention, RelativeLayout::class.java)
  }

/**
 * With no cast this form cannot throw ClassCastException; its result depends only on what
 * findViewByIdCached returns for the id.
 */
private inline val ViewContainer.rl_job_intention: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.rl_job_intention, RelativeLayout::class.java)

/**
 * Each later id repeats the Activity, Fragment and ViewContainer trio; adding another view from
 * the layout means adding all three with the same id and class.
 */
public inline val Activity.tv_expect_city: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_expect_city, TextView::class.java)
  }

public inline val Fragment.tv_expect_city: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_expect_city, TextView::class.java)
  }

private inline val ViewContainer.tv_expect_city: TextView
  get() = this.findViewByIdCached(this, R.id.tv_expect_city, TextView::class.java)

public inline val Activity.tv_expect_position: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_expect_position, TextView::class.java)
  }

public inline val Fragment.tv_expect_position: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_expect_position, TextView::class.java)
  }

private inline val ViewContainer.tv_expect_position: TextView
  get() = this.findViewByIdCached(this, R.id.tv_expect_position, TextView::class.java)

public inline val Activity.tv_expect_salary: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_expect_salary, TextView::class.java)
  }

/**
 * The salary view is read as TextView like the other tv_ ids; only rl_job_intention uses
 * RelativeLayout.
 */
public inline val Fragment.tv_expect_salary: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_expect_salary, TextView::class.java)
  }

private inline val ViewContainer.tv_expect_salary: TextView
  get() = this.findViewByIdCached(this, R.id.tv_expect_salary, TextView::class.java)

/**
 * The three tv_qw ids below follow the same trio, each resolved as TextView.
 */
public inline val Activity.tv_qwcs: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_qwcs, TextView::class.java)
  }

public inline val Fragment.tv_qwcs: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_qwcs, TextView::class.java)
  }

private inline val ViewContainer.tv_qwcs: TextView
  get() = this.findViewByIdCached(this, R.id.tv_qwcs, TextView::class.java)

public inline val Activity.tv_qwxz: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_qwxz, TextView::class.java)
  }

public inline val Fragment.tv_qwxz: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_qwxz, TextView::class.java)
  }

private inline val ViewContainer.tv_qwxz: TextView
  get() = this.findViewByIdCached(this, R.id.tv_qwxz, TextView::class.java)

public inline val Activity.tv_qwzw: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_qwzw, TextView::class.java)
  }

/**
 * Like every Fragment form here, this casts the Fragment itself, not its host Activity, to
 * ViewContainer.
 */
public inline val Fragment.tv_qwzw: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_qwzw, TextView::class.java)
  }

/**
 * Private ViewContainer forms exist for every id so code already holding a ViewContainer can skip the cast.
 */
private inline val ViewContainer.tv_qwzw: TextView
  get() = this.findViewByIdCached(this, R.id.tv_qwzw, TextView::class.java)
