/*
 * Gives any View a typed ImageView lookup for ifly_mnotice_image_container, with no ViewContainer
 * cast on the receiver.
 */
package kotlinx.android.synthetic.main.ifly_layout_mnotice_image.view

import android.view.View
import android.widget.ImageView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public inline val View.ifly_mnotice_image_container
  get() = ViewExtensions.findViewByIdCached(this, R.id.ifly_mnotice_image_container, ImageView::class.java)
