/*
 * Offers the basic-info layout's accessors on any View receiver through the static ViewExtensions
 * helper, with no ViewContainer cast. A layout root or other View can therefore resolve the three
 * BasicInfoView instances, the top TextView and the title view.
 */
package kotlinx.android.synthetic.main.activity_login_basicinfo.view

import android.view.View
import android.widget.TextView

import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView

/**
 * Each property makes a fresh helper call with its own id and class on every read.
 */
public val View.biv_basic1: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

public val View.tv_toptitle: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)

/**
 * Requests com.evdanix.tool_core.view.TitleView, which must be the class declared in the layout for
 * this id.
 */
public val View.t_title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

public val View.biv_basic2: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

public val View.biv_basic3: BasicInfoView
    get() = ViewExtensions.findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)
