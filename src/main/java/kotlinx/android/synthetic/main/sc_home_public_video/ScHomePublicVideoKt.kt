package kotlinx.android.synthetic.main.sc_home_public_video

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException when this Activity does not implement ViewContainer, before any
 * lookup happens.
 */
public val Activity.ssx_iv_item_free_video_cover: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_iv_item_free_video_cover, ImageView::class.java) }

/**
 * A Fragment must also implement ViewContainer; the cached lookup then runs with the fragment itself as its
 * owner.
 */
public val Fragment.ssx_iv_item_free_video_cover: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_iv_item_free_video_cover, ImageView::class.java) }

// Cached lookup directly on the view-owning component.
private val ViewContainer.ssx_iv_item_free_video_cover: ImageView
  get() = findViewByIdCached(this, R.id.ssx_iv_item_free_video_cover, ImageView::class.java)
/**
 * Private variant for code that already holds a ViewContainer, so no cast is needed.
 */
private val ViewContainer.ssx_tv_item_free_video_title: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_item_free_video_title, TextView::class.java)

public val Activity.ssx_tv_item_free_video_title: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_item_free_video_title, TextView::class.java) }

public val Fragment.ssx_tv_item_free_video_title: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_item_free_video_title, TextView::class.java) }
