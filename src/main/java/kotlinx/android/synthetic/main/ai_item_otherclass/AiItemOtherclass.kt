/*
 * Lets an Activity or Fragment reach the views of the other-class item as typed properties. Each
 * view gets a public Activity getter and a public Fragment getter that cast the receiver to
 * ViewContainer, backed by a private inline ViewContainer getter that runs findViewByIdCached with
 * the id and class. A host that does not implement ViewContainer fails with a ClassCastException
 * on first access.
 */
package kotlinx.android.synthetic.main.ai_item_otherclass

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Typed as the androidx ConstraintLayout, so callers can use its constraint API without a cast.
 */
public val Activity.c_content_layout: ConstraintLayout
  get() = ((this as ViewContainer).c_content_layout)

public val Fragment.c_content_layout: ConstraintLayout
  get() = ((this as ViewContainer).c_content_layout)

private inline val ViewContainer.c_content_layout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.c_content_layout, ConstraintLayout::class.java)

public val Activity.tv_classname: TextView
  get() = ((this as ViewContainer).tv_classname)

public val Fragment.tv_classname: TextView
  get() = ((this as ViewContainer).tv_classname)

private inline val ViewContainer.tv_classname: TextView
  get() = findViewByIdCached(this, R.id.tv_classname, TextView::class.java)

public val Activity.tv_date: TextView
  get() = ((this as ViewContainer).tv_date)

public val Fragment.tv_date: TextView
  get() = ((this as ViewContainer).tv_date)

private inline val ViewContainer.tv_date: TextView
  get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

/**
 * Like every Fragment getter here, this one needs the fragment's view to exist before it is
 * called.
 */
public val Activity.tv_line: TextView
  get() = ((this as ViewContainer).tv_line)

public val Fragment.tv_line: TextView
  get() = ((this as ViewContainer).tv_line)

private inline val ViewContainer.tv_line: TextView
  get() = findViewByIdCached(this, R.id.tv_line, TextView::class.java)

public val Activity.tv_teacher_name: TextView
  get() = ((this as ViewContainer).tv_teacher_name)

public val Fragment.tv_teacher_name: TextView
  get() = ((this as ViewContainer).tv_teacher_name)

private inline val ViewContainer.tv_teacher_name: TextView
  get() = findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)
