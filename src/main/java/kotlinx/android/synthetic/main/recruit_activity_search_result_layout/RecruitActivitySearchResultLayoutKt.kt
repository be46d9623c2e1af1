/*
 * Gives each view id of the search result layout three read-only extension properties, for
 * Activity, Fragment and ViewContainer receivers. Every read goes to
 * ViewContainer.findViewByIdCached with the receiver, an id from com.evdanix.recruit.R and the
 * Class object of the expected view type, and returns that call's result as the declared type. The
 * Activity and Fragment versions first cast the receiver to ViewContainer, so a host that does not
 * implement it fails with ClassCastException on the first read. The file holds no state of its
 * own: ids are read from R at each call, and any caching of looked-up views lives inside
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_activity_search_result_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.recruit.view.RefreshFooter
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 从activity中直接获取id为"footer_recruit"对应的view
 */
public val Activity.footer_recruit: RefreshFooter
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<com.evdanix.recruit.view.RefreshFooter>(this, com.evdanix.recruit.R.id.footer_recruit, RefreshFooter::class.java)


/**
 * 从fragment中直接获取id为"footer_recruit"对应的view
 */
public val Fragment.footer_recruit: RefreshFooter
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<com.evdanix.recruit.view.RefreshFooter>(this, com.evdanix.recruit.R.id.footer_recruit, RefreshFooter::class.java)

/**
 * Unlike the public Activity and Fragment versions above, this receiver is already a ViewContainer, so no
 * cast is needed and no ClassCastException can come from the receiver type. The receiver is passed
 * twice: once as the object the call runs on, and once as the first argument.
 */
private val com.cytavel.kace.ViewContainer.footer_recruit: RefreshFooter
    get() = this.findViewByIdCached<com.evdanix.recruit.view.RefreshFooter>(this, com.evdanix.recruit.R.id.footer_recruit, RefreshFooter::class.java)

/**
 * 从activity中直接获取id为"iv_ask_down"对应的view
 */
public val Activity.iv_ask_down: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_ask_down, ImageView::class.java)


/**
 * 从fragment中直接获取id为"iv_ask_down"对应的view
 */
public val Fragment.iv_ask_down: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_ask_down, ImageView::class.java)

/**
 * The type argument and the Class argument both name ImageView, and they must be changed together.
 * The type argument sets the property's static type, while the Class object is the value the
 * lookup receives at run time.
 */
private val com.cytavel.kace.ViewContainer.iv_ask_down: ImageView
    get() = this.findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_ask_down, ImageView::class.java)

/**
 * 从activity中直接获取id为"iv_back"对应的view
 */
public val Activity.iv_back: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_back, ImageView::class.java)


/**
 * 从fragment中直接获取id为"iv_back"对应的view
 */
public val Fragment.iv_back: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_back, ImageView::class.java)

/**
 * This is private, so it is visible only inside this file. Code outside must use the Activity or
 * Fragment version, and those require the host to implement ViewContainer.
 */
private val com.cytavel.kace.ViewContainer.iv_back: ImageView
    get() = this.findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_back, ImageView::class.java)

/**
 * 从activity中直接获取id为"iv_city_down"对应的view
 */
public val Activity.iv_city_down: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_city_down, ImageView::class.java)


/**
 * 从fragment中直接获取id为"iv_city_down"对应的view
 */
public val Fragment.iv_city_down: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_city_down, ImageView::class.java)

/**
 * iv_city_down takes the same path as the public getters. Only the receiver type differs, and the
 * id comes from com.evdanix.recruit.R rather than from the host's own package.
 */
private val com.cytavel.kace.ViewContainer.iv_city_down: ImageView
    get() = this.findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_city_down, ImageView::class.java)

/**
 * 从activity中直接获取id为"iv_search"对应的view
 */
public val Activity.iv_search: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_search, ImageView::class.java)


/**
 * 从fragment中直接获取id为"iv_search"对应的view
 */
public val Fragment.iv_search: ImageView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_search, ImageView::class.java)

/**
 * The id is read from com.evdanix.recruit.R.id on every call and is never stored in a field. Each
 * read of iv_search reaches findViewByIdCached again, and the caller gets whatever that call
 * returns.
 */
private val com.cytavel.kace.ViewContainer.iv_search: ImageView
    get() = this.findViewByIdCached<android.widget.ImageView>(this, com.evdanix.recruit.R.id.iv_search, ImageView::class.java)

/**
 * 从activity中直接获取id为"ll_top"对应的view
 */
public val Activity.ll_top: LinearLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.LinearLayout>(this, com.evdanix.recruit.R.id.ll_top, LinearLayout::class.java)


/**
 * 从fragment中直接获取id为"ll_top"对应的view
 */
public val Fragment.ll_top: LinearLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.LinearLayout>(this, com.evdanix.recruit.R.id.ll_top, LinearLayout::class.java)

/**
 * This getter does no type check of its own. It passes LinearLayout::class.java along and returns
 * the call's result as a LinearLayout, so any check against the layout's real view happens inside
 * findViewByIdCached or not at all.
 */
private val com.cytavel.kace.ViewContainer.ll_top: LinearLayout
    get() = this.findViewByIdCached<android.widget.LinearLayout>(this, com.evdanix.recruit.R.id.ll_top, LinearLayout::class.java)

/**
 * 从activity中直接获取id为"loading_layout"对应的view
 */
public val Activity.loading_layout: ProgressFrameLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<com.evdanix.tool_core.view.ProgressFrameLayout>(this, com.evdanix.recruit.R.id.loading_layout, ProgressFrameLayout::class.java)


/**
 * 从fragment中直接获取id为"loading_layout"对应的view
 */
public val Fragment.loading_layout: ProgressFrameLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<com.evdanix.tool_core.view.ProgressFrameLayout>(this, com.evdanix.recruit.R.id.loading_layout, ProgressFrameLayout::class.java)

/**
 * ProgressFrameLayout comes from com.evdanix.tool_core, not the platform. Its class object is passed
 * so the lookup returns that concrete type.
 */
private val com.cytavel.kace.ViewContainer.loading_layout: ProgressFrameLayout
    get() = this.findViewByIdCached<com.evdanix.tool_core.view.ProgressFrameLayout>(this, com.evdanix.recruit.R.id.loading_layout, ProgressFrameLayout::class.java)

/**
 * 从activity中直接获取id为"rl_choose_ask"对应的view
 */
public val Activity.rl_choose_ask: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_choose_ask, RelativeLayout::class.java)


/**
 * 从fragment中直接获取id为"rl_choose_ask"对应的view
 */
public val Fragment.rl_choose_ask: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_choose_ask, RelativeLayout::class.java)

/**
 * rl_choose_ask and rl_choose_city share the RelativeLayout type and differ only in the id
 * constant. When copying one getter to add another, the id must change together with the property
 * name. Otherwise two names would read the same view.
 */
private val com.cytavel.kace.ViewContainer.rl_choose_ask: RelativeLayout
    get() = this.findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_choose_ask, RelativeLayout::class.java)

/**
 * 从activity中直接获取id为"rl_choose_city"对应的view
 */
public val Activity.rl_choose_city: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_choose_city, RelativeLayout::class.java)


/**
 * 从fragment中直接获取id为"rl_choose_city"对应的view
 */
public val Fragment.rl_choose_city: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_choose_city, RelativeLayout::class.java)

/**
 * For all three receivers, rl_choose_city ends in the same call with the same id and Class
 * argument. A change to the id or type must be made in all three getters, or the Activity,
 * Fragment and ViewContainer views of this name would disagree.
 */
private val com.cytavel.kace.ViewContainer.rl_choose_city: RelativeLayout
    get() = this.findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_choose_city, RelativeLayout::class.java)

/**
 * 从activity中直接获取id为"rl_title"对应的view
 */
public val Activity.rl_title: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_title, RelativeLayout::class.java)


/**
 * 从fragment中直接获取id为"rl_title"对应的view
 */
public val Fragment.rl_title: RelativeLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_title, RelativeLayout::class.java)

/**
 * The type argument is written fully qualified as android.widget.RelativeLayout, though
 * RelativeLayout is imported above. Both name the same class, so the property type and the Class
 * object passed still agree.
 */
private val com.cytavel.kace.ViewContainer.rl_title: RelativeLayout
    get() = this.findViewByIdCached<android.widget.RelativeLayout>(this, com.evdanix.recruit.R.id.rl_title, RelativeLayout::class.java)

/**
 * 从activity中直接获取id为"rlv_recruit"对应的view
 */
public val Activity.rlv_recruit: RecyclerView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, com.evdanix.recruit.R.id.rlv_recruit, RecyclerView::class.java)


/**
 * 从fragment中直接获取id为"rlv_recruit"对应的view
 */
public val Fragment.rlv_recruit: RecyclerView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, com.evdanix.recruit.R.id.rlv_recruit, RecyclerView::class.java)

/**
 * RecyclerView here is the androidx class imported above, named fully qualified in the type
 * argument. The declared type, the type argument and RecyclerView::class.java all refer to that
 * one class.
 */
private val com.cytavel.kace.ViewContainer.rlv_recruit: RecyclerView
    get() = this.findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, com.evdanix.recruit.R.id.rlv_recruit, RecyclerView::class.java)

/**
 * 从activity中直接获取id为"smart_refresh"对应的view
 */
public val Activity.smart_refresh: SmartRefreshLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.evdanix.recruit.R.id.smart_refresh, SmartRefreshLayout::class.java)


/**
 * 从fragment中直接获取id为"smart_refresh"对应的view
 */
public val Fragment.smart_refresh: SmartRefreshLayout
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.evdanix.recruit.R.id.smart_refresh, SmartRefreshLayout::class.java)

/**
 * SmartRefreshLayout comes from the com.scwang.smartrefresh library. As with loading_layout, its
 * own Class object is passed, so callers get that concrete type and can use its methods without a
 * cast.
 */
private val com.cytavel.kace.ViewContainer.smart_refresh: SmartRefreshLayout
    get() = this.findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, com.evdanix.recruit.R.id.smart_refresh, SmartRefreshLayout::class.java)

/**
 * 从activity中直接获取id为"tv_ask"对应的view
 */
public val Activity.tv_ask: TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_ask, TextView::class.java)


/**
 * 从fragment中直接获取id为"tv_ask"对应的view
 */
public val Fragment.tv_ask: TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_ask, TextView::class.java)

/**
 * Each read of tv_ask repeats the call to findViewByIdCached. A caller that needs the view several
 * times in a row can keep it in a local to be sure of a single lookup.
 */
private val com.cytavel.kace.ViewContainer.tv_ask: TextView
    get() = this.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_ask, TextView::class.java)

/**
 * 从activity中直接获取id为"tv_city"对应的view
 */
public val Activity.tv_city: TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_city, TextView::class.java)


/**
 * 从fragment中直接获取id为"tv_city"对应的view
 */
public val Fragment.tv_city: TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_city, TextView::class.java)

/**
 * Kotlin extension properties cannot have backing fields, so tv_city consists of this getter
 * alone. Nothing is kept between reads on the receiver's side of this file.
 */
private val com.cytavel.kace.ViewContainer.tv_city: TextView
    get() = this.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_city, TextView::class.java)

/**
 * 从activity中直接获取id为"tv_search_key"对应的view
 */
public val Activity.tv_search_key: TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_search_key, TextView::class.java)


/**
 * 从fragment中直接获取id为"tv_search_key"对应的view
 */
public val Fragment.tv_search_key: TextView
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_search_key, TextView::class.java)

/**
 * As a val, tv_search_key has no setter, so this property cannot swap in a different view. Callers
 * can only change the state of the returned TextView, such as its text.
 */
private val com.cytavel.kace.ViewContainer.tv_search_key: TextView
    get() = this.findViewByIdCached<android.widget.TextView>(this, com.evdanix.recruit.R.id.tv_search_key, TextView::class.java)

/**
 * 从activity中直接获取id为"view_top_bg"对应的view
 */
public val Activity.view_top_bg: View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.view_top_bg, View::class.java)


/**
 * 从fragment中直接获取id为"view_top_bg"对应的view
 */
public val Fragment.view_top_bg: View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.view_top_bg, View::class.java)

/**
 * view_top_bg is typed as plain View and passes View::class.java, so any view class under that id
 * matches the declared type. A caller that needs a subclass has to cast the result itself.
 */
private val com.cytavel.kace.ViewContainer.view_top_bg: View
    get() = this.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.view_top_bg, View::class.java)

/**
 * 从activity中直接获取id为"view_top_line"对应的view
 */
public val Activity.view_top_line: View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.view_top_line, View::class.java)


/**
 * 从fragment中直接获取id为"view_top_line"对应的view
 */
public val Fragment.view_top_line: View
    get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.view_top_line, View::class.java)

/**
 * view_top_line is also typed as plain View. Because the receiver is a ViewContainer already, the call goes
 * straight to findViewByIdCached without the cast the public getters need.
 */
private val com.cytavel.kace.ViewContainer.view_top_line: View
    get() = this.findViewByIdCached<android.view.View>(this, com.evdanix.recruit.R.id.view_top_line, View::class.java)
