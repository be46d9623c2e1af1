package kotlinx.android.synthetic.main.ifly_layout_mnotice_image

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The Activity is cast to a_2, so an Activity that does not implement a_2 fails here with a
 * ClassCastException rather than returning null.
 */
public inline val Activity.ifly_mnotice_image_container
  get() = (this as a_2).findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)

/**
 * Same cast as the Activity form: the Fragment itself has to implement a_2, or the access throws
 * before any lookup runs.
 */
public inline val Fragment.ifly_mnotice_image_container
  get() = (this as a_2).findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)

/**
 * Private receiver form on a_2 itself. It needs no cast, but nothing outside this file can reach
 * it.
 */
private inline val a_2.ifly_mnotice_image_container
  get() = findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)
