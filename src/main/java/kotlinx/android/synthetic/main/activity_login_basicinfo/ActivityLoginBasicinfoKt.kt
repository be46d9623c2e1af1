/*
 * Exposes the basic-info login layout's three BasicInfoView instances, its top TextView and its
 * title view as read-only extension properties on Activity and Fragment. Each getter casts its
 * receiver to ViewContainer and passes the container itself, the resource id and the expected
 * class to findViewByIdCached. It returns whatever that call yields, on every read. Names repeat
 * across receiver types but always resolve the same id, and private ViewContainer versions sit
 * alongside for receivers already typed as the container.
 */
package kotlinx.android.synthetic.main.activity_login_basicinfo

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R
import duia.duiaapp.login.ui.userlogin.view.BasicInfoView

public val Fragment.biv_basic2: BasicInfoView
    get() {
        // The receiver must also implement ViewContainer; any other Fragment fails this cast before the
        // lookup runs.
        val owner = this as ViewContainer
        // biv_basic2 asks for BasicInfoView, so the view under this id in the layout must be
        // declared as that class for the lookup to match.
        return owner.findViewByIdCached(owner, R.id.biv_basic2, BasicInfoView::class.java)
    }

public val Fragment.biv_basic3: BasicInfoView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.biv_basic3, BasicInfoView::class.java)
    }

/**
 * tv_toptitle is typed as a plain TextView, so only TextView members are available without a
 * further cast.
 */
public val Activity.tv_toptitle: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_toptitle, TextView::class.java)
    }

public val Fragment.tv_toptitle: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_toptitle, TextView::class.java)
    }

/**
 * This TitleView is imported from com.evdanix.tool_core.view, a different class from the TitleView in
 * the auth layout, so accessors for the two layouts are not interchangeable.
 */
public val Activity.t_title_view: TitleView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.t_title_view, TitleView::class.java)
    }

public val Fragment.t_title_view: TitleView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.t_title_view, TitleView::class.java)
    }

/**
 * The three biv_basic properties differ only in id: biv_basic1, biv_basic2 and biv_basic3 each
 * select one BasicInfoView, and swapping an id swaps which one the caller changes.
 */
public val Activity.biv_basic1: BasicInfoView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.biv_basic1, BasicInfoView::class.java)
    }

public val Fragment.biv_basic1: BasicInfoView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.biv_basic1, BasicInfoView::class.java)
    }

public val Activity.biv_basic2: BasicInfoView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.biv_basic2, BasicInfoView::class.java)
    }

public val Activity.biv_basic3: BasicInfoView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.biv_basic3, BasicInfoView::class.java)
    }

/**
 * Receiver is already ViewContainer, so no cast is needed and no ClassCastException can arise here.
 */
private val ViewContainer.biv_basic1: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic1, BasicInfoView::class.java)

private val ViewContainer.biv_basic2: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic2, BasicInfoView::class.java)

private val ViewContainer.biv_basic3: BasicInfoView
    get() = findViewByIdCached(this, R.id.biv_basic3, BasicInfoView::class.java)

/**
 * Uses the tool_core TitleView imported at the top of this file, matching the public t_title_view
 * accessors.
 */
private val ViewContainer.t_title_view: TitleView
    get() = findViewByIdCached(this, R.id.t_title_view, TitleView::class.java)

private val ViewContainer.tv_toptitle: TextView
    get() = findViewByIdCached(this, R.id.tv_toptitle, TextView::class.java)
