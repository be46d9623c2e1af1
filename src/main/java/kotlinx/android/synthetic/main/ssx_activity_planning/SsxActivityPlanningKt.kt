package kotlinx.android.synthetic.main.ssx_activity_planning

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast to ViewContainer fails with ClassCastException for an Activity that is not a ViewContainer.
 */
val Activity.image_planning: ImageView?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.image_planning, ImageView::class.java)

val Activity.planning_back: ImageView?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.planning_back, ImageView::class.java)

/**
 * This is the same cast as the Activity getter, so a Fragment that is not a ViewContainer throws.
 */
val Fragment.image_planning: ImageView?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.image_planning, ImageView::class.java)

val Fragment.planning_back: ImageView?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.planning_back, ImageView::class.java)

/**
 * This overload is file-private and the receiver is already a ViewContainer, so no cast is needed.
 */
private val ViewContainer.image_planning: ImageView?
  get() = this.findViewByIdCached(this, R.id.image_planning, ImageView::class.java)

private val ViewContainer.planning_back: ImageView?
  get() = this.findViewByIdCached(this, R.id.planning_back, ImageView::class.java)
