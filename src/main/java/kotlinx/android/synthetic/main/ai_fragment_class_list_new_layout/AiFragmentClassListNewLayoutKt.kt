/*
 * Gives Activity and Fragment code typed access to the views of one screen layout through
 * read-only extension properties, one resource id at a time. Each id appears three times: a public
 * Activity property, a public Fragment property and a private ViewContainer property visible only
 * inside this file. Every getter passes the receiver, the id from com.evdanix.ai_class.R and the
 * Class of the expected view type to ViewContainer.findViewByIdCached, then returns that result
 * under the declared type. No property has a backing field, so each read repeats the call and this
 * file itself stores nothing. The public getters cast their receiver, so any read from a receiver
 * that is not a ViewContainer fails.
 */
package kotlinx.android.synthetic.main.ai_fragment_class_list_new_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix.tool_core.view.collapslayout.DuiaCollapsingToolbarLayout
import com.google.android.material.appbar.AppBarLayout
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shizhefei.view.indicator.ScrollIndicatorView

// Activity and Fragment receivers are expected to implement ViewContainer, which caches the looked-up views.

val Activity.abl_class_list: AppBarLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.abl_class_list, AppBarLayout::class.java)

/**
 * The cast throws ClassCastException when the Fragment does not implement ViewContainer. Unlike a view
 * lookup that can simply return nothing, the failure comes from the cast itself, so each Fragment
 * that reads these properties must implement ViewContainer.
 */
val Fragment.abl_class_list: AppBarLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.abl_class_list, AppBarLayout::class.java)

/**
 * This private variant is for receivers already typed as ViewContainer, so it needs no cast and cannot fail
 * at the cast. The public Activity and Fragment variants must pass the same id and class, or the
 * two paths would resolve different views.
 */
private val ViewContainer.abl_class_list: AppBarLayout get() = 
        findViewByIdCached(this, R.id.abl_class_list, AppBarLayout::class.java)

/**
 * The `as` cast runs before any lookup, so an Activity that does not implement ViewContainer
 * throws ClassCastException on the first read of this property.
 */
val Activity.cl_class_list: CoordinatorLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_list, CoordinatorLayout::class.java)

/**
 * The Fragment itself is passed as the first argument, not its host Activity, so the Fragment
 * object is the one that must implement ViewContainer.
 */
val Fragment.cl_class_list: CoordinatorLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_list, CoordinatorLayout::class.java)

/**
 * Private, so only this file can reach it; the receiver is already statically a ViewContainer,
 * which is why no cast appears.
 */
private val ViewContainer.cl_class_list: CoordinatorLayout get() = 
        findViewByIdCached(this, R.id.cl_class_list, CoordinatorLayout::class.java)

/**
 * In every entry here, the declared property type and the Class argument name the same class;
 * editing one without the other makes the signature and the requested type disagree.
 */
val Activity.cl_class_list_title: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_list_title, ConstraintLayout::class.java)

/**
 * This is a computed getter with no backing field: every read calls findViewByIdCached again, so a
 * loop that reads it repeats the call on each pass.
 */
val Fragment.cl_class_list_title: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_list_title, ConstraintLayout::class.java)

/**
 * It keeps the same id and class as its two public counterparts directly above.
 */
private val ViewContainer.cl_class_list_title: ConstraintLayout get() = 
        findViewByIdCached(this, R.id.cl_class_list_title, ConstraintLayout::class.java)

/**
 * Typed as ConstraintLayout, so callers reach ConstraintLayout members directly without casting
 * down from View.
 */
val Activity.cl_class_noclass: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_noclass, ConstraintLayout::class.java)

/**
 * It fetches cl_class_noclass independently of cl_class_nologin below; the two ids share a type
 * but are separate lookups.
 */
val Fragment.cl_class_noclass: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_noclass, ConstraintLayout::class.java)

private val ViewContainer.cl_class_noclass: ConstraintLayout get() = 
        findViewByIdCached(this, R.id.cl_class_noclass, ConstraintLayout::class.java)

/**
 * This is another ConstraintLayout entry; its id differs from the neighbouring ones, so a wrong
 * name here silently targets a different view of the same type.
 */
val Activity.cl_class_nologin: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_nologin, ConstraintLayout::class.java)

/**
 * When this is read from Fragment code, `this` is the Fragment, and the cast applies to the
 * Fragment rather than to its Activity.
 */
val Fragment.cl_class_nologin: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_nologin, ConstraintLayout::class.java)

private val ViewContainer.cl_class_nologin: ConstraintLayout get() = 
        findViewByIdCached(this, R.id.cl_class_nologin, ConstraintLayout::class.java)

/**
 * Typed as ConstraintLayout, like cl_class_list_title above, but it resolves its own separate id.
 */
val Activity.cl_class_title: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_title, ConstraintLayout::class.java)

/**
 * Same id and class as the Activity form, so both receivers request the same view type.
 */
val Fragment.cl_class_title: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_class_title, ConstraintLayout::class.java)

private val ViewContainer.cl_class_title: ConstraintLayout get() = 
        findViewByIdCached(this, R.id.cl_class_title, ConstraintLayout::class.java)

/**
 * This is the last of the ConstraintLayout ids beginning with cl_; v_title_bg further down is also
 * a ConstraintLayout.
 */
val Activity.cl_title_toolbar: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_title_toolbar, ConstraintLayout::class.java)

/**
 * Each read casts and calls again, because nothing is kept between reads by this getter.
 */
val Fragment.cl_title_toolbar: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.cl_title_toolbar, ConstraintLayout::class.java)

private val ViewContainer.cl_title_toolbar: ConstraintLayout get() = 
        findViewByIdCached(this, R.id.cl_title_toolbar, ConstraintLayout::class.java)

/**
 * DuiaCollapsingToolbarLayout comes from com.evdanix.tool_core.view.collapslayout; the property
 * exposes that subtype, so its own members need no cast.
 */
val Activity.ctbl_class_list: DuiaCollapsingToolbarLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.ctbl_class_list, DuiaCollapsingToolbarLayout::class.java)

/**
 * It passes the same DuiaCollapsingToolbarLayout class as the Activity form, so both getters ask
 * for one type.
 */
val Fragment.ctbl_class_list: DuiaCollapsingToolbarLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.ctbl_class_list, DuiaCollapsingToolbarLayout::class.java)

/**
 * Private variant for ViewContainer receivers; it is the only one of the three with no cast.
 */
private val ViewContainer.ctbl_class_list: DuiaCollapsingToolbarLayout get() = 
        findViewByIdCached(this, R.id.ctbl_class_list, DuiaCollapsingToolbarLayout::class.java)

/**
 * ScrollIndicatorView is from the com.shizhefei indicator library, and typing the property as that
 * class gives callers its API straight away.
 */
val Activity.idx_class_list: ScrollIndicatorView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.idx_class_list, ScrollIndicatorView::class.java)

/**
 * This Fragment form follows the same cast-then-lookup order as every other Fragment property.
 */
val Fragment.idx_class_list: ScrollIndicatorView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.idx_class_list, ScrollIndicatorView::class.java)

private val ViewContainer.idx_class_list: ScrollIndicatorView get() = 
        findViewByIdCached(this, R.id.idx_class_list, ScrollIndicatorView::class.java)

/**
 * This is the first of the ImageView entries; the ImageView type lets callers set drawables or
 * scale types without casting from View.
 */
val Activity.iv_add_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_add_list, ImageView::class.java)

/**
 * It uses the same id and ImageView class as the Activity form directly above.
 */
val Fragment.iv_add_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_add_list, ImageView::class.java)

private val ViewContainer.iv_add_list: ImageView get() = 
        findViewByIdCached(this, R.id.iv_add_list, ImageView::class.java)

/**
 * Typed as ImageView; reading it from an Activity that is not a ViewContainer fails at the cast,
 * not inside the lookup.
 */
val Activity.iv_add_tip: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_add_tip, ImageView::class.java)

val Fragment.iv_add_tip: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_add_tip, ImageView::class.java)

/**
 * The receiver is typed ViewContainer at compile time, so the compiler guarantees the cast the
 * public forms perform at run time.
 */
private val ViewContainer.iv_add_tip: ImageView get() = 
        findViewByIdCached(this, R.id.iv_add_tip, ImageView::class.java)

/**
 * This is an ImageView entry whose id is distinct from tv_all_list further down, even though the
 * names share a suffix.
 */
val Activity.iv_all_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_all_list, ImageView::class.java)

val Fragment.iv_all_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_all_list, ImageView::class.java)

/**
 * Private, and so not reachable as iv_all_list from code in other files.
 */
private val ViewContainer.iv_all_list: ImageView get() = 
        findViewByIdCached(this, R.id.iv_all_list, ImageView::class.java)

/**
 * Typed as ImageView; the TextView with the matching suffix is declared separately as
 * tv_class_list_daka.
 */
val Activity.iv_class_list_daka: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_list_daka, ImageView::class.java)

val Fragment.iv_class_list_daka: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_list_daka, ImageView::class.java)

/**
 * It mirrors the public pair's id and class exactly.
 */
private val ViewContainer.iv_class_list_daka: ImageView get() = 
        findViewByIdCached(this, R.id.iv_class_list_daka, ImageView::class.java)

/**
 * This ImageView id sits next to the ConstraintLayout and TextView ids with the same suffix; each
 * has its own property and its own declared type.
 */
val Activity.iv_class_noclass: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_noclass, ImageView::class.java)

val Fragment.iv_class_noclass: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_noclass, ImageView::class.java)

/**
 * Private ViewContainer form of iv_class_noclass, reached without a cast.
 */
private val ViewContainer.iv_class_noclass: ImageView get() = 
        findViewByIdCached(this, R.id.iv_class_noclass, ImageView::class.java)

/**
 * Typed as ImageView, and kept apart from cl_class_nologin and tv_class_nologin, which return
 * other types.
 */
val Activity.iv_class_nologin: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_nologin, ImageView::class.java)

val Fragment.iv_class_nologin: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_nologin, ImageView::class.java)

/**
 * No cast is needed because the receiver is already a ViewContainer.
 */
private val ViewContainer.iv_class_nologin: ImageView get() = 
        findViewByIdCached(this, R.id.iv_class_nologin, ImageView::class.java)

/**
 * This is an ImageView entry; tv_class_orline below is also typed ImageView and uses a different
 * id.
 */
val Activity.iv_class_orline_login: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_orline_login, ImageView::class.java)

val Fragment.iv_class_orline_login: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_class_orline_login, ImageView::class.java)

/**
 * The private variant repeats the public id and class.
 */
private val ViewContainer.iv_class_orline_login: ImageView get() = 
        findViewByIdCached(this, R.id.iv_class_orline_login, ImageView::class.java)

/**
 * Typed as ImageView; tv_free_list is a separate TextView lookup.
 */
val Activity.iv_free_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_free_list, ImageView::class.java)

val Fragment.iv_free_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_free_list, ImageView::class.java)

/**
 * Private to this file, like every ViewContainer variant here.
 */
private val ViewContainer.iv_free_list: ImageView get() = 
        findViewByIdCached(this, R.id.iv_free_list, ImageView::class.java)

/**
 * An ImageView entry; each read repeats the lookup, so storing the result in a local avoids the
 * repeated calls.
 */
val Activity.iv_list_days: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_days, ImageView::class.java)

val Fragment.iv_list_days: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_days, ImageView::class.java)

private val ViewContainer.iv_list_days: ImageView get() = 
        findViewByIdCached(this, R.id.iv_list_days, ImageView::class.java)

/**
 * Typed as ImageView; the getter has no state of its own between reads.
 */
val Activity.iv_list_more: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_more, ImageView::class.java)

val Fragment.iv_list_more: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_more, ImageView::class.java)

/**
 * This private form takes the receiver as the first argument, just as the public forms do.
 */
private val ViewContainer.iv_list_more: ImageView get() = 
        findViewByIdCached(this, R.id.iv_list_more, ImageView::class.java)

/**
 * Typed as ImageView, paired by suffix with tv_list_record, which is looked up separately as a
 * TextView.
 */
val Activity.iv_list_record: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_record, ImageView::class.java)

val Fragment.iv_list_record: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_record, ImageView::class.java)

private val ViewContainer.iv_list_record: ImageView get() = 
        findViewByIdCached(this, R.id.iv_list_record, ImageView::class.java)

/**
 * This is an ImageView entry; the cast on the receiver happens on every read, not once.
 */
val Activity.iv_list_search: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_search, ImageView::class.java)

val Fragment.iv_list_search: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_search, ImageView::class.java)

/**
 * The private variant avoids the cast because the receiver type already guarantees a
 * ViewContainer.
 */
private val ViewContainer.iv_list_search: ImageView get() = 
        findViewByIdCached(this, R.id.iv_list_search, ImageView::class.java)

/**
 * It is typed as ImageView; the class argument and the property type match, as in every entry.
 */
val Activity.iv_list_title_red: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_title_red, ImageView::class.java)

val Fragment.iv_list_title_red: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_list_title_red, ImageView::class.java)

private val ViewContainer.iv_list_title_red: ImageView get() = 
        findViewByIdCached(this, R.id.iv_list_title_red, ImageView::class.java)

/**
 * An ImageView entry; tv_qbank_list is its TextView counterpart by suffix, and it is a distinct
 * id.
 */
val Activity.iv_qbank_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_qbank_list, ImageView::class.java)

val Fragment.iv_qbank_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_qbank_list, ImageView::class.java)

/**
 * This private form keeps the same id and class as the public pair.
 */
private val ViewContainer.iv_qbank_list: ImageView get() = 
        findViewByIdCached(this, R.id.iv_qbank_list, ImageView::class.java)

/**
 * Typed as ImageView; its TextView counterpart by suffix is tv_sys_list.
 */
val Activity.iv_sys_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_sys_list, ImageView::class.java)

val Fragment.iv_sys_list: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.iv_sys_list, ImageView::class.java)

/**
 * Private ViewContainer form, with no cast.
 */
private val ViewContainer.iv_sys_list: ImageView get() = 
        findViewByIdCached(this, R.id.iv_sys_list, ImageView::class.java)

/**
 * SmartRefreshLayout comes from com.scwang.smartrefresh.layout; the typed return gives callers its
 * refresh methods with no cast.
 */
val Activity.rfl_class_list: SmartRefreshLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.rfl_class_list, SmartRefreshLayout::class.java)

/**
 * Same SmartRefreshLayout class as the Activity form; a Fragment read casts the Fragment itself.
 */
val Fragment.rfl_class_list: SmartRefreshLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.rfl_class_list, SmartRefreshLayout::class.java)

private val ViewContainer.rfl_class_list: SmartRefreshLayout get() = 
        findViewByIdCached(this, R.id.rfl_class_list, SmartRefreshLayout::class.java)

/**
 * ProgressFrameLayout comes from com.evdanix.tool_core.view, and the property returns that type so
 * its members need no cast.
 */
val Activity.state_class_root: ProgressFrameLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.state_class_root, ProgressFrameLayout::class.java)

/**
 * This Fragment form passes the Fragment as the first argument and casts it first.
 */
val Fragment.state_class_root: ProgressFrameLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.state_class_root, ProgressFrameLayout::class.java)

private val ViewContainer.state_class_root: ProgressFrameLayout get() = 
        findViewByIdCached(this, R.id.state_class_root, ProgressFrameLayout::class.java)

/**
 * Toolbar here is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar;
 * AppCompatActivity.setSupportActionBar accepts this androidx class.
 */
val Activity.tb_class_list: Toolbar get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tb_class_list, Toolbar::class.java)

/**
 * It keeps the same androidx Toolbar class as the Activity form, so both return one Toolbar type.
 */
val Fragment.tb_class_list: Toolbar get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tb_class_list, Toolbar::class.java)

private val ViewContainer.tb_class_list: Toolbar get() = 
        findViewByIdCached(this, R.id.tb_class_list, Toolbar::class.java)

/**
 * Typed as plain View, so only base View members such as visibility, layout params and listeners
 * are reachable without an explicit cast.
 */
val Activity.title_replace: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.title_replace, View::class.java)

val Fragment.title_replace: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.title_replace, View::class.java)

/**
 * The private form also returns plain View.
 */
private val ViewContainer.title_replace: View get() = 
        findViewByIdCached(this, R.id.title_replace, View::class.java)

/**
 * This is the first TextView entry, typed so callers can set text and text styling directly.
 */
val Activity.tv_add_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_add_list, TextView::class.java)

val Fragment.tv_add_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_add_list, TextView::class.java)

/**
 * The private variant has the same id and TextView class.
 */
private val ViewContainer.tv_add_list: TextView get() = 
        findViewByIdCached(this, R.id.tv_add_list, TextView::class.java)

/**
 * This id differs by one letter from tv_aiclass_lgochangecourse below; each getter resolves only
 * its own id, so swapping the names silently targets the other view.
 */
val Activity.tv_aiclass_gochangecourse: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_aiclass_gochangecourse, TextView::class.java)

val Fragment.tv_aiclass_gochangecourse: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_aiclass_gochangecourse, TextView::class.java)

private val ViewContainer.tv_aiclass_gochangecourse: TextView get() = 
        findViewByIdCached(this, R.id.tv_aiclass_gochangecourse, TextView::class.java)

/**
 * A separate TextView id from tv_aiclass_gochangecourse above, with its own three properties.
 */
val Activity.tv_aiclass_lgochangecourse: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_aiclass_lgochangecourse, TextView::class.java)

val Fragment.tv_aiclass_lgochangecourse: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_aiclass_lgochangecourse, TextView::class.java)

private val ViewContainer.tv_aiclass_lgochangecourse: TextView get() = 
        findViewByIdCached(this, R.id.tv_aiclass_lgochangecourse, TextView::class.java)

/**
 * Typed as TextView; iv_all_list above is the ImageView with the same suffix and a different id.
 */
val Activity.tv_all_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_all_list, TextView::class.java)

val Fragment.tv_all_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_all_list, TextView::class.java)

private val ViewContainer.tv_all_list: TextView get() = 
        findViewByIdCached(this, R.id.tv_all_list, TextView::class.java)

/**
 * Typed as TextView, read the same way as every other entry: cast, then lookup on each access.
 */
val Activity.tv_class_admin: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_admin, TextView::class.java)

val Fragment.tv_class_admin: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_admin, TextView::class.java)

private val ViewContainer.tv_class_admin: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_admin, TextView::class.java)

/**
 * This TextView shares its suffix with iv_class_list_daka but resolves a different id.
 */
val Activity.tv_class_list_daka: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_list_daka, TextView::class.java)

val Fragment.tv_class_list_daka: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_list_daka, TextView::class.java)

private val ViewContainer.tv_class_list_daka: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_list_daka, TextView::class.java)

/**
 * Typed as TextView; nothing is computed beyond passing the receiver, the id and the class.
 */
val Activity.tv_class_more_class: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_more_class, TextView::class.java)

val Fragment.tv_class_more_class: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_more_class, TextView::class.java)

private val ViewContainer.tv_class_more_class: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_more_class, TextView::class.java)

/**
 * This is the TextView with the noclass suffix, separate from the ConstraintLayout and ImageView
 * lookups that share it.
 */
val Activity.tv_class_noclass: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass, TextView::class.java)

val Fragment.tv_class_noclass: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass, TextView::class.java)

private val ViewContainer.tv_class_noclass: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_noclass, TextView::class.java)

/**
 * Typed as TextView; the _bt suffix distinguishes its id from tv_class_noclass.
 */
val Activity.tv_class_noclass_bt: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass_bt, TextView::class.java)

val Fragment.tv_class_noclass_bt: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass_bt, TextView::class.java)

private val ViewContainer.tv_class_noclass_bt: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_noclass_bt, TextView::class.java)

/**
 * Typed as TextView, with its own id, distinct from tv_class_noclass_past.
 */
val Activity.tv_class_noclass_last_class: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass_last_class, TextView::class.java)

val Fragment.tv_class_noclass_last_class: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass_last_class, TextView::class.java)

private val ViewContainer.tv_class_noclass_last_class: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_noclass_last_class, TextView::class.java)

/**
 * Typed as TextView; like all entries, repeated reads repeat the call.
 */
val Activity.tv_class_noclass_past: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass_past, TextView::class.java)

val Fragment.tv_class_noclass_past: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_noclass_past, TextView::class.java)

private val ViewContainer.tv_class_noclass_past: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_noclass_past, TextView::class.java)

/**
 * This TextView shares the nologin suffix with cl_class_nologin and iv_class_nologin, and all
 * three are separate lookups.
 */
val Activity.tv_class_nologin: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_nologin, TextView::class.java)

val Fragment.tv_class_nologin: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_nologin, TextView::class.java)

private val ViewContainer.tv_class_nologin: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_nologin, TextView::class.java)

/**
 * Typed as TextView, with an id distinct from tv_class_nologin.
 */
val Activity.tv_class_nologin_bt: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_nologin_bt, TextView::class.java)

val Fragment.tv_class_nologin_bt: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_nologin_bt, TextView::class.java)

private val ViewContainer.tv_class_nologin_bt: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_nologin_bt, TextView::class.java)

/**
 * Unlike the TextView entries around it, this property and its class argument are ImageView, so
 * callers get ImageView members and not TextView ones.
 */
val Activity.tv_class_orline: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_orline, ImageView::class.java)

/**
 * The Fragment form also returns ImageView, consistent with the Activity form.
 */
val Fragment.tv_class_orline: ImageView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_orline, ImageView::class.java)

/**
 * The private form keeps the ImageView class.
 */
private val ViewContainer.tv_class_orline: ImageView get() = 
        findViewByIdCached(this, R.id.tv_class_orline, ImageView::class.java)

/**
 * Typed as TextView; cl_class_title above is the ConstraintLayout with the same suffix.
 */
val Activity.tv_class_title: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_title, TextView::class.java)

val Fragment.tv_class_title: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_class_title, TextView::class.java)

private val ViewContainer.tv_class_title: TextView get() = 
        findViewByIdCached(this, R.id.tv_class_title, TextView::class.java)

/**
 * Typed as TextView, paired by suffix with iv_free_list, which is an ImageView.
 */
val Activity.tv_free_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_free_list, TextView::class.java)

val Fragment.tv_free_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_free_list, TextView::class.java)

private val ViewContainer.tv_free_list: TextView get() = 
        findViewByIdCached(this, R.id.tv_free_list, TextView::class.java)

/**
 * It is typed as TextView, separate from iv_list_record.
 */
val Activity.tv_list_record: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_list_record, TextView::class.java)

val Fragment.tv_list_record: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_list_record, TextView::class.java)

private val ViewContainer.tv_list_record: TextView get() = 
        findViewByIdCached(this, R.id.tv_list_record, TextView::class.java)

/**
 * This TextView is separate from iv_qbank_list.
 */
val Activity.tv_qbank_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_qbank_list, TextView::class.java)

val Fragment.tv_qbank_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_qbank_list, TextView::class.java)

private val ViewContainer.tv_qbank_list: TextView get() = 
        findViewByIdCached(this, R.id.tv_qbank_list, TextView::class.java)

/**
 * It is the last TextView entry, separate from iv_sys_list.
 */
val Activity.tv_sys_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_sys_list, TextView::class.java)

val Fragment.tv_sys_list: TextView get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.tv_sys_list, TextView::class.java)

private val ViewContainer.tv_sys_list: TextView get() = 
        findViewByIdCached(this, R.id.tv_sys_list, TextView::class.java)

/**
 * Typed as plain View, like title_replace; only base View members are available without a cast.
 */
val Activity.v_idx_bar: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_idx_bar, View::class.java)

val Fragment.v_idx_bar: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_idx_bar, View::class.java)

private val ViewContainer.v_idx_bar: View get() = 
        findViewByIdCached(this, R.id.v_idx_bar, View::class.java)

/**
 * Plain View type; v_place_right below is a separate id of the same type.
 */
val Activity.v_place_left: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_place_left, View::class.java)

val Fragment.v_place_left: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_place_left, View::class.java)

private val ViewContainer.v_place_left: View get() = 
        findViewByIdCached(this, R.id.v_place_left, View::class.java)

/**
 * Plain View type, and its own lookup, independent of v_place_left.
 */
val Activity.v_place_right: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_place_right, View::class.java)

val Fragment.v_place_right: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_place_right, View::class.java)

private val ViewContainer.v_place_right: View get() = 
        findViewByIdCached(this, R.id.v_place_right, View::class.java)

/**
 * Typed as plain View, so any subtype-specific member needs an explicit cast by the caller.
 */
val Activity.v_replace_idx: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_idx, View::class.java)

val Fragment.v_replace_idx: View get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_idx, View::class.java)

private val ViewContainer.v_replace_idx: View get() = 
        findViewByIdCached(this, R.id.v_replace_idx, View::class.java)

/**
 * This id has a v_ prefix yet is typed as ConstraintLayout, unlike the other v_ entries, which are
 * plain View; the class argument matches that type.
 */
val Activity.v_title_bg: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_title_bg, ConstraintLayout::class.java)

/**
 * The cast to ViewContainer applies here as with every Fragment property: a Fragment lacking ViewContainer fails at
 * the cast on first access.
 */
val Fragment.v_title_bg: ConstraintLayout get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.v_title_bg, ConstraintLayout::class.java)

/**
 * The private form also passes ConstraintLayout, so all three forms agree.
 */
private val ViewContainer.v_title_bg: ConstraintLayout get() = 
        findViewByIdCached(this, R.id.v_title_bg, ConstraintLayout::class.java)

/**
 * ViewPager here is androidx.viewpager.widget.ViewPager, not ViewPager2, so callers get that
 * class's adapter and page methods.
 */
val Activity.vp_class_list: ViewPager get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.vp_class_list, ViewPager::class.java)

/**
 * Same ViewPager class as the Activity form; reading it from a Fragment casts the Fragment before
 * the lookup.
 */
val Fragment.vp_class_list: ViewPager get() = 
        (this as ViewContainer).findViewByIdCached(this, R.id.vp_class_list, ViewPager::class.java)

/**
 * This is the last private ViewContainer variant. Like the others, it passes `this` as both receiver and
 * owner to findViewByIdCached.
 */
private val ViewContainer.vp_class_list: ViewPager get() = 
        findViewByIdCached(this, R.id.vp_class_list, ViewPager::class.java)
