/*
 * Lets an Activity or Fragment read four views of one layout by property name. Each public getter
 * casts its receiver to AndroidExtensions, then calls findViewByIdCached with that same object as
 * both receiver and first argument, plus the id and the expected view class. Private variants on
 * AndroidExtensions make the same call without a cast.
 */
package kotlinx.android.synthetic.main.ai_view_qbank_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

/**
 * The cast uses as, so an Activity that does not implement AndroidExtensions throws
 * ClassCastException when read, instead of returning null.
 */
val Activity.ai_view_qbank_img: ImageView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_img, ImageView::class.java) }

/**
 * The same cast rule applies to Fragment. The lookup is given the fragment object itself, not its
 * activity or root view.
 */
val Fragment.ai_view_qbank_img: ImageView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_img, ImageView::class.java) }

private val AndroidExtensions.ai_view_qbank_img: ImageView
    get() = findViewByIdCached(this, R.id.ai_view_qbank_img, ImageView::class.java)

val Activity.ai_view_qbank_state: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_state, TextView::class.java) }

val Fragment.ai_view_qbank_state: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_state, TextView::class.java) }

private val AndroidExtensions.ai_view_qbank_state: TextView
    get() = findViewByIdCached(this, R.id.ai_view_qbank_state, TextView::class.java)

val Activity.ai_view_qbank_tv_content: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_tv_content, TextView::class.java) }

val Fragment.ai_view_qbank_tv_content: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_tv_content, TextView::class.java) }

private val AndroidExtensions.ai_view_qbank_tv_content: TextView
    get() = findViewByIdCached(this, R.id.ai_view_qbank_tv_content, TextView::class.java)

val Activity.ai_view_qbank_tv_title: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_tv_title, TextView::class.java) }

val Fragment.ai_view_qbank_tv_title: TextView
    get() = (this as AndroidExtensions).let { it.findViewByIdCached(it, R.id.ai_view_qbank_tv_title, TextView::class.java) }

private val AndroidExtensions.ai_view_qbank_tv_title: TextView
    get() = findViewByIdCached(this, R.id.ai_view_qbank_tv_title, TextView::class.java)
