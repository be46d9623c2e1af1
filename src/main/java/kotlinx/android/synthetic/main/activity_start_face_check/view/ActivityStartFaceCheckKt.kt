/*
 * Provides View extension getters for the face check layout, each forwarding its receiver, an R.id
 * and the declared class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_start_face_check.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * Unlike the Activity form, this needs no cast, so any View can be the root.
 */
val View.start_face_title: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.start_face_title, TitleView::class.java)

val View.tv_face_hint: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_face_hint, TextView::class.java)

val View.tv_start_face: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_start_face, TextView::class.java)
