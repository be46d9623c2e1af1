package kotlinx.android.synthetic.main.ssx_dialog_video

import android.app.Activity
import com.cytavel.kace.ViewContainer

// Activities and fragments using these accessors implement ViewContainer, which caches the looked-up views.
private inline val ViewContainer.iv_top_bg: android.widget.ImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.iv_top_bg, android.widget.ImageView::class.java)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement ViewContainer, so only
 * receivers that implement it may use this accessor.
 */
public val Activity.iv_top_bg: android.widget.ImageView
  get() = (this as ViewContainer).iv_top_bg

/**
 * Fragments are cast the same way as activities; a fragment that does not implement ViewContainer fails here
 * at the first access, not at compile time.
 */
public val androidx.fragment.app.Fragment.iv_top_bg: android.widget.ImageView
  get() = (this as ViewContainer).iv_top_bg

private inline val ViewContainer.lv_button: android.widget.LinearLayout
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.lv_button, android.widget.LinearLayout::class.java)

/**
 * The return type is non-null, so calling this before the layout holding lv_button has been
 * inflated is left to findViewByIdCached to handle.
 */
public val Activity.lv_button: android.widget.LinearLayout
  get() = (this as ViewContainer).lv_button

public val androidx.fragment.app.Fragment.lv_button: android.widget.LinearLayout
  get() = (this as ViewContainer).lv_button

private inline val ViewContainer.online_horizontal_line: android.view.View
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.online_horizontal_line, android.view.View::class.java)

public val Activity.online_horizontal_line: android.view.View
  get() = (this as ViewContainer).online_horizontal_line

public val androidx.fragment.app.Fragment.online_horizontal_line: android.view.View
  get() = (this as ViewContainer).online_horizontal_line

private inline val ViewContainer.online_vertical_line: android.view.View
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.online_vertical_line, android.view.View::class.java)

public val Activity.online_vertical_line: android.view.View
  get() = (this as ViewContainer).online_vertical_line

public val androidx.fragment.app.Fragment.online_vertical_line: android.view.View
  get() = (this as ViewContainer).online_vertical_line

private inline val ViewContainer.tv_dialog_content: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_content, android.widget.TextView::class.java)

/**
 * Every accessor in this file pairs a private ViewContainer getter with public Activity and Fragment
 * wrappers, so a new view id needs all three declarations.
 */
public val Activity.tv_dialog_content: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_content

public val androidx.fragment.app.Fragment.tv_dialog_content: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_content

private inline val ViewContainer.tv_dialog_left: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_left, android.widget.TextView::class.java)

public val Activity.tv_dialog_left: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_left

public val androidx.fragment.app.Fragment.tv_dialog_left: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_left

private inline val ViewContainer.tv_dialog_right: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_right, android.widget.TextView::class.java)

public val Activity.tv_dialog_right: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_right

public val androidx.fragment.app.Fragment.tv_dialog_right: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_right

private inline val ViewContainer.tv_dialog_title: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_dialog_title, android.widget.TextView::class.java)

public val Activity.tv_dialog_title: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_title

public val androidx.fragment.app.Fragment.tv_dialog_title: android.widget.TextView
  get() = (this as ViewContainer).tv_dialog_title
