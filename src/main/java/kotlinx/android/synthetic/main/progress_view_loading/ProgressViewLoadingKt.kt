/*
 * Exposes the stator and rotor loading images as properties on an Activity or Fragment. Each
 * getter casts its receiver to ViewContainer and reads the private extension of the same name.
 */
package kotlinx.android.synthetic.main.progress_view_loading

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * Throws ClassCastException unless the receiver implements ViewContainer.
 */
val Activity.iv_loading_stator: ImageView
  get() = (this as ViewContainer).iv_loading_stator

/**
 * Throws ClassCastException unless the Fragment implements ViewContainer.
 */
val Fragment.iv_loading_stator: ImageView
  get() = (this as ViewContainer).iv_loading_stator

/**
 * The cast gives the receiver the static type ViewContainer, so this extension is chosen over the
 * public getter and the call does not recurse.
 */
private val ViewContainer.iv_loading_stator: ImageView
  get() = findViewByIdCached(this, R.id.iv_loading_stator, ImageView::class.java)

val Activity.iv_loading_rotor: ImageView
  get() = (this as ViewContainer).iv_loading_rotor

val Fragment.iv_loading_rotor: ImageView
  get() = (this as ViewContainer).iv_loading_rotor

private val ViewContainer.iv_loading_rotor: ImageView
  get() = findViewByIdCached(this, R.id.iv_loading_rotor, ImageView::class.java)
