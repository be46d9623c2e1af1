/*
 * Exposes the device-check layout's child views as read-only extension properties on any View.
 * Each getter passes its R.id and matching class to ViewExtensions.findViewByIdCached. Reading a
 * property calls that helper each time rather than reading a stored field.
 */
package kotlinx.android.synthetic.main.ai_activity_decive_check.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoScrollViewPager
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * The receiver is the View searched under. The TitleView class argument matches the declared type,
 * so this id is expected to name a TitleView.
 */
val View.device_title : TitleView
get() = ViewExtensions.findViewByIdCached(this, R.id.device_title, TitleView::class.java)
         
val View.iv_sound : ImageView
get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sound, ImageView::class.java)
         
val View.iv_sound_arrows : ImageView
get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sound_arrows, ImageView::class.java)
         
val View.iv_video : ImageView
get() = ViewExtensions.findViewByIdCached(this, R.id.iv_video, ImageView::class.java)
         
val View.iv_video_arrows : ImageView
get() = ViewExtensions.findViewByIdCached(this, R.id.iv_video_arrows, ImageView::class.java)
         
/**
 * The declared LinearLayout type and the class argument must change together if the layout
 * switches container type.
 */
val View.ll_sound_check : LinearLayout
get() = ViewExtensions.findViewByIdCached(this, R.id.ll_sound_check, LinearLayout::class.java)
         
val View.ll_video_check : LinearLayout
get() = ViewExtensions.findViewByIdCached(this, R.id.ll_video_check, LinearLayout::class.java)
         
val View.tv_down_time : TextView
get() = ViewExtensions.findViewByIdCached(this, R.id.tv_down_time, TextView::class.java)
         
/**
 * NoScrollViewPager comes from tool_core rather than the platform, but the lookup works the same
 * way as for the stock widgets above.
 */
val View.viewpager : NoScrollViewPager
get() = ViewExtensions.findViewByIdCached(this, R.id.viewpager, NoScrollViewPager::class.java)
