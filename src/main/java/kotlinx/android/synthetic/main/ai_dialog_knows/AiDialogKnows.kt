/*
 * Gives Activity and Fragment receivers typed getters for five views: one ImageView, three
 * TextViews and one plain View. Each public getter casts its receiver to ViewContainer, so a
 * receiver that does not implement it fails with ClassCastException on any read. The getter then
 * calls findViewByIdCached with the receiver as owner. The Fragment getters pass the Fragment
 * itself, not its host Activity. Private ViewContainer variants with the same names make the same
 * call and can be read only within this file.
 */
package kotlinx.android.synthetic.main.ai_dialog_knows

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

val Activity.iv_knows_close: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_knows_close, ImageView::class.java)

val Fragment.iv_knows_close: ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_knows_close, ImageView::class.java)

private val ViewContainer.iv_knows_close: ImageView get() = findViewByIdCached(this, R.id.iv_knows_close, ImageView::class.java)

val Activity.tv_know_action: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_know_action, TextView::class.java)

val Fragment.tv_know_action: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_know_action, TextView::class.java)

private val ViewContainer.tv_know_action: TextView get() = findViewByIdCached(this, R.id.tv_know_action, TextView::class.java)

val Activity.tv_know_content: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_know_content, TextView::class.java)

val Fragment.tv_know_content: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_know_content, TextView::class.java)

private val ViewContainer.tv_know_content: TextView get() = findViewByIdCached(this, R.id.tv_know_content, TextView::class.java)

val Activity.tv_know_title: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_know_title, TextView::class.java)

val Fragment.tv_know_title: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_know_title, TextView::class.java)

private val ViewContainer.tv_know_title: TextView get() = findViewByIdCached(this, R.id.tv_know_title, TextView::class.java)

/**
 * Typed as plain View, so only View methods such as visibility apply without a cast.
 */
val Activity.v_replace: View get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

val Fragment.v_replace: View get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

private val ViewContainer.v_replace: View get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
