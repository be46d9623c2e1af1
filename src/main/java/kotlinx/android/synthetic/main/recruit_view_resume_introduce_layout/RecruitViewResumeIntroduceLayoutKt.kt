package kotlinx.android.synthetic.main.recruit_view_resume_introduce_layout

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer means only screens that are ViewContainer can use these accessors; any other Activity
 * fails at runtime, not compile time.
 */
public inline val Activity.rl_introduce_layout: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.rl_introduce_layout, RelativeLayout::class.java)
  }

/**
 * The Fragment form shares the cast rule; the lookup passes the owner both as receiver and as
 * first argument, matching the private ViewContainer form.
 */
public inline val Fragment.rl_introduce_layout: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.rl_introduce_layout, RelativeLayout::class.java)
  }

/**
 * Same lookup without the cast, for callers already typed as ViewContainer.
 */
private inline val ViewContainer.rl_introduce_layout: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.rl_introduce_layout, RelativeLayout::class.java)

public inline val Activity.tv_content: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_content, TextView::class.java)
  }

public inline val Fragment.tv_content: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_content, TextView::class.java)
  }

private inline val ViewContainer.tv_content: TextView
  get() = this.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
