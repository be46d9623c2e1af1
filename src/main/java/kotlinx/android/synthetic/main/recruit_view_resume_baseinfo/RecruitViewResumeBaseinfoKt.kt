/*
 * Exposes sixteen child views (images, a progress bar, relative layouts, a drawee view and text
 * views) as extension properties on Activity and Fragment. Each view gets three declarations. A
 * private AndroidExtensions getter calls findViewByIdCached with the R.id of the same name and the
 * expected class. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensions and reuse that private getter. The host must therefore implement
 * AndroidExtensions, or the cast fails with ClassCastException when the property is first read. No
 * state lives in this file, so the cost and result of repeated reads depend entirely on the
 * helper.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_baseinfo

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions

/**
 * This getter is private, so callers reach it only through the Activity or Fragment properties
 * below. The ImageView class argument types the returned view.
 */
private val AndroidExtensions.iv_bitian_1: ImageView
  get() = findViewByIdCached(this, R.id.iv_bitian_1, ImageView::class.java)
val Activity.iv_bitian_1: ImageView
  get() = (this as AndroidExtensions).iv_bitian_1
/**
 * The Fragment itself, not its host Activity, is cast and passed as the lookup receiver. This
 * works only if the Fragment class also implements AndroidExtensions.
 */
val Fragment.iv_bitian_1: ImageView
  get() = (this as AndroidExtensions).iv_bitian_1
private val AndroidExtensions.iv_sex: ImageView
  get() = findViewByIdCached(this, R.id.iv_sex, ImageView::class.java)
val Activity.iv_sex: ImageView
  get() = (this as AndroidExtensions).iv_sex
val Fragment.iv_sex: ImageView
  get() = (this as AndroidExtensions).iv_sex
/**
 * This is typed as ProgressBar, so callers can set progress directly without their own cast.
 */
private val AndroidExtensions.progress_resume_degree: ProgressBar
  get() = findViewByIdCached(this, R.id.progress_resume_degree, ProgressBar::class.java)
val Activity.progress_resume_degree: ProgressBar
  get() = (this as AndroidExtensions).progress_resume_degree
val Fragment.progress_resume_degree: ProgressBar
  get() = (this as AndroidExtensions).progress_resume_degree
/**
 * This is the same private pattern with RelativeLayout as the requested class. An id whose view
 * has a different type in the layout would disagree with this declared return type.
 */
private val AndroidExtensions.rl_baseinfo: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_baseinfo, RelativeLayout::class.java)
val Activity.rl_baseinfo: RelativeLayout
  get() = (this as AndroidExtensions).rl_baseinfo
val Fragment.rl_baseinfo: RelativeLayout
  get() = (this as AndroidExtensions).rl_baseinfo
private val AndroidExtensions.rl_touxiang: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_touxiang, RelativeLayout::class.java)
val Activity.rl_touxiang: RelativeLayout
  get() = (this as AndroidExtensions).rl_touxiang
val Fragment.rl_touxiang: RelativeLayout
  get() = (this as AndroidExtensions).rl_touxiang
/**
 * SimpleDraweeView is the Fresco image view. Requesting that class lets callers use its
 * image-loading API on the returned view without a cast.
 */
private val AndroidExtensions.sdv_touxiang: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.sdv_touxiang, SimpleDraweeView::class.java)
val Activity.sdv_touxiang: SimpleDraweeView
  get() = (this as AndroidExtensions).sdv_touxiang
val Fragment.sdv_touxiang: SimpleDraweeView
  get() = (this as AndroidExtensions).sdv_touxiang
/**
 * From here down, every property is a TextView lookup that differs only in its id. Each still
 * needs its own private getter and the two public casting wrappers.
 */
private val AndroidExtensions.tv_city: TextView
  get() = findViewByIdCached(this, R.id.tv_city, TextView::class.java)
val Activity.tv_city: TextView
  get() = (this as AndroidExtensions).tv_city
val Fragment.tv_city: TextView
  get() = (this as AndroidExtensions).tv_city
private val AndroidExtensions.tv_email: TextView
  get() = findViewByIdCached(this, R.id.tv_email, TextView::class.java)
val Activity.tv_email: TextView
  get() = (this as AndroidExtensions).tv_email
val Fragment.tv_email: TextView
  get() = (this as AndroidExtensions).tv_email
private val AndroidExtensions.tv_jlwsd: TextView
  get() = findViewByIdCached(this, R.id.tv_jlwsd, TextView::class.java)
val Activity.tv_jlwsd: TextView
  get() = (this as AndroidExtensions).tv_jlwsd
val Fragment.tv_jlwsd: TextView
  get() = (this as AndroidExtensions).tv_jlwsd
private val AndroidExtensions.tv_name: TextView
  get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)
val Activity.tv_name: TextView
  get() = (this as AndroidExtensions).tv_name
val Fragment.tv_name: TextView
  get() = (this as AndroidExtensions).tv_name
/**
 * This id differs from tv_name only by suffix, so the two resolve to separate views. Renaming one
 * in the layout needs the matching change here.
 */
private val AndroidExtensions.tv_name_dot: TextView
  get() = findViewByIdCached(this, R.id.tv_name_dot, TextView::class.java)
val Activity.tv_name_dot: TextView
  get() = (this as AndroidExtensions).tv_name_dot
val Fragment.tv_name_dot: TextView
  get() = (this as AndroidExtensions).tv_name_dot
private val AndroidExtensions.tv_name_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_name_tip, TextView::class.java)
val Activity.tv_name_tip: TextView
  get() = (this as AndroidExtensions).tv_name_tip
val Fragment.tv_name_tip: TextView
  get() = (this as AndroidExtensions).tv_name_tip
private val AndroidExtensions.tv_phone: TextView
  get() = findViewByIdCached(this, R.id.tv_phone, TextView::class.java)
val Activity.tv_phone: TextView
  get() = (this as AndroidExtensions).tv_phone
val Fragment.tv_phone: TextView
  get() = (this as AndroidExtensions).tv_phone
/**
 * This is a TextView beside progress_resume_degree. Nothing in this file links their values, so
 * callers must update both.
 */
private val AndroidExtensions.tv_resume_percent: TextView
  get() = findViewByIdCached(this, R.id.tv_resume_percent, TextView::class.java)
val Activity.tv_resume_percent: TextView
  get() = (this as AndroidExtensions).tv_resume_percent
val Fragment.tv_resume_percent: TextView
  get() = (this as AndroidExtensions).tv_resume_percent
private val AndroidExtensions.tv_sex: TextView
  get() = findViewByIdCached(this, R.id.tv_sex, TextView::class.java)
val Activity.tv_sex: TextView
  get() = (this as AndroidExtensions).tv_sex
val Fragment.tv_sex: TextView
  get() = (this as AndroidExtensions).tv_sex
/**
 * This is the last trio. A new view added to this set follows the same three-declaration pattern
 * with a matching id and class.
 */
private val AndroidExtensions.tv_touxiang_tishi: TextView
  get() = findViewByIdCached(this, R.id.tv_touxiang_tishi, TextView::class.java)
val Activity.tv_touxiang_tishi: TextView
  get() = (this as AndroidExtensions).tv_touxiang_tishi
val Fragment.tv_touxiang_tishi: TextView
  get() = (this as AndroidExtensions).tv_touxiang_tishi
