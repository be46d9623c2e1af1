/*
 * Gives Activity and Fragment typed access to the teach material layout's views. Each public
 * getter casts its receiver to ViewContainer and hands off to a private inline getter. That getter
 * calls findViewByIdCached with the id and the expected class.
 */
package kotlinx.android.synthetic.main.activity_teach_material

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.evdanix.teach_material.R
import com.cytavel.kace.ViewContainer

/**
 * Using this getter on an Activity that is not a ViewContainer fails at the cast, before any view lookup.
 */
val Activity.cl_title: ConstraintLayout
  get() = (this as ViewContainer).cl_title

/**
 * Fragment callers hit the same cast. A plain Fragment without ViewContainer throws here.
 */
val Fragment.cl_title: ConstraintLayout
  get() = (this as ViewContainer).cl_title

/**
 * Private and inline, so the public getters in this file are the only way to reach it, and its
 * body is placed at each call site.
 */
private inline val ViewContainer.cl_title: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

/**
 * Returns the FragmentContainerView itself, typed so that callers need no cast.
 */
val Activity.fcv_teach_material_sub: FragmentContainerView
  get() = (this as ViewContainer).fcv_teach_material_sub

val Fragment.fcv_teach_material_sub: FragmentContainerView
  get() = (this as ViewContainer).fcv_teach_material_sub

private inline val ViewContainer.fcv_teach_material_sub: FragmentContainerView
  get() = findViewByIdCached(this, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)

/**
 * Declared as ImageView, and ImageView::class.java is passed to the lookup, so the view behind
 * this id must be of that type.
 */
val Activity.teach_material_back: ImageView
  get() = (this as ViewContainer).teach_material_back

val Fragment.teach_material_back: ImageView
  get() = (this as ViewContainer).teach_material_back

private inline val ViewContainer.teach_material_back: ImageView
  get() = findViewByIdCached(this, R.id.teach_material_back, ImageView::class.java)

/**
 * The Activity and Fragment getters resolve the same id through the same private getter, so they
 * differ only in the receiver being cast.
 */
val Activity.teach_material_title: TextView
  get() = (this as ViewContainer).teach_material_title

val Fragment.teach_material_title: TextView
  get() = (this as ViewContainer).teach_material_title

private inline val ViewContainer.teach_material_title: TextView
  get() = findViewByIdCached(this, R.id.teach_material_title, TextView::class.java)
