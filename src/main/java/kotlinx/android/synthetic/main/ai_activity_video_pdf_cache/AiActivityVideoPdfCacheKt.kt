/*
 * Gives Activity and Fragment receivers typed access to the widgets of the video/pdf cache layout,
 * with each id offered through three extension properties. The public Activity and Fragment forms
 * cast the receiver to ViewContainer and call its findViewByIdCached with the receiver, the R.id
 * and the expected class. The private ViewContainer forms make the same call without the cast. No
 * property stores a value, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.ai_activity_video_pdf_cache

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer
import com.shizhefei.view.indicator.ScrollIndicatorView

/**
 * ScrollIndicatorView comes from the shizhefei indicator library; the Activity must be a ViewContainer or
 * the cast fails.
 */
public val Activity.idx_video_pdf: ScrollIndicatorView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.idx_video_pdf,
            ScrollIndicatorView::class.java)

/**
 * Fragment access uses the same cast, so only fragments that are also ViewContainer work here.
 */
public val Fragment.idx_video_pdf: ScrollIndicatorView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.idx_video_pdf,
            ScrollIndicatorView::class.java)

/**
 * The private ViewContainer receiver form avoids the cast for code already typed as ViewContainer.
 */
private val ViewContainer.idx_video_pdf: ScrollIndicatorView
    get() = findViewByIdCached(this, R.id.idx_video_pdf,
            ScrollIndicatorView::class.java)

/**
 * After the cast, the Activity itself is also passed as the first argument. The ViewContainer
 * method therefore receives the same object both as its receiver and as the lookup target.
 */
public val Activity.iv_title_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_back, ImageView::class.java)

/**
 * Here the Fragment object itself, not a view taken from it, is handed to findViewByIdCached as
 * the lookup target.
 */
public val Fragment.iv_title_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_back, ImageView::class.java)

/**
 * This form is private to the file and typed on ViewContainer, so it has no cast that could throw
 * ClassCastException before the lookup.
 */
private val ViewContainer.iv_title_back: ImageView
    get() = findViewByIdCached(this, R.id.iv_title_back, ImageView::class.java)

/**
 * Declared as ProgressBar, so the widget under this id must be a ProgressBar or a subclass for the
 * class argument to match.
 */
public val Activity.pb_storager_progress: ProgressBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)

public val Fragment.pb_storager_progress: ProgressBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)

private val ViewContainer.pb_storager_progress: ProgressBar
    get() = findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)

/**
 * ProgressFrameLayout is from com.evdanix.tool_core; this id is distinct from state_layout in the
 * dialogue list layout.
 */
public val Activity.pfl_video_pdf: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pfl_video_pdf, ProgressFrameLayout::class.java)

public val Fragment.pfl_video_pdf: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pfl_video_pdf, ProgressFrameLayout::class.java)

private val ViewContainer.pfl_video_pdf: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.pfl_video_pdf, ProgressFrameLayout::class.java)

/**
 * The id starts with rl, but the declared type and class argument are FrameLayout. Both follow the
 * widget class in the layout and must change together with it.
 */
public val Activity.rl_storage_info: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)

public val Fragment.rl_storage_info: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)

private val ViewContainer.rl_storage_info: FrameLayout
    get() = findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)

/**
 * tv_mycache and tv_storage_info are both TextView, so swapping the two properties compiles and
 * sends text to the wrong label.
 */
public val Activity.tv_mycache: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)

public val Fragment.tv_mycache: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)

private val ViewContainer.tv_mycache: TextView
    get() = findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)

public val Activity.tv_storage_info: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)

public val Fragment.tv_storage_info: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)

private val ViewContainer.tv_storage_info: TextView
    get() = findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)

/**
 * Typed as plain View, so callers get only View methods without a further cast. Any widget class
 * under this id satisfies the View::class.java argument.
 */
public val Activity.v_title_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_replace, View::class.java)

public val Fragment.v_title_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_replace, View::class.java)

private val ViewContainer.v_title_replace: View
    get() = findViewByIdCached(this, R.id.v_title_replace, View::class.java)

/**
 * The class argument is androidx's ViewPager, so a different pager class placed under vp_video_pdf
 * in the layout would not match it.
 */
public val Activity.vp_video_pdf: ViewPager
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.vp_video_pdf, ViewPager::class.java)

public val Fragment.vp_video_pdf: ViewPager
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.vp_video_pdf, ViewPager::class.java)

/**
 * Same id and class as the public pair above, reached without the cast.
 */
private val ViewContainer.vp_video_pdf: ViewPager
    get() = findViewByIdCached(this, R.id.vp_video_pdf, ViewPager::class.java)
