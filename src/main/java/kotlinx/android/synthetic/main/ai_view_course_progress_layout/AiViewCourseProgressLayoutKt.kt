package kotlinx.android.synthetic.main.ai_view_course_progress_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.iv_right_tip: ImageView
    get() {
      // The cast assumes the Activity implements ViewContainer; an Activity that does not throws
      // ClassCastException on first access rather than returning null.
      val owner = this as ViewContainer
      // The owner is passed both as receiver and as argument, so lookups are resolved and cached
      // against this one ViewContainer instance.
      return owner.findViewByIdCached(owner, R.id.iv_right_tip, ImageView::class.java)
    }

/**
 * A Fragment must also implement ViewContainer; the same id is resolved through the owner's cache, so reads
 * before its view exists depend on findViewByIdCached behaviour.
 */
public val Fragment.iv_right_tip: ImageView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.iv_right_tip, ImageView::class.java)
    }

/**
 * Private variant for code already typed as ViewContainer, skipping the cast; it is not visible outside this
 * file.
 */
private val ViewContainer.iv_right_tip: ImageView
    get() {
      return findViewByIdCached(this, R.id.iv_right_tip, ImageView::class.java)
    }

/**
 * The requested class must match the declared widget type in the layout, here LinearLayout, or the
 * typed lookup cannot return a correct view.
 */
public val Activity.ll_study_progress: LinearLayout
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ll_study_progress,
          LinearLayout::class.java)
    }

public val Fragment.ll_study_progress: LinearLayout
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ll_study_progress,
          LinearLayout::class.java)
    }

private val ViewContainer.ll_study_progress: LinearLayout
    get() {
      return findViewByIdCached(this, R.id.ll_study_progress,
          LinearLayout::class.java)
    }

public val Activity.rl_top_content: RelativeLayout
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.rl_top_content,
          RelativeLayout::class.java)
    }

public val Fragment.rl_top_content: RelativeLayout
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.rl_top_content,
          RelativeLayout::class.java)
    }

private val ViewContainer.rl_top_content: RelativeLayout
    get() {
      return findViewByIdCached(this, R.id.rl_top_content,
          RelativeLayout::class.java)
    }

/**
 * The three progress TextViews follow the same pattern; each keeps its own id so caching one never
 * affects another.
 */
public val Activity.tv_class_progress: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_class_progress, TextView::class.java)
    }

public val Fragment.tv_class_progress: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_class_progress, TextView::class.java)
    }

private val ViewContainer.tv_class_progress: TextView
    get() {
      return findViewByIdCached(this, R.id.tv_class_progress, TextView::class.java)
    }

public val Activity.tv_mine_progress: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_mine_progress, TextView::class.java)
    }

public val Fragment.tv_mine_progress: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_mine_progress, TextView::class.java)
    }

private val ViewContainer.tv_mine_progress: TextView
    get() {
      return findViewByIdCached(this, R.id.tv_mine_progress, TextView::class.java)
    }

public val Activity.tv_teacher_progress: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_teacher_progress, TextView::class.java)
    }

public val Fragment.tv_teacher_progress: TextView
    get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_teacher_progress, TextView::class.java)
    }

private val ViewContainer.tv_teacher_progress: TextView
    get() {
      return findViewByIdCached(this, R.id.tv_teacher_progress, TextView::class.java)
    }
