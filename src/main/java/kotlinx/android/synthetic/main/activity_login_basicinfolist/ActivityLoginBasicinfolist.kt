package kotlinx.android.synthetic.main.activity_login_basicinfolist

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.a_2
import duia.duiaapp.login.R
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView

/**
 * The receiver is cast to a_2 before lookup, so an Activity that does not implement a_2 throws
 * ClassCastException here rather than returning null.
 */
public val Activity.biv_basic1: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

/**
 * A Fragment receiver goes through the same cast and the same R.id.biv_basic1 lookup as the
 * Activity getter, so both must implement a_2.
 */
public val Fragment.biv_basic1: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

/**
 * This private overload on a_2 skips the cast and is only reachable from this file.
 */
private val a_2.biv_basic1: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

public val Activity.biv_basic2: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

public val Fragment.biv_basic2: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

private val a_2.biv_basic2: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

public val Activity.biv_basic3: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

public val Fragment.biv_basic3: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

private val a_2.biv_basic3: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

public val Activity.biv_basic4: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

public val Fragment.biv_basic4: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

private val a_2.biv_basic4: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic4, BasicInfoView::class.java)

public val Activity.biv_basic5: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

public val Fragment.biv_basic5: BasicInfoView
    get() = (this as a_2).findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

private val a_2.biv_basic5: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic5, BasicInfoView::class.java)

/**
 * The TitleView imported here comes from com.evdanix.tool_core, unlike the login module's own
 * TitleView used by the bindphone layout; changing one import does not change the other.
 */
public val Activity.t_title_view: TitleView
    get() = (this as a_2).findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

public val Fragment.t_title_view: TitleView
    get() = (this as a_2).findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

private val a_2.t_title_view: TitleView
    get() = findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

/**
 * The declared type is TextView, so the view with id tv_toptitle must be a TextView or a subclass,
 * or the typed lookup cannot return it.
 */
public val Activity.tv_toptitle: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)

public val Fragment.tv_toptitle: TextView
    get() = (this as a_2).findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)

private val a_2.tv_toptitle: TextView
    get() = findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)
