/*
 * Exposes each view of the course home layout as a typed extension property on both Activity and
 * Fragment, so callers read a view by name instead of looking it up by id themselves. Every view
 * gets three declarations: public Activity and Fragment getters that cast their receiver to
 * ViewContainer, and a private inline ViewContainer getter that calls findViewByIdCached with the
 * container, the view's R.id value and the Java class of the declared type. A read passes from the
 * caller through the cast into that lookup and returns the result typed as the declared view
 * class. The file holds no state of its own, so every read repeats the lookup call.
 */
package kotlinx.android.synthetic.main.ai_activity_course_home

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewContainer

/**
 * Every Activity and Fragment accessor in this file casts its receiver to ViewContainer, so calling it on a
 * host that does not implement ViewContainer throws ClassCastException at the call site instead of returning
 * null.
 */
val Activity.abl_course_home: AppBarLayout
    get() = (this as ViewContainer).abl_course_home

/**
 * A Fragment receiver goes through the same ViewContainer cast as an Activity, so the Fragment class itself
 * must implement ViewContainer; an Activity hosting it that implements ViewContainer does not satisfy the cast.
 */
val Fragment.abl_course_home: AppBarLayout
    get() = (this as ViewContainer).abl_course_home

/**
 * The private ViewContainer extension is the single lookup path shared by both the Activity and Fragment
 * accessors; the public getters only differ in the receiver type they accept before the cast.
 */
private val ViewContainer.abl_course_home: AppBarLayout
    /**
     * The container is passed both as the receiver and as the first argument. The class literal
     * equals the declared property type, and the two must change together because the getter
     * promises a non-null AppBarLayout to every caller.
     */
    inline get() = this.findViewByIdCached(this, R.id.abl_course_home, com.google.android.material.appbar.AppBarLayout::class.java)

/**
 * The cast also decides which same-named extension is called. After it, the static type is
 * ViewContainer, so the private overload is picked. Written as this.cl_course_home without the
 * cast, the Activity getter would resolve to itself and recurse until StackOverflowError.
 */
val Activity.cl_course_home: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = (this as ViewContainer).cl_course_home

/**
 * Name resolution works the same way here as in the Activity getter. Only the receiver type
 * accepted before the cast differs, so a change to the lookup is made once, in the private getter
 * below.
 */
val Fragment.cl_course_home: androidx.coordinatorlayout.widget.CoordinatorLayout
    get() = (this as ViewContainer).cl_course_home

/**
 * Because the getter is inline, its body is copied into both public getters at compile time, so no
 * extra accessor call sits between the cast and the lookup. Its private visibility keeps this
 * ViewContainer form of the name out of reach of other files.
 */
private val ViewContainer.cl_course_home: androidx.coordinatorlayout.widget.CoordinatorLayout
    /**
     * R.id.cl_course_home comes from the imported com.evdanix.ai_class.R. The property therefore
     * compiles only while that id is declared in the resources that generate this R class, and a
     * renamed id breaks the build at this line instead of failing at run time.
     */
    inline get() = this.findViewByIdCached(this, R.id.cl_course_home, androidx.coordinatorlayout.widget.CoordinatorLayout::class.java)

/**
 * Like cl_course_home_title and others further down, this entry is declared as ConstraintLayout.
 * Changing the tag in the layout to another class needs the type changed here, in both public
 * getters, and in the class literal.
 */
val Activity.cl_course_home_nest: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_course_home_nest

val Fragment.cl_course_home_nest: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_course_home_nest

private val ViewContainer.cl_course_home_nest: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Nothing is stored here: each read of cl_course_home_nest calls findViewByIdCached again. Any
     * reuse of an earlier result is left to that method, so hot paths can keep the returned view
     * in a local variable.
     */
    inline get() = this.findViewByIdCached(this, R.id.cl_course_home_nest, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The cl_ prefix does not fix the type. This view is declared as FrameLayout, so callers get only
 * FrameLayout members from it, unlike the ConstraintLayout entries around it.
 */
val Activity.cl_course_home_root: android.widget.FrameLayout
    get() = (this as ViewContainer).cl_course_home_root

val Fragment.cl_course_home_root: android.widget.FrameLayout
    get() = (this as ViewContainer).cl_course_home_root

private val ViewContainer.cl_course_home_root: android.widget.FrameLayout
    /**
     * The class literal here is FrameLayout, matching the declared type above, as in every lookup
     * in this file. Keeping that match is the rule to follow when adding or retyping an entry.
     */
    inline get() = this.findViewByIdCached(this, R.id.cl_course_home_root, android.widget.FrameLayout::class.java)

val Activity.cl_course_home_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_course_home_title

val Fragment.cl_course_home_title: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_course_home_title

private val ViewContainer.cl_course_home_title: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * This is the same lookup shape as its neighbours, changed only in the id and the class. The
     * title group (cl_course_home_title, cl_title_toolbar and the title TextViews below) is
     * reached through separate ids, not through a parent view.
     */
    inline get() = this.findViewByIdCached(this, R.id.cl_course_home_title, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.cl_title_toolbar: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_title_toolbar

val Fragment.cl_title_toolbar: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_title_toolbar

private val ViewContainer.cl_title_toolbar: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_title_toolbar, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * cl_unbind and cl_wx_bind are independent entries with their own ids. Reading one does not touch
 * the other, so any showing or hiding between them is up to the caller.
 */
val Activity.cl_unbind: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_unbind

val Fragment.cl_unbind: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_unbind

private val ViewContainer.cl_unbind: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_unbind, androidx.constraintlayout.widget.ConstraintLayout::class.java)

val Activity.cl_wx_bind: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_wx_bind

val Fragment.cl_wx_bind: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as ViewContainer).cl_wx_bind

private val ViewContainer.cl_wx_bind: androidx.constraintlayout.widget.ConstraintLayout
    inline get() = this.findViewByIdCached(this, R.id.cl_wx_bind, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The declared type comes from the project's com.evdanix.tool_core module, not the Material
 * library. Swapping that view for another collapsing layout class therefore means editing all
 * three declarations and the class literal together.
 */
val Activity.ctbl_course_home: com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
    get() = (this as ViewContainer).ctbl_course_home

val Fragment.ctbl_course_home: com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
    get() = (this as ViewContainer).ctbl_course_home

private val ViewContainer.ctbl_course_home: com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
    /**
     * The class literal is written fully qualified to match the property type. An import of
     * DuiaCollapsingToolbarLayout would let both be shortened, but the two must still name the
     * same class.
     */
    inline get() = this.findViewByIdCached(this, R.id.ctbl_course_home, com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout::class.java)

/**
 * Guideline is ConstraintLayout's positioning helper and draws nothing itself. Returning it typed
 * as Guideline lets callers use its own setters, such as setGuidelinePercent, without a further
 * cast.
 */
val Activity.gl_left: androidx.constraintlayout.widget.Guideline
    get() = (this as ViewContainer).gl_left

val Fragment.gl_left: androidx.constraintlayout.widget.Guideline
    get() = (this as ViewContainer).gl_left

private val ViewContainer.gl_left: androidx.constraintlayout.widget.Guideline
    inline get() = this.findViewByIdCached(this, R.id.gl_left, androidx.constraintlayout.widget.Guideline::class.java)

/**
 * gl_left, gl_mid and gl_right are three separate ids with three separate getters. Code that moves
 * all of them has to read each property in turn.
 */
val Activity.gl_mid: androidx.constraintlayout.widget.Guideline
    get() = (this as ViewContainer).gl_mid

val Fragment.gl_mid: androidx.constraintlayout.widget.Guideline
    get() = (this as ViewContainer).gl_mid

private val ViewContainer.gl_mid: androidx.constraintlayout.widget.Guideline
    inline get() = this.findViewByIdCached(this, R.id.gl_mid, androidx.constraintlayout.widget.Guideline::class.java)

val Activity.gl_right: androidx.constraintlayout.widget.Guideline
    get() = (this as ViewContainer).gl_right

val Fragment.gl_right: androidx.constraintlayout.widget.Guideline
    get() = (this as ViewContainer).gl_right

private val ViewContainer.gl_right: androidx.constraintlayout.widget.Guideline
    inline get() = this.findViewByIdCached(this, R.id.gl_right, androidx.constraintlayout.widget.Guideline::class.java)

/**
 * ImageView entries such as this one return the platform android.widget.ImageView, so only
 * standard image members are available, and image loading into it is done by the caller.
 */
val Activity.iv_bind_wx_bg: android.widget.ImageView
    get() = (this as ViewContainer).iv_bind_wx_bg

val Fragment.iv_bind_wx_bg: android.widget.ImageView
    get() = (this as ViewContainer).iv_bind_wx_bg

private val ViewContainer.iv_bind_wx_bg: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_bind_wx_bg, android.widget.ImageView::class.java)

val Activity.iv_title_back_black: android.widget.ImageView
    get() = (this as ViewContainer).iv_title_back_black

val Fragment.iv_title_back_black: android.widget.ImageView
    get() = (this as ViewContainer).iv_title_back_black

private val ViewContainer.iv_title_back_black: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_title_back_black, android.widget.ImageView::class.java)

val Activity.iv_title_back_white: android.widget.ImageView
    get() = (this as ViewContainer).iv_title_back_white

val Fragment.iv_title_back_white: android.widget.ImageView
    get() = (this as ViewContainer).iv_title_back_white

private val ViewContainer.iv_title_back_white: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_title_back_white, android.widget.ImageView::class.java)

/**
 * Despite the iv_ prefix, this entry is declared as plain View, both in its type and in the class
 * literal below. Callers that need ImageView members would have to cast it themselves.
 */
val Activity.iv_title_bg: android.view.View
    get() = (this as ViewContainer).iv_title_bg

val Fragment.iv_title_bg: android.view.View
    get() = (this as ViewContainer).iv_title_bg

private val ViewContainer.iv_title_bg: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.iv_title_bg, android.view.View::class.java)

/**
 * The declared type is the project class CourseHomeLeftView. Its members are reachable directly
 * from the getter, but its behaviour is defined outside this file.
 */
val Activity.iv_title_left_bg: com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView
    get() = (this as ViewContainer).iv_title_left_bg

val Fragment.iv_title_left_bg: com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView
    get() = (this as ViewContainer).iv_title_left_bg

private val ViewContainer.iv_title_left_bg: com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView
    /**
     * The class literal names the same project class as the property type. Moving or renaming
     * CourseHomeLeftView means updating all three fully qualified references in this entry.
     */
    inline get() = this.findViewByIdCached(this, R.id.iv_title_left_bg, com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView::class.java)

val Activity.iv_title_tip: android.widget.ImageView
    get() = (this as ViewContainer).iv_title_tip

val Fragment.iv_title_tip: android.widget.ImageView
    get() = (this as ViewContainer).iv_title_tip

private val ViewContainer.iv_title_tip: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_title_tip, android.widget.ImageView::class.java)

val Activity.iv_unbind_wx_bg: android.widget.ImageView
    get() = (this as ViewContainer).iv_unbind_wx_bg

val Fragment.iv_unbind_wx_bg: android.widget.ImageView
    get() = (this as ViewContainer).iv_unbind_wx_bg

private val ViewContainer.iv_unbind_wx_bg: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_unbind_wx_bg, android.widget.ImageView::class.java)

val Activity.iv_wx_bdc: android.widget.ImageView
    get() = (this as ViewContainer).iv_wx_bdc

val Fragment.iv_wx_bdc: android.widget.ImageView
    get() = (this as ViewContainer).iv_wx_bdc

private val ViewContainer.iv_wx_bdc: android.widget.ImageView
    inline get() = this.findViewByIdCached(this, R.id.iv_wx_bdc, android.widget.ImageView::class.java)

val Activity.rl_other_layout: android.widget.RelativeLayout
    get() = (this as ViewContainer).rl_other_layout

val Fragment.rl_other_layout: android.widget.RelativeLayout
    get() = (this as ViewContainer).rl_other_layout

private val ViewContainer.rl_other_layout: android.widget.RelativeLayout
    inline get() = this.findViewByIdCached(this, R.id.rl_other_layout, android.widget.RelativeLayout::class.java)

/**
 * This returns the androidx RecyclerView. Adapters and layout managers are set by the caller on
 * the returned instance, since this file only locates the view.
 */
val Activity.rlv_course_home: androidx.recyclerview.widget.RecyclerView
    get() = (this as ViewContainer).rlv_course_home

val Fragment.rlv_course_home: androidx.recyclerview.widget.RecyclerView
    get() = (this as ViewContainer).rlv_course_home

private val ViewContainer.rlv_course_home: androidx.recyclerview.widget.RecyclerView
    inline get() = this.findViewByIdCached(this, R.id.rlv_course_home, androidx.recyclerview.widget.RecyclerView::class.java)

/**
 * SimpleDraweeView is Fresco's image view, so the typed getter exposes calls such as setImageURI
 * directly. sdv_bind_face and sdv_unbind_face are separate views with separate ids.
 */
val Activity.sdv_bind_face: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as ViewContainer).sdv_bind_face

val Fragment.sdv_bind_face: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as ViewContainer).sdv_bind_face

private val ViewContainer.sdv_bind_face: com.facebook.drawee.view.SimpleDraweeView
    inline get() = this.findViewByIdCached(this, R.id.sdv_bind_face, com.facebook.drawee.view.SimpleDraweeView::class.java)

val Activity.sdv_unbind_face: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as ViewContainer).sdv_unbind_face

val Fragment.sdv_unbind_face: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as ViewContainer).sdv_unbind_face

private val ViewContainer.sdv_unbind_face: com.facebook.drawee.view.SimpleDraweeView
    inline get() = this.findViewByIdCached(this, R.id.sdv_unbind_face, com.facebook.drawee.view.SimpleDraweeView::class.java)

/**
 * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. Code passing it to
 * setSupportActionBar needs this exact type, which the declared return type supplies.
 */
val Activity.tb_course_home_title: androidx.appcompat.widget.Toolbar
    get() = (this as ViewContainer).tb_course_home_title

val Fragment.tb_course_home_title: androidx.appcompat.widget.Toolbar
    get() = (this as ViewContainer).tb_course_home_title

private val ViewContainer.tb_course_home_title: androidx.appcompat.widget.Toolbar
    inline get() = this.findViewByIdCached(this, R.id.tb_course_home_title, androidx.appcompat.widget.Toolbar::class.java)

/**
 * tv_cancel follows the same shape. Its TextView type lets callers set text and click listeners on
 * the result without casting.
 */
val Activity.tv_cancel: android.widget.TextView
    get() = (this as ViewContainer).tv_cancel

val Fragment.tv_cancel: android.widget.TextView
    get() = (this as ViewContainer).tv_cancel

private val ViewContainer.tv_cancel: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_cancel, android.widget.TextView::class.java)

/**
 * The four anchor TextViews are numbered ids with one property each; no list or array groups them.
 * Code that loops over them has to build its own collection from tv_title_anchor_1 to
 * tv_title_anchor_4.
 */
val Activity.tv_title_anchor_1: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_1

val Fragment.tv_title_anchor_1: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_1

private val ViewContainer.tv_title_anchor_1: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_anchor_1, android.widget.TextView::class.java)

val Activity.tv_title_anchor_2: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_2

val Fragment.tv_title_anchor_2: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_2

private val ViewContainer.tv_title_anchor_2: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_anchor_2, android.widget.TextView::class.java)

val Activity.tv_title_anchor_3: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_3

val Fragment.tv_title_anchor_3: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_3

private val ViewContainer.tv_title_anchor_3: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_anchor_3, android.widget.TextView::class.java)

/**
 * This is the last of the four numbered anchors. Adding a fifth needs a new id in the layout and a
 * new set of three declarations; nothing here scales on its own.
 */
val Activity.tv_title_anchor_4: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_4

val Fragment.tv_title_anchor_4: android.widget.TextView
    get() = (this as ViewContainer).tv_title_anchor_4

private val ViewContainer.tv_title_anchor_4: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_anchor_4, android.widget.TextView::class.java)

val Activity.tv_title_name: android.widget.TextView
    get() = (this as ViewContainer).tv_title_name

val Fragment.tv_title_name: android.widget.TextView
    get() = (this as ViewContainer).tv_title_name

private val ViewContainer.tv_title_name: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_name, android.widget.TextView::class.java)

val Activity.tv_title_name_fl: android.widget.TextView
    get() = (this as ViewContainer).tv_title_name_fl

val Fragment.tv_title_name_fl: android.widget.TextView
    get() = (this as ViewContainer).tv_title_name_fl

private val ViewContainer.tv_title_name_fl: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_name_fl, android.widget.TextView::class.java)

val Activity.tv_title_num: android.widget.TextView
    get() = (this as ViewContainer).tv_title_num

val Fragment.tv_title_num: android.widget.TextView
    get() = (this as ViewContainer).tv_title_num

private val ViewContainer.tv_title_num: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_num, android.widget.TextView::class.java)

val Activity.tv_title_tip: android.widget.TextView
    get() = (this as ViewContainer).tv_title_tip

val Fragment.tv_title_tip: android.widget.TextView
    get() = (this as ViewContainer).tv_title_tip

private val ViewContainer.tv_title_tip: android.widget.TextView
    inline get() = this.findViewByIdCached(this, R.id.tv_title_tip, android.widget.TextView::class.java)

/**
 * The cursor views are typed as plain View and numbered 1 to 4 like the anchor TextViews above.
 * Each pairing between an anchor and a cursor is made by callers, not by this file.
 */
val Activity.v_anchor_cursor_1: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_1

val Fragment.v_anchor_cursor_1: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_1

private val ViewContainer.v_anchor_cursor_1: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_anchor_cursor_1, android.view.View::class.java)

val Activity.v_anchor_cursor_2: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_2

val Fragment.v_anchor_cursor_2: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_2

private val ViewContainer.v_anchor_cursor_2: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_anchor_cursor_2, android.view.View::class.java)

val Activity.v_anchor_cursor_3: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_3

val Fragment.v_anchor_cursor_3: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_3

private val ViewContainer.v_anchor_cursor_3: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_anchor_cursor_3, android.view.View::class.java)

val Activity.v_anchor_cursor_4: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_4

val Fragment.v_anchor_cursor_4: android.view.View
    get() = (this as ViewContainer).v_anchor_cursor_4

private val ViewContainer.v_anchor_cursor_4: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_anchor_cursor_4, android.view.View::class.java)

val Activity.v_other_shadow: android.view.View
    get() = (this as ViewContainer).v_other_shadow

val Fragment.v_other_shadow: android.view.View
    get() = (this as ViewContainer).v_other_shadow

private val ViewContainer.v_other_shadow: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_other_shadow, android.view.View::class.java)

/**
 * The v_replace_ entries are all declared as plain View. Only View members such as visibility,
 * click listeners and layout parameters are available on them without a cast.
 */
val Activity.v_replace_bind_close: android.view.View
    get() = (this as ViewContainer).v_replace_bind_close

val Fragment.v_replace_bind_close: android.view.View
    get() = (this as ViewContainer).v_replace_bind_close

private val ViewContainer.v_replace_bind_close: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_bind_close, android.view.View::class.java)

val Activity.v_replace_bind_first: android.view.View
    get() = (this as ViewContainer).v_replace_bind_first

val Fragment.v_replace_bind_first: android.view.View
    get() = (this as ViewContainer).v_replace_bind_first

private val ViewContainer.v_replace_bind_first: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_bind_first, android.view.View::class.java)

val Activity.v_replace_bind_second: android.view.View
    get() = (this as ViewContainer).v_replace_bind_second

val Fragment.v_replace_bind_second: android.view.View
    get() = (this as ViewContainer).v_replace_bind_second

private val ViewContainer.v_replace_bind_second: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_bind_second, android.view.View::class.java)

val Activity.v_replace_bind_three: android.view.View
    get() = (this as ViewContainer).v_replace_bind_three

val Fragment.v_replace_bind_three: android.view.View
    get() = (this as ViewContainer).v_replace_bind_three

private val ViewContainer.v_replace_bind_three: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_bind_three, android.view.View::class.java)

val Activity.v_replace_unbind_bt: android.view.View
    get() = (this as ViewContainer).v_replace_unbind_bt

val Fragment.v_replace_unbind_bt: android.view.View
    get() = (this as ViewContainer).v_replace_unbind_bt

private val ViewContainer.v_replace_unbind_bt: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_unbind_bt, android.view.View::class.java)

val Activity.v_replace_unbind_close: android.view.View
    get() = (this as ViewContainer).v_replace_unbind_close

val Fragment.v_replace_unbind_close: android.view.View
    get() = (this as ViewContainer).v_replace_unbind_close

private val ViewContainer.v_replace_unbind_close: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_unbind_close, android.view.View::class.java)

/**
 * v_replace_vx_dialog is also a plain View here. Whatever dialog-like behaviour it has comes from
 * the layout and the calling code.
 */
val Activity.v_replace_vx_dialog: android.view.View
    get() = (this as ViewContainer).v_replace_vx_dialog

val Fragment.v_replace_vx_dialog: android.view.View
    get() = (this as ViewContainer).v_replace_vx_dialog

private val ViewContainer.v_replace_vx_dialog: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_replace_vx_dialog, android.view.View::class.java)

val Activity.v_title_anchor: android.view.View
    get() = (this as ViewContainer).v_title_anchor

val Fragment.v_title_anchor: android.view.View
    get() = (this as ViewContainer).v_title_anchor

private val ViewContainer.v_title_anchor: android.view.View
    inline get() = this.findViewByIdCached(this, R.id.v_title_anchor, android.view.View::class.java)

/**
 * This is the androidx.viewpager ViewPager, not ViewPager2. Code that attaches adapters or page
 * listeners to it uses that older API.
 */
val Activity.viewPager_middle: androidx.viewpager.widget.ViewPager
    get() = (this as ViewContainer).viewPager_middle

val Fragment.viewPager_middle: androidx.viewpager.widget.ViewPager
    get() = (this as ViewContainer).viewPager_middle

private val ViewContainer.viewPager_middle: androidx.viewpager.widget.ViewPager
    inline get() = this.findViewByIdCached(this, R.id.viewPager_middle, androidx.viewpager.widget.ViewPager::class.java)

/**
 * Each entry follows the same three-part pattern of Activity getter, Fragment getter and private
 * ViewContainer lookup; a new view in the layout needs all three to be reachable from both host types.
 */
val Activity.view_bottom_line: android.view.View
    get() = (this as ViewContainer).view_bottom_line

val Fragment.view_bottom_line: android.view.View
    get() = (this as ViewContainer).view_bottom_line

private val ViewContainer.view_bottom_line: android.view.View
    /**
     * The lookup takes the same three arguments as every other entry. Only the id and the class
     * literal change, and both must match the property declared two lines up.
     */
    inline get() = this.findViewByIdCached(this, R.id.view_bottom_line, android.view.View::class.java)

/**
 * FixedIndicatorView comes from the com.shizhefei indicator library. The getter only locates it,
 * and connecting it to viewPager_middle or any other view is left to the caller.
 */
val Activity.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    get() = (this as ViewContainer).view_indicator

val Fragment.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    get() = (this as ViewContainer).view_indicator

private val ViewContainer.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    /**
     * This final lookup keeps the file's pattern: receiver, id from com.evdanix.ai_class.R, and a
     * class literal equal to the declared type. Any entry appended after it follows the same
     * three-part form.
     */
    inline get() = this.findViewByIdCached(this, R.id.view_indicator, com.shizhefei.view.indicator.FixedIndicatorView::class.java)
