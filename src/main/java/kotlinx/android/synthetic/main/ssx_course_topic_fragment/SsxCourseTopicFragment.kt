/*
 * Gives typed access to the five views of the topic fragment layout: a RecyclerView, a
 * FrameLayout, a SmartRefreshLayout, a ClassicsHeader and a ClassicsFooter. Every getter passes
 * its receiver, one fixed R.id and the expected class to findViewByIdCached and returns the
 * result. The same five names exist for Activity receivers, Fragment receivers and, privately,
 * ViewContainer receivers. Kotlin picks which set to use from the receiver's static type at the
 * call site.
 */
package kotlinx.android.synthetic.main.ssx_course_topic_fragment

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * The same cast to ViewContainer applies to every getter for the topic fragment layout; the R here is
 * com.evdanix.ssx.app_ssx.R, not the courses module's.
 */
val Activity.ssx_rv_topic_course: RecyclerView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rv_topic_course, RecyclerView::class.java)

/**
 * This is a get() property, so every read calls findViewByIdCached again instead of reading a
 * stored field.
 */
val Activity.ssx_fl_content: FrameLayout 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)

val Activity.ssx_srl_topic_course: SmartRefreshLayout 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_srl_topic_course, SmartRefreshLayout::class.java)

/**
 * The header and footer getters use their own ids, so reading them does not depend on reading
 * ssx_srl_topic_course first.
 */
val Activity.ssx_header: ClassicsHeader 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_header, ClassicsHeader::class.java)

val Activity.ssx_footer: ClassicsFooter 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)

/**
 * The Fragment variants require the Fragment itself to implement ViewContainer.
 */
val Fragment.ssx_rv_topic_course: RecyclerView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rv_topic_course, RecyclerView::class.java)

/**
 * This getter uses the same id and class as the Activity getter of this name, so moving a call
 * site from an Activity to a Fragment keeps the returned view type.
 */
val Fragment.ssx_fl_content: FrameLayout 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)

val Fragment.ssx_srl_topic_course: SmartRefreshLayout 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_srl_topic_course, SmartRefreshLayout::class.java)

val Fragment.ssx_header: ClassicsHeader 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_header, ClassicsHeader::class.java)

val Fragment.ssx_footer: ClassicsFooter 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)

/**
 * These private ViewContainer getters call findViewByIdCached directly with no cast.
 */
private val ViewContainer.ssx_rv_topic_course: RecyclerView 
    get() = findViewByIdCached(this, R.id.ssx_rv_topic_course, RecyclerView::class.java)

/**
 * These getters are private, so a ViewContainer receiver reaches them only inside this file.
 */
private val ViewContainer.ssx_fl_content: FrameLayout 
    get() = findViewByIdCached(this, R.id.ssx_fl_content, FrameLayout::class.java)

private val ViewContainer.ssx_srl_topic_course: SmartRefreshLayout 
    get() = findViewByIdCached(this, R.id.ssx_srl_topic_course, SmartRefreshLayout::class.java)

private val ViewContainer.ssx_header: ClassicsHeader 
    get() = findViewByIdCached(this, R.id.ssx_header, ClassicsHeader::class.java)

/**
 * Like the other private getters, this one passes the receiver both as the container the lookup
 * runs on and as its first argument.
 */
private val ViewContainer.ssx_footer: ClassicsFooter 
    get() = findViewByIdCached(this, R.id.ssx_footer, ClassicsFooter::class.java)
