/*
 * Reaches the stator and rotor images from any View root through
 * ViewExtensions.findViewByIdCached, passing the receiver, an id from duia.duiaapp.login.R and
 * ImageView.
 */
package kotlinx.android.synthetic.main.progress_view_loading.view

import android.view.View
import android.widget.ImageView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

val View.iv_loading_stator: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_loading_stator, ImageView::class.java)

val View.iv_loading_rotor: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_loading_rotor, ImageView::class.java)
