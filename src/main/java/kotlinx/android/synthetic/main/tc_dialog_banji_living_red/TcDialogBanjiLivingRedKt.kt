/*
 * Gives Activity and Fragment getters for four tool_core ids: v_click, ll_anim_root, tv_content
 * and cl_root. Each getter casts its receiver to ViewContainer and passes it back, with the id and
 * class, to findViewByIdCached, and private ViewContainer copies do the same without the cast. The
 * getters keep no state of their own, and each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.tc_dialog_banji_living_red

import com.cytavel.kace.ViewContainer

/**
 * v_click is typed as plain View, so callers get only View members unless they cast it themselves.
 */
inline val android.app.Activity.v_click: android.view.View
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.v_click, android.view.View::class.java)

inline val android.app.Activity.ll_anim_root: android.widget.LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.ll_anim_root, android.widget.LinearLayout::class.java)

inline val android.app.Activity.tv_content: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_content, android.widget.TextView::class.java)

/**
 * cl_root is the androidx ConstraintLayout class, and that class literal is what goes to the
 * lookup.
 */
inline val android.app.Activity.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * As with the Activity getter, a Fragment that does not implement ViewContainer fails the cast
 * with ClassCastException on the first read.
 */
inline val androidx.fragment.app.Fragment.v_click: android.view.View
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.v_click, android.view.View::class.java)

inline val androidx.fragment.app.Fragment.ll_anim_root: android.widget.LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.ll_anim_root, android.widget.LinearLayout::class.java)

inline val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_content, android.widget.TextView::class.java)

inline val androidx.fragment.app.Fragment.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The private extensions on ViewContainer take the place of the cast used by the public Activity and
 * Fragment versions.
 */
private inline val ViewContainer.v_click: android.view.View
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.v_click, android.view.View::class.java)

private inline val ViewContainer.ll_anim_root: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.ll_anim_root, android.widget.LinearLayout::class.java)

/**
 * tv_content keeps the same id and TextView class as its Activity and Fragment versions above.
 */
private inline val ViewContainer.tv_content: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_content, android.widget.TextView::class.java)

private inline val ViewContainer.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)
