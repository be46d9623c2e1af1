/*
 * Gives Activity and Fragment receivers typed access to six views of an item layout, with one
 * property per view id. Every public getter casts its receiver to AndroidExtensions and calls
 * findViewByIdCached on it. It passes the receiver itself, the id and the widget class, so one
 * object is both the call target and its first argument. Each view also has a private
 * AndroidExtensions-receiver twin, visible only inside this file. Kotlin picks among the three
 * same-named forms by the receiver's static type.
 */
package kotlinx.android.synthetic.main.ai_item_otherclass2

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions

/**
 * The cast uses as, so an Activity that does not implement AndroidExtensions throws
 * ClassCastException here rather than yielding null. The declared type is non-null, unlike the
 * View-receiver accessors in the sibling view package.
 */
val Activity.c_content_layout: RelativeLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.c_content_layout, RelativeLayout::class.java)

/**
 * The same cast rule applies as in the Activity form. The Fragment object itself, not a View it
 * holds, is passed as the first argument to the lookup.
 */
val Fragment.c_content_layout: RelativeLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.c_content_layout, RelativeLayout::class.java)

private val AndroidExtensions.c_content_layout : RelativeLayout
    get() = findViewByIdCached(this, R.id.c_content_layout, RelativeLayout::class.java)

val Activity.sdv_head_img: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_head_img, SimpleDraweeView::class.java)

val Fragment.sdv_head_img: SimpleDraweeView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.sdv_head_img, SimpleDraweeView::class.java)

private val AndroidExtensions.sdv_head_img : SimpleDraweeView
    get() = findViewByIdCached(this, R.id.sdv_head_img, SimpleDraweeView::class.java)

val Activity.tv_classname: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_classname, TextView::class.java)

val Fragment.tv_classname: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_classname, TextView::class.java)

private val AndroidExtensions.tv_classname : TextView
    get() = findViewByIdCached(this, R.id.tv_classname, TextView::class.java)

val Activity.tv_date: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_date, TextView::class.java)

val Fragment.tv_date: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_date, TextView::class.java)

private val AndroidExtensions.tv_date : TextView
    get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

val Activity.tv_line: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_line, TextView::class.java)

val Fragment.tv_line: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_line, TextView::class.java)

private val AndroidExtensions.tv_line : TextView
    get() = findViewByIdCached(this, R.id.tv_line, TextView::class.java)

val Activity.tv_teacher_name: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

val Fragment.tv_teacher_name: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)

private val AndroidExtensions.tv_teacher_name : TextView
    get() = findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)
