/*
 * Looks up the question list's empty-state image and text under any View through
 * ViewExtensions.findViewByIdCached, with ids from duia.living.sdk.R and no ViewContainer cast.
 */
package kotlinx.android.synthetic.main.question_rv_empty.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

val View.question_empty_iv: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.question_empty_iv, ImageView::class.java)

val View.question_empty_tv: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.question_empty_tv, TextView::class.java)
