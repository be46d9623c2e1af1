/*
 * Exposes a TitleView and two TextViews on Activity and Fragment receivers. Each public getter
 * casts the receiver to ViewContainer and calls its findViewByIdCached with that receiver, an
 * ai_class R id and the expected class. The private ViewContainer forms make the same call without
 * a cast.
 */
package kotlinx.android.synthetic.main.ai_activity_appointment

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The Activity must implement ViewContainer; the cast fails otherwise. R here is the ai_class module's, so
 * the id must be defined in that module's resources.
 */
public val Activity.title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * A Fragment that does not implement ViewContainer fails the cast the first time this is read.
 */
public val Fragment.title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)

private val ViewContainer.title_view: TitleView
  get() = this.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Activity.tv_bottom: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

public val Fragment.tv_bottom: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

private val ViewContainer.tv_bottom: TextView
  get() = this.findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

public val Activity.tv_middle: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_middle, TextView::class.java)

/**
 * Typed as TextView, which matches the class passed to the lookup.
 */
public val Fragment.tv_middle: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_middle, TextView::class.java)

/**
 * Here the receiver serves as both the container and the owner argument of the call.
 */
private val ViewContainer.tv_middle: TextView
  get() = this.findViewByIdCached(this, R.id.tv_middle, TextView::class.java)
