/*
 * Gives Activity and Fragment hosts typed access to the views of the learnrank share layout. Each
 * view id gets three properties: public Activity and Fragment getters cast the receiver to
 * ViewContainer and forward to a private inline ViewContainer getter. That getter calls
 * findViewByIdCached with the view's R.id constant and widget class. Both host forms therefore
 * share one lookup path per id, and the private getter is the single place that binds an id to its
 * widget type.
 */
package kotlinx.android.synthetic.main.ai_view_learnrank_share

import android.app.Activity
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * The cast throws ClassCastException when the Activity is not a ViewContainer. Only Activities that are ViewContainer
 * may use this property.
 */
public val Activity.ai_rankshare_studytime: TextView
  get() = (this as ViewContainer).ai_rankshare_studytime

/**
 * The Fragment cast has the same rule: a Fragment that is not a ViewContainer fails here at runtime, not at
 * compile time.
 */
public val Fragment.ai_rankshare_studytime: TextView
  get() = (this as ViewContainer).ai_rankshare_studytime

/**
 * Being private and inline, this getter can only be reached from the two host properties above,
 * and its body is copied into each of them, so a changed id or type here changes both host forms.
 */
private inline val ViewContainer.ai_rankshare_studytime: TextView
  get() = findViewByIdCached(this, R.id.ai_rankshare_studytime, TextView::class.java)

public val Activity.ai_rankshare_zan: ImageView
  get() = (this as ViewContainer).ai_rankshare_zan

public val Fragment.ai_rankshare_zan: ImageView
  get() = (this as ViewContainer).ai_rankshare_zan

private inline val ViewContainer.ai_rankshare_zan: ImageView
  get() = findViewByIdCached(this, R.id.ai_rankshare_zan, ImageView::class.java)

public val Activity.ai_rankshare_znum: TextView
  get() = (this as ViewContainer).ai_rankshare_znum

public val Fragment.ai_rankshare_znum: TextView
  get() = (this as ViewContainer).ai_rankshare_znum

private inline val ViewContainer.ai_rankshare_znum: TextView
  get() = findViewByIdCached(this, R.id.ai_rankshare_znum, TextView::class.java)

/**
 * The ai_ prefix keeps this property apart from the item layout's sdv_level_biaoshi; the two names
 * read different R.id constants.
 */
public val Activity.ai_sdv_level_biaoshi: SimpleDraweeView
  get() = (this as ViewContainer).ai_sdv_level_biaoshi

public val Fragment.ai_sdv_level_biaoshi: SimpleDraweeView
  get() = (this as ViewContainer).ai_sdv_level_biaoshi

private inline val ViewContainer.ai_sdv_level_biaoshi: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.ai_sdv_level_biaoshi, SimpleDraweeView::class.java)

public val Activity.ai_v_cl_info: ConstraintLayout
  get() = (this as ViewContainer).ai_v_cl_info

public val Fragment.ai_v_cl_info: ConstraintLayout
  get() = (this as ViewContainer).ai_v_cl_info

private inline val ViewContainer.ai_v_cl_info: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ai_v_cl_info, ConstraintLayout::class.java)

public val Activity.ai_v_iv_bj: ImageView
  get() = (this as ViewContainer).ai_v_iv_bj

public val Fragment.ai_v_iv_bj: ImageView
  get() = (this as ViewContainer).ai_v_iv_bj

private inline val ViewContainer.ai_v_iv_bj: ImageView
  get() = findViewByIdCached(this, R.id.ai_v_iv_bj, ImageView::class.java)

/**
 * The property type and the class argument both name ListView, so a change to this widget's type
 * in the layout must be made in both places here and in the View-receiver file as well.
 */
public val Activity.ai_v_rv_list: ListView
  get() = (this as ViewContainer).ai_v_rv_list

public val Fragment.ai_v_rv_list: ListView
  get() = (this as ViewContainer).ai_v_rv_list

private inline val ViewContainer.ai_v_rv_list: ListView
  get() = findViewByIdCached(this, R.id.ai_v_rv_list, ListView::class.java)

public val Activity.ai_v_sd_head: SimpleDraweeView
  get() = (this as ViewContainer).ai_v_sd_head

public val Fragment.ai_v_sd_head: SimpleDraweeView
  get() = (this as ViewContainer).ai_v_sd_head

private inline val ViewContainer.ai_v_sd_head: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.ai_v_sd_head, SimpleDraweeView::class.java)

public val Activity.ai_v_tv_name: TextView
  get() = (this as ViewContainer).ai_v_tv_name

public val Fragment.ai_v_tv_name: TextView
  get() = (this as ViewContainer).ai_v_tv_name

private inline val ViewContainer.ai_v_tv_name: TextView
  get() = findViewByIdCached(this, R.id.ai_v_tv_name, TextView::class.java)

public val Activity.ai_v_tv_rank: TextView
  get() = (this as ViewContainer).ai_v_tv_rank

public val Fragment.ai_v_tv_rank: TextView
  get() = (this as ViewContainer).ai_v_tv_rank

/**
 * Each id added to the share layout needs all three properties, public Activity, public Fragment
 * and private ViewContainer, to be reachable from both host types.
 */
private inline val ViewContainer.ai_v_tv_rank: TextView
  get() = findViewByIdCached(this, R.id.ai_v_tv_rank, TextView::class.java)
