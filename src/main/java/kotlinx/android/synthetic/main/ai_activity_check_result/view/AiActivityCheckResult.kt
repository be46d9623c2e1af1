/*
 * Gives any View eight typed properties, one per R.id entry, each resolved by
 * ViewExtensions.findViewByIdCached against the receiver. No state is kept in this file, and every
 * read calls the lookup again.
 */
package kotlinx.android.synthetic.main.ai_activity_check_result.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * The receiver view is handed to ViewExtensions.findViewByIdCached with the id and expected class. These properties take no
 * Activity or Fragment cast.
 */
public val View.check_result_title: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.check_result_title, TitleView::class.java)

/**
 * This shares R.id.fl_check_success with the Activity and Fragment properties of the same name in
 * the parent package.
 */
public val View.fl_check_success: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_check_success, FrameLayout::class.java)

public val View.iv_check_result_icon: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_check_result_icon, ImageView::class.java)

public val View.tv_check_action: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_check_action, TextView::class.java)

public val View.tv_check_error: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_check_error, TextView::class.java)

public val View.tv_check_exception: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_check_exception, TextView::class.java)

public val View.tv_check_result: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_check_result, TextView::class.java)

/**
 * Declared as a non-null TextView, so the type gives a caller no nullable hint.
 */
public val View.tv_go_class: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_go_class, TextView::class.java)
