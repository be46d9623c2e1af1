/*
 * Exposes the empty-state image and text of a question list as properties on an Activity or
 * Fragment. Each getter casts to ViewContainer and reads a private extension of the same name,
 * which passes an id from duia.living.sdk.R and the expected widget class.
 */
package kotlinx.android.synthetic.main.question_rv_empty

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Throws ClassCastException unless the Activity implements ViewContainer.
 */
val Activity.question_empty_iv: ImageView
  get() = (this as ViewContainer).question_empty_iv

/**
 * Throws ClassCastException unless the Fragment implements ViewContainer.
 */
val Fragment.question_empty_iv: ImageView
  get() = (this as ViewContainer).question_empty_iv

private val ViewContainer.question_empty_iv: ImageView
  get() = findViewByIdCached(this, R.id.question_empty_iv, ImageView::class.java)

/**
 * As with the image getter, an Activity that lacks ViewContainer throws ClassCastException here.
 */
val Activity.question_empty_tv: TextView
  get() = (this as ViewContainer).question_empty_tv

val Fragment.question_empty_tv: TextView
  get() = (this as ViewContainer).question_empty_tv

private val ViewContainer.question_empty_tv: TextView
  get() = findViewByIdCached(this, R.id.question_empty_tv, TextView::class.java)
