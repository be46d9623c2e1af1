package kotlinx.android.synthetic.main.question_rv_empty.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.c_2

import duia.living.sdk.R

/**
 * The search is scoped to this View, so call it on the view that holds the empty-state layout.
 */
val View.question_empty_iv: ImageView
  get() = c_2.a(this, R.id.question_empty_iv, ImageView::class.java)

val View.question_empty_tv: TextView
  get() = c_2.a(this, R.id.question_empty_tv, TextView::class.java)
