/*
 * Exposes the views of the course layout to Activity and Fragment code as typed extension
 * properties. Each public getter casts its receiver to ViewContainer and calls that container's
 * findViewByIdCached. It passes the container both as the object called and as the first argument,
 * along with the R.id constant and the widget class. Each id also has a private ViewContainer form
 * that makes the same call without any cast. No state is kept in this file, so every read goes
 * back to the container.
 */
package kotlinx.android.synthetic.main.ssx_fragment_course

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * The Activity receiver is cast to ViewContainer, so reading this from an Activity that does not implement
 * ViewContainer throws ClassCastException.
 */
public val Activity.ssx_fl_content: FrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_fl_content, FrameLayout::class.java) }

/**
 * Same cast as the Activity form; a Fragment must also implement ViewContainer, and the lookup goes through
 * its findViewByIdCached.
 */
public val Fragment.ssx_fl_content: FrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_fl_content, FrameLayout::class.java) }

/**
 * Private, so only code in this file can use it; the receiver is already a ViewContainer, so there
 * is no cast to fail.
 */
private val ViewContainer.ssx_fl_content: FrameLayout
    get() = findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)

/**
 * ClassicsFooter comes from the SmartRefreshLayout library and is looked up like any other view,
 * by the ssx_footer id.
 */
public val Activity.ssx_footer: ClassicsFooter
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_footer, ClassicsFooter::class.java) }

public val Fragment.ssx_footer: ClassicsFooter
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_footer, ClassicsFooter::class.java) }

private val ViewContainer.ssx_footer: ClassicsFooter
    get() = findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)

public val Activity.ssx_rv_course: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_rv_course, RecyclerView::class.java) }

public val Fragment.ssx_rv_course: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_rv_course, RecyclerView::class.java) }

private val ViewContainer.ssx_rv_course: RecyclerView
    get() = findViewByIdCached(this, R.id.ssx_rv_course, RecyclerView::class.java)

/**
 * Returned as the library's SmartRefreshLayout type, so its refresh and load-more API is reachable
 * without a further cast.
 */
public val Activity.ssx_srl_course: SmartRefreshLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_srl_course, SmartRefreshLayout::class.java) }

public val Fragment.ssx_srl_course: SmartRefreshLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_srl_course, SmartRefreshLayout::class.java) }

private val ViewContainer.ssx_srl_course: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.ssx_srl_course, SmartRefreshLayout::class.java)

public val Activity.ssx_tv_course: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_course, TextView::class.java) }

public val Fragment.ssx_tv_course: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_tv_course, TextView::class.java) }

private val ViewContainer.ssx_tv_course: TextView
    get() = findViewByIdCached(this, R.id.ssx_tv_course, TextView::class.java)
