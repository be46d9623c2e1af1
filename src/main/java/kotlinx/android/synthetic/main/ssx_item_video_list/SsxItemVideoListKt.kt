/*
 * Adds Activity, Fragment and ViewContainer accessors for seven views: one ConstraintLayout, two
 * ImageViews and four TextViews. Each public Activity or Fragment getter casts its receiver to
 * ViewContainer and calls findViewByIdCached on it, passing the receiver, the R.id constant and
 * the expected class. The private ViewContainer getters make the same call without the cast. The
 * properties have only getters, so every access runs the call again and this file keeps no state
 * of its own.
 */
@file:JvmName("SsxItemVideoListKt")

package kotlinx.android.synthetic.main.ssx_item_video_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Every Activity accessor here casts to ViewContainer; an Activity without it throws ClassCastException
 * here.
 */
public val Activity.cl_ssx_video_list: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

/**
 * The Fragment itself, not its root view, is cast and passed as the container argument.
 */
public val Fragment.cl_ssx_video_list: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

/**
 * Private ViewContainer versions avoid the cast when the receiver type is already known.
 */
private val ViewContainer.cl_ssx_video_list: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

/**
 * Differs from the layout accessor above only in its id and the ImageView class argument.
 */
public val Activity.iv_identity: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

/**
 * A Fragment without ViewContainer fails here with ClassCastException, just as the Activity form
 * does.
 */
public val Fragment.iv_identity: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

private val ViewContainer.iv_identity: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

/**
 * The cover image uses the same ImageView class argument as iv_identity but its own id.
 */
public val Activity.iv_ssx_video_item_cover: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

/**
 * Same cast-then-lookup path as the Activity getter, with the Fragment as receiver.
 */
public val Fragment.iv_ssx_video_item_cover: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

private val ViewContainer.iv_ssx_video_item_cover: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

/**
 * The mixed-case name tv_playNum is kept exactly as the R.id field spells it.
 */
public val Activity.tv_playNum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

public val Fragment.tv_playNum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

private val ViewContainer.tv_playNum: TextView
    get() = this.findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

/**
 * The call is wrapped over two lines but passes the same three arguments as the other getters.
 */
public val Activity.tv_ssx_video_list_learning_count: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

public val Fragment.tv_ssx_video_list_learning_count: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

private val ViewContainer.tv_ssx_video_list_learning_count: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

/**
 * Progress and learning count are separate TextView ids, each resolved by its own getter.
 */
public val Activity.tv_ssx_video_list_progress: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

public val Fragment.tv_ssx_video_list_progress: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

private val ViewContainer.tv_ssx_video_list_progress: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

/**
 * A View property with the same name exists in the view package; Kotlin picks one by receiver
 * type.
 */
public val Activity.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The last private variant; it follows the same direct-call form as the others.
 */
private val ViewContainer.tv_title: TextView
    get() = this.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
