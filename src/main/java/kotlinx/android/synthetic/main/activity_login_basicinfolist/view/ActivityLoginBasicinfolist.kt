package kotlinx.android.synthetic.main.activity_login_basicinfolist.view

import android.view.View
import android.widget.TextView
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView

/**
 * These View getters pass the receiver to ViewExtensions.findViewByIdCached, so the search starts from that view, not from an
 * Activity or Fragment. No ViewContainer cast is needed here.
 */
public val View.biv_basic1: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

public val View.biv_basic2: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

public val View.biv_basic3: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

public val View.biv_basic4: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

public val View.biv_basic5: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

/**
 * The receiver view must contain R.id.t_title_view for this lookup to find the tool_core
 * TitleView.
 */
public val View.t_title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

public val View.tv_toptitle: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)
