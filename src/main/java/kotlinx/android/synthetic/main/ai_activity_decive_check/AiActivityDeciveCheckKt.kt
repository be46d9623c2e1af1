package kotlinx.android.synthetic.main.ai_activity_decive_check

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoScrollViewPager
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer.
 * The same cast appears in every Activity and Fragment getter in this file. The receiver is passed
 * twice because findViewByIdCached takes the owner as an argument as well as being called on it.
 */
public val Activity.device_title: TitleView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.device_title, TitleView::class.java) }

/**
 * The Fragment variant uses the same cast as the Activity variant, so the Fragment must implement
 * ViewContainer. The cast happens before any view lookup, so a Fragment that does not implement ViewContainer fails
 * even when its view exists.
 */
public val Fragment.device_title: TitleView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.device_title, TitleView::class.java) }

/**
 * The private ViewContainer receivers serve code in this file that already holds a ViewContainer and needs no cast.
 * They are not visible outside the file.
 */
private val ViewContainer.device_title: TitleView
  get() = findViewByIdCached(this, R.id.device_title, TitleView::class.java)

public val Activity.iv_sound: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_sound, ImageView::class.java) }

public val Fragment.iv_sound: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_sound, ImageView::class.java) }

private val ViewContainer.iv_sound: ImageView
  get() = findViewByIdCached(this, R.id.iv_sound, ImageView::class.java)

public val Activity.iv_sound_arrows: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_sound_arrows, ImageView::class.java) }

public val Fragment.iv_sound_arrows: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_sound_arrows, ImageView::class.java) }

private val ViewContainer.iv_sound_arrows: ImageView
  get() = findViewByIdCached(this, R.id.iv_sound_arrows, ImageView::class.java)

public val Activity.iv_video: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_video, ImageView::class.java) }

public val Fragment.iv_video: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_video, ImageView::class.java) }

private val ViewContainer.iv_video: ImageView
  get() = findViewByIdCached(this, R.id.iv_video, ImageView::class.java)

public val Activity.iv_video_arrows: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_video_arrows, ImageView::class.java) }

public val Fragment.iv_video_arrows: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_video_arrows, ImageView::class.java) }

private val ViewContainer.iv_video_arrows: ImageView
  get() = findViewByIdCached(this, R.id.iv_video_arrows, ImageView::class.java)

public val Activity.ll_sound_check: LinearLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_sound_check, LinearLayout::class.java) }

public val Fragment.ll_sound_check: LinearLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_sound_check, LinearLayout::class.java) }

private val ViewContainer.ll_sound_check: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_sound_check, LinearLayout::class.java)

public val Activity.ll_video_check: LinearLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_video_check, LinearLayout::class.java) }

public val Fragment.ll_video_check: LinearLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_video_check, LinearLayout::class.java) }

private val ViewContainer.ll_video_check: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_video_check, LinearLayout::class.java)

public val Activity.tv_down_time: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_down_time, TextView::class.java) }

public val Fragment.tv_down_time: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_down_time, TextView::class.java) }

private val ViewContainer.tv_down_time: TextView
  get() = findViewByIdCached(this, R.id.tv_down_time, TextView::class.java)

/**
 * The name viewpager is generic. If another synthetic package that declares a viewpager extension
 * is imported into the same file, the call becomes ambiguous until one import is aliased or
 * removed.
 */
public val Activity.viewpager: NoScrollViewPager
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.viewpager, NoScrollViewPager::class.java) }

public val Fragment.viewpager: NoScrollViewPager
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.viewpager, NoScrollViewPager::class.java) }

private val ViewContainer.viewpager: NoScrollViewPager
  get() = findViewByIdCached(this, R.id.viewpager, NoScrollViewPager::class.java)
