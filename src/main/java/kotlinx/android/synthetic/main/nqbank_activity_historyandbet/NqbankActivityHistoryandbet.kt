/*
 * Exposes the views of layout nqbank_activity_historyandbet as extension properties, an Activity
 * form and a Fragment form for every view id. Each getter casts its receiver to ViewContainer and
 * asks it for the view through findViewByIdCached, using the qbank module's R.id and the expected
 * class. In every pair the returned type matches the class argument. Nothing is stored here: each
 * read repeats the call, and a receiver that is not a ViewContainer fails the cast.
 */
package kotlinx.android.synthetic.main.nqbank_activity_historyandbet

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.qbank.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout nqbank_activity_historyandbet: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.qbank_fl_history_back: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_fl_history_back, FrameLayout::class.java)

/**
 * The Fragment form needs the Fragment itself to be a ViewContainer; it is not enough for its host
 * Activity to be one.
 */
val Fragment.qbank_fl_history_back: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_fl_history_back, FrameLayout::class.java)

/**
 * qbank_fl_history_terrain and qbank_fl_history_back are both FrameLayout, so a mix-up between
 * them still compiles.
 */
val Activity.qbank_fl_history_terrain: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_fl_history_terrain, FrameLayout::class.java)

val Fragment.qbank_fl_history_terrain: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_fl_history_terrain, FrameLayout::class.java)

/**
 * The arrow comes back as an ImageView, so its image or rotation is changed through ImageView and
 * View members on the returned object.
 */
val Activity.qbank_iv_history_arrow: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_iv_history_arrow, ImageView::class.java)

val Fragment.qbank_iv_history_arrow: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_iv_history_arrow, ImageView::class.java)

/**
 * The RecyclerView comes back without any adapter set here; whoever reads it attaches one.
 */
val Activity.qbank_rv_history_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_rv_history_list, RecyclerView::class.java)

val Fragment.qbank_rv_history_list: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_rv_history_list, RecyclerView::class.java)

/**
 * SmartRefreshLayout is the refresh container from the SmartRefreshLayout library; refresh and
 * load listeners are attached by the caller.
 */
val Activity.qbank_srl_betandhistroy: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_srl_betandhistroy, SmartRefreshLayout::class.java)

val Fragment.qbank_srl_betandhistroy: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_srl_betandhistroy, SmartRefreshLayout::class.java)

val Activity.qbank_tv_history_terrainname: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_terrainname, TextView::class.java)

val Fragment.qbank_tv_history_terrainname: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_terrainname, TextView::class.java)

val Activity.qbank_tv_history_tips: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_tips, TextView::class.java)

val Fragment.qbank_tv_history_tips: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_tips, TextView::class.java)

/**
 * The title is another TextView; the TextView entries in this layout are told apart only by their
 * ids.
 */
val Activity.qbank_tv_history_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_title, TextView::class.java)

val Fragment.qbank_tv_history_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_title, TextView::class.java)

/**
 * Typed as plain View, so callers get only View members, such as visibility and click handling,
 * unless they cast.
 */
val Activity.qbank_v_terrain_popbg: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_v_terrain_popbg, View::class.java)

val Fragment.qbank_v_terrain_popbg: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_v_terrain_popbg, View::class.java)

/**
 * qbank_list_describe and the close, title and content entries below it are separate ids read from
 * the same receiver, each with its own lookup.
 */
val Activity.qbank_list_describe: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe, ConstraintLayout::class.java)

val Fragment.qbank_list_describe: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe, ConstraintLayout::class.java)

val Activity.qbank_list_describe_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe_close, ImageView::class.java)

val Fragment.qbank_list_describe_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe_close, ImageView::class.java)

val Activity.qbank_list_describe_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe_title, TextView::class.java)

val Fragment.qbank_list_describe_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe_title, TextView::class.java)

val Activity.qbank_list_describe_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe_content, TextView::class.java)

val Fragment.qbank_list_describe_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_list_describe_content, TextView::class.java)

/**
 * qbank_tv_history_sub is a TextView like the title and tips entries, so all three take text the
 * same way.
 */
val Activity.qbank_tv_history_sub: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_sub, TextView::class.java)

val Fragment.qbank_tv_history_sub: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_tv_history_sub, TextView::class.java)

/**
 * The scroll container is a NestedScrollView from androidx.core, separate from the RecyclerView
 * qbank_rv_history_list above, which has its own id.
 */
val Activity.qbank_sv_history: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_sv_history, NestedScrollView::class.java)

val Fragment.qbank_sv_history: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_sv_history, NestedScrollView::class.java)
