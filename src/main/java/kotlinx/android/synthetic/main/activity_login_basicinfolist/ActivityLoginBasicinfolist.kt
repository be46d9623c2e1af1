package kotlinx.android.synthetic.main.activity_login_basicinfolist

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView

/**
 * The receiver is cast to ViewContainer before lookup, so an Activity that does not implement ViewContainer throws
 * ClassCastException here rather than returning null.
 */
public val Activity.biv_basic1: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

/**
 * A Fragment receiver goes through the same cast and the same R.id.biv_basic1 lookup as the
 * Activity getter, so both must implement ViewContainer.
 */
public val Fragment.biv_basic1: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

/**
 * This private overload on ViewContainer skips the cast and is only reachable from this file.
 */
private val ViewContainer.biv_basic1: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

public val Activity.biv_basic2: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

public val Fragment.biv_basic2: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

private val ViewContainer.biv_basic2: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

public val Activity.biv_basic3: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

public val Fragment.biv_basic3: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

private val ViewContainer.biv_basic3: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

public val Activity.biv_basic4: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

public val Fragment.biv_basic4: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

private val ViewContainer.biv_basic4: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

public val Activity.biv_basic5: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

public val Fragment.biv_basic5: BasicInfoView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

private val ViewContainer.biv_basic5: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

/**
 * The TitleView imported here comes from com.evdanix.tool_core, unlike the login module's own
 * TitleView used by the bindphone layout; changing one import does not change the other.
 */
public val Activity.t_title_view: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

public val Fragment.t_title_view: TitleView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

private val ViewContainer.t_title_view: TitleView
    get() = findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

/**
 * The declared type is TextView, so the view with id tv_toptitle must be a TextView or a subclass,
 * or the typed lookup cannot return it.
 */
public val Activity.tv_toptitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)

public val Fragment.tv_toptitle: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)

private val ViewContainer.tv_toptitle: TextView
    get() = findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)
