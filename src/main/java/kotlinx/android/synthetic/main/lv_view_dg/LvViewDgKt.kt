package kotlinx.android.synthetic.main.lv_view_dg

import com.cytavel.kace.ViewContainer

/**
Accessor for views with ID [duia.living.sdk.R.id.dg_layout].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.dg_layout: android.widget.RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.dg_layout, android.widget.RelativeLayout::class.java) }

/**
 * Cached lookup through ViewContainer; the Activity and Fragment properties both cast their receiver to ViewContainer
 * before calling findViewByIdCached, so only receivers implementing ViewContainer work.
 */
private val ViewContainer.dg_layout: android.widget.RelativeLayout
    get() = findViewByIdCached(this, duia.living.sdk.R.id.dg_layout, android.widget.RelativeLayout::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.dg_layout].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.dg_layout: android.widget.RelativeLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.dg_layout, android.widget.RelativeLayout::class.java) }

/**
Accessor for views with ID [duia.living.sdk.R.id.iv_close].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.iv_close: android.widget.ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.iv_close, android.widget.ImageView::class.java) }

/**
 * iv_close is a common ID name; with cached lookup on the Activity or Fragment, the result is
 * whichever view under that ID the lookup finds from that receiver, so another layout in the same
 * screen that reuses this ID can shadow this one.
 */
private val ViewContainer.iv_close: android.widget.ImageView
    get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_close, android.widget.ImageView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.iv_close].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.iv_close, android.widget.ImageView::class.java) }

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_dg_content].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.rv_dg_content: androidx.recyclerview.widget.RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.rv_dg_content, androidx.recyclerview.widget.RecyclerView::class.java) }

/**
 * Typed as a plain RecyclerView, while rv_chat_content in this module is an AutoPollRecyclerView;
 * each accessor's class argument must match its own layout entry.
 */
private val ViewContainer.rv_dg_content: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached(this, duia.living.sdk.R.id.rv_dg_content, androidx.recyclerview.widget.RecyclerView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_dg_content].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.rv_dg_content: androidx.recyclerview.widget.RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.rv_dg_content, androidx.recyclerview.widget.RecyclerView::class.java) }

/**
Accessor for views with ID [duia.living.sdk.R.id.tv_record_dg_title].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.tv_record_dg_title: android.widget.TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.tv_record_dg_title, android.widget.TextView::class.java) }

/**
 * A TextView is expected; the lookup takes the class argument, so changing the declared type alone
 * without the argument makes them disagree.
 */
private val ViewContainer.tv_record_dg_title: android.widget.TextView
    get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_record_dg_title, android.widget.TextView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.tv_record_dg_title].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.tv_record_dg_title: android.widget.TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.tv_record_dg_title, android.widget.TextView::class.java) }

/**
Accessor for views with ID [duia.living.sdk.R.id.v_line].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.v_line: android.view.View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.v_line, android.view.View::class.java) }

/**
 * Declared as android.view.View, so any view class under this ID satisfies the lookup and callers
 * get only View members.
 */
private val ViewContainer.v_line: android.view.View
    get() = findViewByIdCached(this, duia.living.sdk.R.id.v_line, android.view.View::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.v_line].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.v_line: android.view.View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.v_line, android.view.View::class.java) }
