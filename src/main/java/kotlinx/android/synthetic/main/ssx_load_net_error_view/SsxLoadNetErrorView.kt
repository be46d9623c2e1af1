package kotlinx.android.synthetic.main.ssx_load_net_error_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The getter returns a non-null ImageView type, so a missing id cannot be signalled through null
 * at the call site.
 */
public inline val Activity.ssx_net_error_img: ImageView
  get() = (this as ViewContainer).findViewByIdCached<ImageView>(this, R.id.ssx_net_error_img, ImageView::class.java)

public inline val Fragment.ssx_net_error_img: ImageView
  get() = (this as ViewContainer).findViewByIdCached<ImageView>(this, R.id.ssx_net_error_img, ImageView::class.java)

private inline val ViewContainer.ssx_net_error_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.ssx_net_error_img, ImageView::class.java)

/**
 * Same cast rule as the image getter: the Activity must implement ViewContainer or access throws.
 */
public inline val Activity.ssx_net_error_msg: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_net_error_msg, TextView::class.java)

/**
 * The Fragment is cast to ViewContainer and also passed as the lookup owner.
 */
public inline val Fragment.ssx_net_error_msg: TextView
  get() = (this as ViewContainer).findViewByIdCached<TextView>(this, R.id.ssx_net_error_msg, TextView::class.java)

private inline val ViewContainer.ssx_net_error_msg: TextView
  get() = findViewByIdCached<TextView>(this, R.id.ssx_net_error_msg, TextView::class.java)
