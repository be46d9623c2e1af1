package kotlinx.android.synthetic.main.activity_wechat_remind1.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Resolves against the given View through ViewExtensions.findViewByIdCached; the id must be inside that view's hierarchy.
 */
public val View.cl_wechat_remind_switch: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

public val View.wechat_remind_title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)
