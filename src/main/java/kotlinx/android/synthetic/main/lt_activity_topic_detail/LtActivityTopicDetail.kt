/*
 * Lets an Activity or a Fragment reach the nineteen views of the topic-detail layout: a title bar,
 * a refreshable web view, loading and media views, and a bottom bar of reply, praise, collect,
 * share and other controls. Each view has one Activity and one Fragment accessor. Both cast the
 * receiver to ViewContainer and call findViewByIdCached with the receiver, the luntan R.id and the
 * declared class. Nothing is held in this file, so every read repeats the call, and a receiver
 * that is not a ViewContainer throws ClassCastException at the cast.
 */
package kotlinx.android.synthetic.main.lt_activity_topic_detail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailWebView
import com.example.liangchi.animation.TopicDetailScaleTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout lt_activity_topic_detail: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.lt_topic_detail_titlle_toolbar: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_topic_detail_titlle_toolbar, LinearLayout::class.java)

/**
 * The id name is spelled titlle, and the property name and R.id field have to match it exactly.
 */
val Fragment.lt_topic_detail_titlle_toolbar: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_topic_detail_titlle_toolbar, LinearLayout::class.java)

/**
 * The back icon is an IconFontTextView from duiabang_core, the same type used for the other icons
 * in this file.
 */
val Activity.lt_topic_detail_tool_bar_back_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_topic_detail_tool_bar_back_itv, IconFontTextView::class.java)

val Fragment.lt_topic_detail_tool_bar_back_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_topic_detail_tool_bar_back_itv, IconFontTextView::class.java)

/**
 * The refresh layout and the web view have separate ids and are found by separate calls; reading
 * one does not give the other.
 */
val Activity.lt_activity_topic_detail_reply_layout_wv_srl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_reply_layout_wv_srl, SmartRefreshLayout::class.java)

val Fragment.lt_activity_topic_detail_reply_layout_wv_srl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_reply_layout_wv_srl, SmartRefreshLayout::class.java)

/**
 * TopicDetailWebView is a custom class from the luntan module's topicdetail.view package, so this
 * accessor returns that subclass with its own members.
 */
val Activity.lt_activity_topic_detail_reply_layout_wv_layout: TopicDetailWebView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_reply_layout_wv_layout, TopicDetailWebView::class.java)

val Fragment.lt_activity_topic_detail_reply_layout_wv_layout: TopicDetailWebView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_reply_layout_wv_layout, TopicDetailWebView::class.java)

/**
 * Typed ImageView, giving callers setImageDrawable and similar members without a cast.
 */
val Activity.loading_imgv: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_imgv, ImageView::class.java)

val Fragment.loading_imgv: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_imgv, ImageView::class.java)

/**
 * Typed FrameLayout, so children can be added or removed directly through ViewGroup methods.
 */
val Activity.fl_web_video_container: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_web_video_container, FrameLayout::class.java)

val Fragment.fl_web_video_container: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_web_video_container, FrameLayout::class.java)

/**
 * SimpleDraweeView is Fresco's image view, so images are set on it through Fresco calls such as
 * setImageURI rather than plain ImageView loading.
 */
val Activity.lt_activity_topic_detail_xn_sdv: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_xn_sdv, SimpleDraweeView::class.java)

val Fragment.lt_activity_topic_detail_xn_sdv: SimpleDraweeView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_xn_sdv, SimpleDraweeView::class.java)

/**
 * Typed as a bare View, so only View members such as visibility are reachable without a cast.
 */
val Activity.lt_activity_topic_detail_opration_top_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_opration_top_line, View::class.java)

val Fragment.lt_activity_topic_detail_opration_top_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_opration_top_line, View::class.java)

val Activity.lt_activity_topic_detail_opration_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_opration_layout, LinearLayout::class.java)

val Fragment.lt_activity_topic_detail_opration_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_opration_layout, LinearLayout::class.java)

/**
 * TopicDetailScaleTextView comes from a separate animation package, not from luntan. That package
 * must be on the module's classpath for this file to compile.
 */
val Activity.lt_activity_topic_detail_reply_count_tv: TopicDetailScaleTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_reply_count_tv, TopicDetailScaleTextView::class.java)

val Fragment.lt_activity_topic_detail_reply_count_tv: TopicDetailScaleTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_reply_count_tv, TopicDetailScaleTextView::class.java)

/**
 * Praise, collect and share each use a layout. Praise and collect also have an icon and a count
 * text. Every one of these views has its own id and its own lookup.
 */
val Activity.lt_activity_topic_detail_praise_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_praise_layout, LinearLayout::class.java)

val Fragment.lt_activity_topic_detail_praise_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_praise_layout, LinearLayout::class.java)

val Activity.lt_activity_topic_detail_praise_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_praise_itv, IconFontTextView::class.java)

val Fragment.lt_activity_topic_detail_praise_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_praise_itv, IconFontTextView::class.java)

/**
 * The count texts are plain TextView, unlike the reply count above, which uses
 * TopicDetailScaleTextView.
 */
val Activity.lt_activity_topic_detail_praise_count_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_praise_count_tv, TextView::class.java)

val Fragment.lt_activity_topic_detail_praise_count_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_praise_count_tv, TextView::class.java)

val Activity.lt_activity_topic_detail_collect_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_collect_layout, LinearLayout::class.java)

val Fragment.lt_activity_topic_detail_collect_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_collect_layout, LinearLayout::class.java)

val Activity.lt_activity_topic_detail_collect_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_collect_itv, IconFontTextView::class.java)

val Fragment.lt_activity_topic_detail_collect_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_collect_itv, IconFontTextView::class.java)

val Activity.lt_activity_topic_detail_collect_count_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_collect_count_tv, TextView::class.java)

val Fragment.lt_activity_topic_detail_collect_count_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_collect_count_tv, TextView::class.java)

/**
 * The share layout has no icon or count accessor of its own in this file, only the container.
 */
val Activity.lt_activity_topic_detail_share_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_share_layout, LinearLayout::class.java)

val Fragment.lt_activity_topic_detail_share_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_share_layout, LinearLayout::class.java)

/**
 * Unlike the bottom-bar layouts above it, this one is a FrameLayout, so its declared type and
 * class literal differ from the LinearLayout accessors around it.
 */
val Activity.lt_activity_topic_detail_dashang_layout: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_dashang_layout, FrameLayout::class.java)

val Fragment.lt_activity_topic_detail_dashang_layout: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_dashang_layout, FrameLayout::class.java)

/**
 * This is the last pair in the file. Adding a new view means adding both an Activity and a
 * Fragment accessor with the same id and class.
 */
val Activity.lt_activity_topic_detail_join_huodong_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_join_huodong_tv, TextView::class.java)

val Fragment.lt_activity_topic_detail_join_huodong_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_topic_detail_join_huodong_tv, TextView::class.java)

