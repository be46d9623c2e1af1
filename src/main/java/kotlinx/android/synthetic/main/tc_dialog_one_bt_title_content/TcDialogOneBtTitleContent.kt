package kotlinx.android.synthetic.main.tc_dialog_one_bt_title_content

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException rather than returning null.
 */
public val android.app.Activity.tv_action: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_action, android.widget.TextView::class.java)

/**
 * A Fragment that does not implement ViewContainer fails the same way; the result is nullable, so a missing
 * view comes back as null.
 */
public val androidx.fragment.app.Fragment.tv_action: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_action, android.widget.TextView::class.java)

/**
 * The private ViewContainer receiver overload is never chosen for Activity or Fragment callers, which
 * resolve to the public extensions above.
 */
private val ViewContainer.tv_action: android.widget.TextView?
    get() = findViewByIdCached(this, R.id.tv_action, android.widget.TextView::class.java)

/**
 * The same id name in another layout package resolves to the same R.id value, so the lookup does
 * not depend on which layout was inflated.
 */
public val android.app.Activity.tv_content: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_content, android.widget.TextView::class.java)

public val androidx.fragment.app.Fragment.tv_content: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_content, android.widget.TextView::class.java)

private val ViewContainer.tv_content: android.widget.TextView?
    get() = findViewByIdCached(this, R.id.tv_content, android.widget.TextView::class.java)

public val android.app.Activity.tv_title: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_title, android.widget.TextView::class.java)

public val androidx.fragment.app.Fragment.tv_title: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_title, android.widget.TextView::class.java)

private val ViewContainer.tv_title: android.widget.TextView?
    get() = findViewByIdCached(this, R.id.tv_title, android.widget.TextView::class.java)

/**
 * Typed as plain View, so callers must cast themselves if they need anything more specific.
 */
public val android.app.Activity.v_def: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_def, android.view.View::class.java)

public val androidx.fragment.app.Fragment.v_def: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_def, android.view.View::class.java)

private val ViewContainer.v_def: android.view.View?
    get() = findViewByIdCached(this, R.id.v_def, android.view.View::class.java)

public val android.app.Activity.v_line: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_line, android.view.View::class.java)

public val androidx.fragment.app.Fragment.v_line: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_line, android.view.View::class.java)

private val ViewContainer.v_line: android.view.View?
    get() = findViewByIdCached(this, R.id.v_line, android.view.View::class.java)
