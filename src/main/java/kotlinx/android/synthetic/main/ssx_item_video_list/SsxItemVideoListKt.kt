@file:JvmName("SsxItemVideoListKt")

package kotlinx.android.synthetic.main.ssx_item_video_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * Every Activity accessor here casts to a_2; an Activity without it throws ClassCastException
 * here.
 */
public val Activity.cl_ssx_video_list: ConstraintLayout
    get() = (this as a_2).findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

/**
 * Fragment accessors share the cast rule; it only fails when the property is first read.
 */
public val Fragment.cl_ssx_video_list: ConstraintLayout
    get() = (this as a_2).findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

/**
 * Private a_2 versions avoid the cast when the receiver type is already known.
 */
private val a_2.cl_ssx_video_list: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.cl_ssx_video_list,
  ConstraintLayout::class.java)

/**
 * The class argument must match the widget declared in the layout for this id.
 */
public val Activity.iv_identity: ImageView
    get() = (this as a_2).findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

public val Fragment.iv_identity: ImageView
    get() = (this as a_2).findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

private val a_2.iv_identity: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_identity, ImageView::class.java)

public val Activity.iv_ssx_video_item_cover: ImageView
    get() = (this as a_2).findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

public val Fragment.iv_ssx_video_item_cover: ImageView
    get() = (this as a_2).findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

private val a_2.iv_ssx_video_item_cover: ImageView
    get() = this.findViewByIdCached(this, R.id.iv_ssx_video_item_cover, ImageView::class.java)

/**
 * tv_playNum keeps the layout's mixed-case id as written.
 */
public val Activity.tv_playNum: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

public val Fragment.tv_playNum: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

private val a_2.tv_playNum: TextView
    get() = this.findViewByIdCached(this, R.id.tv_playNum, TextView::class.java)

public val Activity.tv_ssx_video_list_learning_count: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

public val Fragment.tv_ssx_video_list_learning_count: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

private val a_2.tv_ssx_video_list_learning_count: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ssx_video_list_learning_count,
  TextView::class.java)

public val Activity.tv_ssx_video_list_progress: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

public val Fragment.tv_ssx_video_list_progress: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

private val a_2.tv_ssx_video_list_progress: TextView
    get() = this.findViewByIdCached(this, R.id.tv_ssx_video_list_progress, TextView::class.java)

/**
 * tv_title is a generic id; several layouts may define it, and this one binds to R.id.tv_title in
 * this module's R.
 */
public val Activity.tv_title: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val a_2.tv_title: TextView
    get() = this.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
