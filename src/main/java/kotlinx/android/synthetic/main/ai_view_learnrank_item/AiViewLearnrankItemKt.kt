/*
 * Exposes eight views of the learn-rank item layout as typed properties, each defined in three
 * forms. The Activity and Fragment forms cast the receiver to ViewContainer and call its
 * findViewByIdCached. The private ViewContainer form makes that call directly. In every form the
 * container is passed as both the receiver and the first argument, so each lookup is tied to that
 * one container. Two ids resolve to Fresco's SimpleDraweeView; the rest are TextView or ImageView.
 */
package kotlinx.android.synthetic.main.ai_view_learnrank_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Activity access requires the Activity to implement ViewContainer; otherwise the cast throws
 * ClassCastException at the first read of any property here.
 */
public val Activity.ai_rank_item_beat: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_beat, TextView::class.java)
    }

/**
 * Fragment access follows the same rule: the Fragment must implement ViewContainer, and the cast fails
 * otherwise.
 */
public val Fragment.ai_rank_item_beat: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_beat, TextView::class.java)
    }

/**
 * Visible only inside this file; because the receiver is already a ViewContainer, there is no cast
 * that can fail, and the lookup is the same call the public forms make.
 */
private val ViewContainer.ai_rank_item_beat: TextView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_beat, TextView::class.java)
    }

/**
 * The property's type promises a SimpleDraweeView and the class argument matches it, so the layout
 * entry for ai_rank_item_head has to be that Fresco view for this typed lookup.
 */
public val Activity.ai_rank_item_head: SimpleDraweeView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_head,
          SimpleDraweeView::class.java)
    }

public val Fragment.ai_rank_item_head: SimpleDraweeView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_head,
          SimpleDraweeView::class.java)
    }

private val ViewContainer.ai_rank_item_head: SimpleDraweeView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_head,
          SimpleDraweeView::class.java)
    }

public val Activity.ai_rank_item_name: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_name, TextView::class.java)
    }

public val Fragment.ai_rank_item_name: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_name, TextView::class.java)
    }

private val ViewContainer.ai_rank_item_name: TextView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_name, TextView::class.java)
    }

/**
 * ai_rank_item_num and ai_rank_item_numimg are separate ids with TextView and ImageView types;
 * when editing either, keep each getter's class argument in step with its declared return type.
 */
public val Activity.ai_rank_item_num: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_num, TextView::class.java)
    }

public val Fragment.ai_rank_item_num: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_num, TextView::class.java)
    }

private val ViewContainer.ai_rank_item_num: TextView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_num, TextView::class.java)
    }

public val Activity.ai_rank_item_numimg: ImageView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_numimg, ImageView::class.java)
    }

public val Fragment.ai_rank_item_numimg: ImageView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_numimg, ImageView::class.java)
    }

private val ViewContainer.ai_rank_item_numimg: ImageView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_numimg, ImageView::class.java)
    }

public val Activity.ai_rank_item_studytime: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_studytime, TextView::class.java)
    }

public val Fragment.ai_rank_item_studytime: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_studytime, TextView::class.java)
    }

private val ViewContainer.ai_rank_item_studytime: TextView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_studytime, TextView::class.java)
    }

/**
 * Nothing is stored in these properties, so every read of a public form repeats the cast and makes
 * one more helper call.
 */
public val Activity.ai_rank_item_zan: ImageView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_zan, ImageView::class.java)
    }

public val Fragment.ai_rank_item_zan: ImageView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ai_rank_item_zan, ImageView::class.java)
    }

private val ViewContainer.ai_rank_item_zan: ImageView
    get() {
      return findViewByIdCached(this, R.id.ai_rank_item_zan, ImageView::class.java)
    }

/**
 * The same SimpleDraweeView rule applies to this id as to ai_rank_item_head.
 */
public val Activity.sdv_level_biaoshi: SimpleDraweeView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.sdv_level_biaoshi,
          SimpleDraweeView::class.java)
    }

public val Fragment.sdv_level_biaoshi: SimpleDraweeView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.sdv_level_biaoshi,
          SimpleDraweeView::class.java)
    }

/**
 * All three forms of this property pass the same id and class, so a change to one must be mirrored
 * in the other two to keep Activity, Fragment and container reads consistent.
 */
private val ViewContainer.sdv_level_biaoshi: SimpleDraweeView
    get() {
      return findViewByIdCached(this, R.id.sdv_level_biaoshi,
          SimpleDraweeView::class.java)
    }
