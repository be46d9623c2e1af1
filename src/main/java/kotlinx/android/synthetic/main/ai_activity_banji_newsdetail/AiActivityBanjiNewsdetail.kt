package kotlinx.android.synthetic.main.ai_activity_banji_newsdetail

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/** AndroidSynthetics Auto Binding */
val Activity.title_view: TitleView
    get() = (this as ViewContainer).title_view

/**
 * The cast throws ClassCastException when the Fragment does not implement ViewContainer; only such fragments
 * can use these properties.
 */
val Fragment.title_view: TitleView
    get() = (this as ViewContainer).title_view

/**
 * Private and inline, so the Activity and Fragment getters share one lookup path and nothing
 * outside this file can call it.
 */
private inline val ViewContainer.title_view: TitleView
    get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val Activity.tv_content: TextView
    get() = (this as ViewContainer).tv_content

val Fragment.tv_content: TextView
    get() = (this as ViewContainer).tv_content

private inline val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * The Activity getter casts the same way; an Activity that is not a ViewContainer fails at the cast, before
 * any view lookup.
 */
val Activity.tv_title: TextView
    get() = (this as ViewContainer).tv_title

val Fragment.tv_title: TextView
    get() = (this as ViewContainer).tv_title

private inline val ViewContainer.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
