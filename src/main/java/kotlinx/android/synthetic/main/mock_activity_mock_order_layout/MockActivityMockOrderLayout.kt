/*
 * Exposes the views of layout mock_activity_mock_order_layout as read-only extension properties,
 * one pair per view id: an Activity form and a Fragment form that share a name. Each getter casts
 * its receiver to ViewContainer and calls findViewByIdCached on it. The call passes the receiver
 * again, the view's R.id and the class the view is returned as. No state lives here, and every
 * read runs that call again, so any reuse of a found view rests with the ViewContainer. A receiver
 * that is not a ViewContainer fails the cast with a ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.mock_activity_mock_order_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.evdanix_mock.R

/**
 * View accessors of layout mock_activity_mock_order_layout: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.iv_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

/**
 * The Fragment form casts the Fragment itself, not its host Activity, so it is the Fragment class
 * that has to implement ViewContainer.
 */
val Fragment.iv_back: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

/**
 * The Activity and Fragment forms pass different receivers to findViewByIdCached, so reading
 * tv_title through a Fragment and reading it through its host Activity are separate lookups.
 */
val Activity.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Fragment.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.btn_mock_history: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.btn_mock_history, TextView::class.java)

val Fragment.btn_mock_history: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.btn_mock_history, TextView::class.java)

/**
 * The class argument is ProgressFrameLayout, so the view declared under loading_layout is expected
 * to be of that type.
 */
val Activity.loading_layout: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

val Fragment.loading_layout: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.loading_layout, ProgressFrameLayout::class.java)

val Activity.cl_describe: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_describe, ConstraintLayout::class.java)

val Fragment.cl_describe: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_describe, ConstraintLayout::class.java)

val Activity.tv_describe_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_describe_title, TextView::class.java)

val Fragment.tv_describe_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_describe_title, TextView::class.java)

val Activity.tv_describe_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_describe_content, TextView::class.java)

val Fragment.tv_describe_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_describe_content, TextView::class.java)

val Activity.iv_describe_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_describe_close, ImageView::class.java)

val Fragment.iv_describe_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_describe_close, ImageView::class.java)

val Activity.image_sharenow: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.image_sharenow, ImageView::class.java)

val Fragment.image_sharenow: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.image_sharenow, ImageView::class.java)

/**
 * The getter repeats the lookup on each read, so code that touches rv_open_mock_exam many times in
 * a row can keep the result in a local.
 */
val Activity.rv_open_mock_exam: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_open_mock_exam, RecyclerView::class.java)

val Fragment.rv_open_mock_exam: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_open_mock_exam, RecyclerView::class.java)

val Activity.tv_label_baoban: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_label_baoban, TextView::class.java)

val Fragment.tv_label_baoban: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_label_baoban, TextView::class.java)

val Activity.rv_baoban: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_baoban, RecyclerView::class.java)

val Fragment.rv_baoban: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_baoban, RecyclerView::class.java)
