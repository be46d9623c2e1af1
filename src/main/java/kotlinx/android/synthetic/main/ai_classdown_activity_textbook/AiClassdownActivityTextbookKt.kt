/*
 * Adds typed view properties for the textbook activity layout to both Activity and Fragment
 * receivers, covering the fragment container, the title bar and its divider line. The public
 * getters cast the receiver to AndroidExtensions and call its findViewByIdCached with the
 * receiver, the id and the expected class. Reading one from an Activity or Fragment that does not
 * implement AndroidExtensions throws ClassCastException.
 */
package kotlinx.android.synthetic.main.ai_classdown_activity_textbook

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.AndroidExtensions

/**
 * The property has no backing field, so each read repeats the lookup call instead of keeping a
 * reference in the property.
 */
val Activity.fragment_container: FrameLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)
val Fragment.fragment_container: FrameLayout
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)
private val AndroidExtensions.fragment_container: FrameLayout
     get() = findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)
val Activity.rl_layout_readts: View
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_layout_readts, View::class.java)
val Fragment.rl_layout_readts: View
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_layout_readts, View::class.java)
private val AndroidExtensions.rl_layout_readts: View
     get() = findViewByIdCached(this, R.id.rl_layout_readts, View::class.java)
/**
 * This property is typed as TitleView from the tool_core view package, so callers reach that
 * class's members without a cast.
 */
val Activity.title_view: TitleView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.title_view, TitleView::class.java)
val Fragment.title_view: TitleView
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.title_view, TitleView::class.java)
private val AndroidExtensions.title_view: TitleView
     get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)
val Activity.v_title_line: View
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_title_line, View::class.java)
val Fragment.v_title_line: View
     get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_title_line, View::class.java)
private val AndroidExtensions.v_title_line: View
     get() = findViewByIdCached(this, R.id.v_title_line, View::class.java)
