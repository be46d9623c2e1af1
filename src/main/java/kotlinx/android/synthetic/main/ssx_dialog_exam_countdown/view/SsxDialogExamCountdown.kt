/*
 * Gives six layout ids as typed extension properties on View. Each getter passes its receiver, the
 * id and a widget class to ViewExtensions.findViewByIdCached, and no receiver is cast, so any View
 * can call these.
 */
package kotlinx.android.synthetic.main.ssx_dialog_exam_countdown.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View-scoped lookup through ViewExtensions.findViewByIdCached rather than the owner cache; use it when the root is a View,
 * for example an inflated dialog content view.
 */
public inline val View.ssx_tv_close: ImageView
@JvmName(name = "getSsx_tv_close")
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)

public inline val View.iv_top_bg: ImageView
@JvmName(name = "getIv_top_bg")
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

public inline val View.ssx_exam_subject: TextView
@JvmName(name = "getSsx_exam_subject")
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_exam_subject, TextView::class.java)

/**
 * Typed TextView like the Activity and Fragment forms of ssx_distance_left_value, so moving a
 * caller between receivers keeps the same type.
 */
public inline val View.ssx_distance_left_value: TextView
@JvmName(name = "getSsx_distance_left_value")
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_distance_left_value, TextView::class.java)

public inline val View.ssx_exam_date: TextView
@JvmName(name = "getSsx_exam_date")
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_exam_date, TextView::class.java)

/**
 * tv_know on View and on Activity resolve by receiver type, so both packages can be imported into
 * one file.
 */
public inline val View.tv_know: TextView
@JvmName(name = "getTv_know")
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_know, TextView::class.java)
