/*
 * Lets an Activity or Fragment read four views by id as typed properties: one ImageView and three
 * TextViews. Each getter casts the receiver, then passes it, an id from R and the matching class
 * to findViewByIdCached. Because no value is stored, the call repeats on every read.
 */
package kotlinx.android.synthetic.main.ai_view_video_list

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Every Activity and Fragment accessor here casts to ViewContainer and throws ClassCastException if the
 * receiver does not implement it. The private ViewContainer variants avoid the cast.
 */
val android.app.Activity.ai_view_video_img: android.widget.ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_img, android.widget.ImageView::class.java)
/**
 * The Fragment variant casts the Fragment, not its Activity, so it is the Fragment class that must
 * implement ViewContainer.
 */
val androidx.fragment.app.Fragment.ai_view_video_img: android.widget.ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_img, android.widget.ImageView::class.java)
private val ViewContainer.ai_view_video_img: android.widget.ImageView get() = findViewByIdCached(this, R.id.ai_view_video_img, android.widget.ImageView::class.java)
/**
 * ai_view_video_state, ai_view_video_tv_content and ai_view_video_tv_title are all declared as
 * TextView, and the class literal in each call must stay the same as the declared type.
 */
val android.app.Activity.ai_view_video_state: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_state, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.ai_view_video_state: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_state, android.widget.TextView::class.java)
private val ViewContainer.ai_view_video_state: android.widget.TextView get() = findViewByIdCached(this, R.id.ai_view_video_state, android.widget.TextView::class.java)
val android.app.Activity.ai_view_video_tv_content: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_tv_content, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.ai_view_video_tv_content: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_tv_content, android.widget.TextView::class.java)
private val ViewContainer.ai_view_video_tv_content: android.widget.TextView get() = findViewByIdCached(this, R.id.ai_view_video_tv_content, android.widget.TextView::class.java)
/**
 * ai_view_video_tv_title is the last id here. A new view in this layout needs all three accessors
 * (Activity, Fragment and private ViewContainer) to match the pattern every other id follows.
 */
val android.app.Activity.ai_view_video_tv_title: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_tv_title, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.ai_view_video_tv_title: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_video_tv_title, android.widget.TextView::class.java)
private val ViewContainer.ai_view_video_tv_title: android.widget.TextView get() = findViewByIdCached(this, R.id.ai_view_video_tv_title, android.widget.TextView::class.java)
