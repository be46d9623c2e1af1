package kotlinx.android.synthetic.main.ifly_layout_mnotice_image

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity is cast to ViewContainer, so an Activity that does not implement ViewContainer fails here with a
 * ClassCastException rather than returning null.
 */
public inline val Activity.ifly_mnotice_image_container
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)

/**
 * Same cast as the Activity form: the Fragment itself has to implement ViewContainer, or the access throws
 * before any lookup runs.
 */
public inline val Fragment.ifly_mnotice_image_container
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)

/**
 * Private receiver form on ViewContainer itself. It needs no cast, but nothing outside this file can reach
 * it.
 */
private inline val ViewContainer.ifly_mnotice_image_container
  get() = findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)
