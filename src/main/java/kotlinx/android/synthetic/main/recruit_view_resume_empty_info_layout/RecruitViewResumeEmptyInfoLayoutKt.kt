package kotlinx.android.synthetic.main.recruit_view_resume_empty_info_layout

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer before lookup, so calling this on an Activity that is not a ViewContainer
 * throws ClassCastException.
 */
public inline val Activity.tv_empty_info_content: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_empty_info_content, TextView::class.java)
  }

/**
 * Same cast as the Activity form: the Fragment must also be a ViewContainer, and lookup goes through that
 * owner's cache by id and type.
 */
public inline val Fragment.tv_empty_info_content: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_empty_info_content, TextView::class.java)
  }

/**
 * Private form for code already holding a ViewContainer; it skips the cast and calls the cached lookup
 * directly.
 */
private inline val ViewContainer.tv_empty_info_content: TextView
  get() = this.findViewByIdCached(this, R.id.tv_empty_info_content, TextView::class.java)

public inline val Activity.tv_empty_info_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_empty_info_title, TextView::class.java)
  }

public inline val Fragment.tv_empty_info_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_empty_info_title, TextView::class.java)
  }

private inline val ViewContainer.tv_empty_info_title: TextView
  get() = this.findViewByIdCached(this, R.id.tv_empty_info_title, TextView::class.java)

/**
 * The Activity, Fragment and View forms all resolve the same id, so renaming it in the layout
 * breaks every one of them.
 */
public inline val Activity.view_top_line: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.view_top_line, View::class.java)
  }

public inline val Fragment.view_top_line: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.view_top_line, View::class.java)
  }

private inline val ViewContainer.view_top_line: View
  get() = this.findViewByIdCached(this, R.id.view_top_line, View::class.java)
