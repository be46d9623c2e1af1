package kotlinx.android.synthetic.main.ai_item_course_home_title

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.cl_item_title: ConstraintLayout
  get() {
    // The cast succeeds only when the Activity implements ViewContainer, and any other Activity throws
    // ClassCastException here before a lookup happens.
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.cl_item_title, ConstraintLayout::class.java)
  }

/**
 * Same as the Activity getter: the Fragment must implement ViewContainer or this cast throws, and the lookup
 * then runs through that Fragment's own findViewByIdCached.
 */
public val Fragment.cl_item_title: ConstraintLayout
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.cl_item_title, ConstraintLayout::class.java)
  }

/**
 * Private twin on ViewContainer that repeats the same lookup without the cast; the public getters above call
 * findViewByIdCached directly and do not use it.
 */
private val ViewContainer.cl_item_title: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_item_title, ConstraintLayout::class.java)

public val Activity.tv_item_title: TextView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.tv_item_title, TextView::class.java)
  }

public val Fragment.tv_item_title: TextView
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.tv_item_title, TextView::class.java)
  }

private val ViewContainer.tv_item_title: TextView
  get() = findViewByIdCached(this, R.id.tv_item_title, TextView::class.java)

public val Activity.v_assist_cursor: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_assist_cursor, View::class.java)
  }

public val Fragment.v_assist_cursor: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_assist_cursor, View::class.java)
  }

private val ViewContainer.v_assist_cursor: View
  get() = findViewByIdCached(this, R.id.v_assist_cursor, View::class.java)

public val Activity.v_title_down: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_title_down, View::class.java)
  }

public val Fragment.v_title_down: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_title_down, View::class.java)
  }

private val ViewContainer.v_title_down: View
  get() = findViewByIdCached(this, R.id.v_title_down, View::class.java)

public val Activity.v_title_up: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_title_up, View::class.java)
  }

public val Fragment.v_title_up: View
  get() {
    val viewGroup = this as ViewContainer
    return viewGroup.findViewByIdCached(viewGroup, R.id.v_title_up, View::class.java)
  }

private val ViewContainer.v_title_up: View
  get() = findViewByIdCached(this, R.id.v_title_up, View::class.java)
