/*
 * Exposes the views of one layout as typed extension properties on Activity and Fragment, each a
 * one-line getter that casts the receiver to ViewContainer and calls findViewByIdCached with the
 * owner, an R.id constant and the view class. Every view gets three variants that share one id:
 * public Activity and Fragment forms and a private ViewContainer form that only this file can use.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_class_actions

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * As in other layouts, the Activity must implement ViewContainer or the cast throws ClassCastException at
 * first access.
 */
inline val Activity.iv_video_top: android.widget.ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_video_top, ImageView::class.java)
/**
 * The Fragment must implement ViewContainer as well; the fragment object itself is passed as the lookup
 * owner.
 */
inline val Fragment.iv_video_top: android.widget.ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_video_top, ImageView::class.java)
/**
 * The receiver is already a ViewContainer, so the call goes straight to findViewByIdCached with no
 * cast step that could throw ClassCastException.
 */
private inline val ViewContainer.iv_video_top: android.widget.ImageView
        get() = findViewByIdCached(this, R.id.iv_video_top, ImageView::class.java)
/**
 * The returned type comes only from RecyclerView::class.java and the declared androidx
 * RecyclerView return type, which must agree; the rlv_ prefix of the id plays no part in it.
 */
inline val Activity.rlv_class_actions: androidx.recyclerview.widget.RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_class_actions, RecyclerView::class.java)
inline val Fragment.rlv_class_actions: androidx.recyclerview.widget.RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_class_actions, RecyclerView::class.java)
private inline val ViewContainer.rlv_class_actions: androidx.recyclerview.widget.RecyclerView
        get() = findViewByIdCached(this, R.id.rlv_class_actions, RecyclerView::class.java)
/**
 * scr_actions requests the androidx NestedScrollView class, matching its declared type exactly.
 */
inline val Activity.scr_actions: androidx.core.widget.NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scr_actions, NestedScrollView::class.java)
inline val Fragment.scr_actions: androidx.core.widget.NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scr_actions, NestedScrollView::class.java)
private inline val ViewContainer.scr_actions: androidx.core.widget.NestedScrollView
        get() = findViewByIdCached(this, R.id.scr_actions, NestedScrollView::class.java)
/**
 * Same name and Activity receiver as state_layout in the ai_activity_banji_addofflinecache
 * package, so a caller may import only one of the two.
 */
inline val Activity.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
inline val Fragment.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
private inline val ViewContainer.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
        get() = findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)
/**
 * title_action uses the same TitleView class as title_view elsewhere but a different id, so
 * R.id.title_action has to be in the owner's view tree for the lookup to find it.
 */
inline val Activity.title_action: com.evdanix.tool_core.view.TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_action, TitleView::class.java)
inline val Fragment.title_action: com.evdanix.tool_core.view.TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.title_action, TitleView::class.java)
private inline val ViewContainer.title_action: com.evdanix.tool_core.view.TitleView
        get() = findViewByIdCached(this, R.id.title_action, TitleView::class.java)
/**
 * v_title_line requests plain View::class.java, so any widget placed under R.id.v_title_line
 * matches.
 */
inline val Activity.v_title_line: android.view.View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_line, View::class.java)
inline val Fragment.v_title_line: android.view.View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_line, View::class.java)
private inline val ViewContainer.v_title_line: android.view.View
        get() = findViewByIdCached(this, R.id.v_title_line, View::class.java)
