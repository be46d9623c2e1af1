package kotlinx.android.synthetic.main.ai_activity_check_result.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R.id as ViewIds
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.c_2

/**
 * The receiver view is handed to c_2.a with the id and expected class. These properties take no
 * Activity or Fragment cast.
 */
public val View.check_result_title: TitleView
  get() = c_2.a(this, ViewIds.check_result_title, TitleView::class.java)

public val View.fl_check_success: FrameLayout
  get() = c_2.a(this, ViewIds.fl_check_success, FrameLayout::class.java)

public val View.iv_check_result_icon: ImageView
  get() = c_2.a(this, ViewIds.iv_check_result_icon, ImageView::class.java)

public val View.tv_check_action: TextView
  get() = c_2.a(this, ViewIds.tv_check_action, TextView::class.java)

public val View.tv_check_error: TextView
  get() = c_2.a(this, ViewIds.tv_check_error, TextView::class.java)

public val View.tv_check_exception: TextView
  get() = c_2.a(this, ViewIds.tv_check_exception, TextView::class.java)

public val View.tv_check_result: TextView
  get() = c_2.a(this, ViewIds.tv_check_result, TextView::class.java)

/**
 * Like the other View properties, this returns a non-null TextView by declaration.
 */
public val View.tv_go_class: TextView
  get() = c_2.a(this, ViewIds.tv_go_class, TextView::class.java)
