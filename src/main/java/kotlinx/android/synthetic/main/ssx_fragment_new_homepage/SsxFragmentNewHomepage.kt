/*
 * Maps the ids of the new homepage layout to typed properties usable from Activity and Fragment
 * code, with a private ViewContainer form for each id. Every public getter casts its receiver to
 * ViewContainer and asks that container's findViewByIdCached for the view, passing the R.id
 * constant and the expected class. That class also fixes the returned type, including
 * HomeNewHeadView, CircleImageView and StatusView. Nothing is stored in this file, so reads can
 * come in any order. The only precondition is that the receiver implements ViewContainer.
 */
package kotlinx.android.synthetic.main.ssx_fragment_new_homepage

import android.app.Activity
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.home.HomeNewHeadView
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.evdanix.ssx.lib_common.ui.widget.StatusView
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * All Activity getters in this file cast to ViewContainer first, so every host of this layout must implement
 * it.
 */
public val Activity.fl_main_container: FrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_main_container, FrameLayout::class.java) }

/**
 * Fragment form of the same lookup. The Fragment itself, not its host Activity, is cast to
 * ViewContainer, so the Fragment class must implement it.
 */
public val Fragment.fl_main_container: FrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_main_container, FrameLayout::class.java) }

/**
 * Needs no cast because the receiver is already a ViewContainer; being private, it is visible only
 * in this file.
 */
private val ViewContainer.fl_main_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_main_container, FrameLayout::class.java)

/**
 * Resolved as HomeNewHeadView, so members of that class can be called on the result directly.
 */
public val Activity.home_new_head: HomeNewHeadView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.home_new_head, HomeNewHeadView::class.java) }

public val Fragment.home_new_head: HomeNewHeadView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.home_new_head, HomeNewHeadView::class.java) }

private val ViewContainer.home_new_head: HomeNewHeadView
    get() = findViewByIdCached(this, R.id.home_new_head, HomeNewHeadView::class.java)

public val Activity.ssx_civ_home_jump_wxp_dialog: CircleImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_civ_home_jump_wxp_dialog, CircleImageView::class.java) }

public val Fragment.ssx_civ_home_jump_wxp_dialog: CircleImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_civ_home_jump_wxp_dialog, CircleImageView::class.java) }

private val ViewContainer.ssx_civ_home_jump_wxp_dialog: CircleImageView
    get() = findViewByIdCached(this, R.id.ssx_civ_home_jump_wxp_dialog, CircleImageView::class.java)

/**
 * ClassicsHeader and SmartRefreshLayout come from the SmartRefreshLayout library. The header and
 * the refresh layout have separate ids and are looked up independently.
 */
public val Activity.ssx_home_header: ClassicsHeader
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_header, ClassicsHeader::class.java) }

public val Fragment.ssx_home_header: ClassicsHeader
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_header, ClassicsHeader::class.java) }

private val ViewContainer.ssx_home_header: ClassicsHeader
    get() = findViewByIdCached(this, R.id.ssx_home_header, ClassicsHeader::class.java)

public val Activity.ssx_home_refresh: SmartRefreshLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_refresh, SmartRefreshLayout::class.java) }

public val Fragment.ssx_home_refresh: SmartRefreshLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_home_refresh, SmartRefreshLayout::class.java) }

private val ViewContainer.ssx_home_refresh: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.ssx_home_refresh, SmartRefreshLayout::class.java)

/**
 * A ViewStub is removed from its parent when it is inflated. To reach its content, use the View
 * returned by inflate() rather than reading this property again.
 */
public val Activity.ssx_vs_login_hint: ViewStub
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_vs_login_hint, ViewStub::class.java) }

public val Fragment.ssx_vs_login_hint: ViewStub
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_vs_login_hint, ViewStub::class.java) }

private val ViewContainer.ssx_vs_login_hint: ViewStub
    get() = findViewByIdCached(this, R.id.ssx_vs_login_hint, ViewStub::class.java)

/**
 * The same ViewStub rule as ssx_vs_login_hint applies: this returns the stub itself, not the view
 * it inflates to.
 */
public val Activity.ssx_vs_recordTip_hint: ViewStub
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_vs_recordTip_hint, ViewStub::class.java) }

public val Fragment.ssx_vs_recordTip_hint: ViewStub
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_vs_recordTip_hint, ViewStub::class.java) }

private val ViewContainer.ssx_vs_recordTip_hint: ViewStub
    get() = findViewByIdCached(this, R.id.ssx_vs_recordTip_hint, ViewStub::class.java)

public val Activity.status_bar: StatusView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.status_bar, StatusView::class.java) }

public val Fragment.status_bar: StatusView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.status_bar, StatusView::class.java) }

private val ViewContainer.status_bar: StatusView
    get() = findViewByIdCached(this, R.id.status_bar, StatusView::class.java)

/**
 * Returned as ImageView; the class argument, not the tv_ prefix of the id, decides the type
 * callers get.
 */
public val Activity.tv_ask_teacher: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_ask_teacher, ImageView::class.java) }

public val Fragment.tv_ask_teacher: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_ask_teacher, ImageView::class.java) }

private val ViewContainer.tv_ask_teacher: ImageView
    get() = findViewByIdCached(this, R.id.tv_ask_teacher, ImageView::class.java)

/**
 * Same ViewContainer cast rule; every read goes through findViewByIdCached rather than a field stored here.
 */
public val Activity.tv_count_down: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_count_down, TextView::class.java) }

/**
 * Fragment form; the same ViewContainer requirement applies to the Fragment class.
 */
public val Fragment.tv_count_down: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_count_down, TextView::class.java) }

private val ViewContainer.tv_count_down: TextView
    get() = findViewByIdCached(this, R.id.tv_count_down, TextView::class.java)
