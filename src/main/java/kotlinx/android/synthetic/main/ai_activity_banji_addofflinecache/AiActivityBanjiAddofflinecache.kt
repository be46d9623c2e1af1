/*
 * Gives Activity and Fragment code typed, id-based access to the views of one layout through
 * top-level extension properties. Each public getter casts its receiver to ViewContainer and hands
 * the owner, an R.id constant and the expected view class to findViewByIdCached, returning the
 * result under the declared type. Because the getters are inline, their body is copied into every
 * call site, so each read repeats the call rather than reading a stored field.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_addofflinecache

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer only succeeds when the activity implements ViewContainer; any other Activity throws
 * ClassCastException at the first access.
 */
inline val Activity.lv_course: android.widget.ListView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_course, ListView::class.java)
/**
 * Same cast for a Fragment: the fragment itself must implement ViewContainer, or this throws
 * ClassCastException before any lookup.
 */
inline val Fragment.lv_course: android.widget.ListView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_course, ListView::class.java)
/**
 * The private ViewContainer receiver skips the cast, since the receiver is already ViewContainer.
 */
private inline val ViewContainer.lv_course: android.widget.ListView
        get() = findViewByIdCached(this, R.id.lv_course, ListView::class.java)
/**
 * The owner is passed twice, once as the ViewContainer receiver and once as the argument, so the owner that
 * holds the views also serves the lookup.
 */
inline val Activity.pb_storager_progress: android.widget.ProgressBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)
/**
 * Identical to the Activity form except for the receiver; the fragment object itself is both the
 * ViewContainer that runs the lookup and the owner passed to it.
 */
inline val Fragment.pb_storager_progress: android.widget.ProgressBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)
/**
 * Private to this file, so code elsewhere can only reach pb_storager_progress through the Activity
 * or Fragment forms above.
 */
private inline val ViewContainer.pb_storager_progress: android.widget.ProgressBar
        get() = findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)
/**
 * rl_storage_info is declared as FrameLayout and requests FrameLayout::class.java, so the view
 * under R.id.rl_storage_info has to be a FrameLayout or a subclass of it.
 */
inline val Activity.rl_storage_info: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)
inline val Fragment.rl_storage_info: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)
private inline val ViewContainer.rl_storage_info: android.widget.FrameLayout
        get() = findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)
/**
 * The name state_layout is also declared on Activity in the ai_activity_banji_class_actions
 * package, so a file that imports both by name gets an ambiguous reference and must import only
 * one of them.
 */
inline val Activity.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
inline val Fragment.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
private inline val ViewContainer.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
        get() = findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
/**
 * The view subpackage declares title_view on View rather than Activity, so both imports can
 * coexist, and the receiver type decides which lookup runs.
 */
inline val Activity.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)
inline val Fragment.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_view, TitleView::class.java)
private inline val ViewContainer.title_view: com.evdanix.tool_core.view.TitleView
        get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)
/**
 * tv_mycache and tv_storage_info both request TextView::class.java and differ only in id, so
 * swapping the two R.id constants would return the other label without any type error.
 */
inline val Activity.tv_mycache: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)
inline val Fragment.tv_mycache: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)
private inline val ViewContainer.tv_mycache: android.widget.TextView
        get() = findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)
inline val Activity.tv_storage_info: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)
inline val Fragment.tv_storage_info: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)
private inline val ViewContainer.tv_storage_info: android.widget.TextView
        get() = findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)
/**
 * view_title_line requests plain View::class.java, so a widget of any type under this id matches
 * the declared type.
 */
inline val Activity.view_title_line: android.view.View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_title_line, View::class.java)
inline val Fragment.view_title_line: android.view.View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_title_line, View::class.java)
private inline val ViewContainer.view_title_line: android.view.View
        get() = findViewByIdCached(this, R.id.view_title_line, View::class.java)
