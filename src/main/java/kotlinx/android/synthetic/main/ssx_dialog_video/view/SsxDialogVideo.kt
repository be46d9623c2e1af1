/*
 * Exposes each view of the ssx_dialog_video layout as an extension property on any android View,
 * and every read passes the receiver, the R.id value and the expected widget class to
 * ViewExtensions.findViewByIdCached. There is no cast to ViewContainer here, so the properties
 * compile for every View receiver. The receiver is the view searched, so it has to be the inflated
 * dialog or a view holding these ids.
 */
package kotlinx.android.synthetic.main.ssx_dialog_video.view

import com.cytavel.kace.ViewExtensions

/**
 * ViewExtensions.findViewByIdCached has no cache receiver here, since an arbitrary View does not implement ViewContainer; every access
 * is handed the view, the id and the expected class.
 */
public val android.view.View.iv_top_bg: android.widget.ImageView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.iv_top_bg, android.widget.ImageView::class.java)

/**
 * Typed as LinearLayout, so callers get its layout API without a cast; the class argument and the
 * declared type must change together.
 */
public val android.view.View.lv_button: android.widget.LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.lv_button, android.widget.LinearLayout::class.java)

/**
 * The divider views are typed as plain View, so only the base View API is available on them.
 */
public val android.view.View.online_horizontal_line: android.view.View
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.online_horizontal_line, android.view.View::class.java)

public val android.view.View.online_vertical_line: android.view.View
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.online_vertical_line, android.view.View::class.java)

/**
 * Each property is a getter with no backing field, so every read repeats the lookup call.
 */
public val android.view.View.tv_dialog_content: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_content, android.widget.TextView::class.java)

public val android.view.View.tv_dialog_left: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_left, android.widget.TextView::class.java)

public val android.view.View.tv_dialog_right: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_right, android.widget.TextView::class.java)

/**
 * The last accessor follows the same single-line pattern; a new id needs one more property of this
 * shape.
 */
public val android.view.View.tv_dialog_title: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_title, android.widget.TextView::class.java)
