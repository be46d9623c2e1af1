/*
 * Gives Activity and Fragment receivers typed getters for five views, plus private ViewContainer
 * forms. The public getters cast the receiver to ViewContainer and call its findViewByIdCached
 * with the receiver, an R.id constant and the expected class. A receiver that does not implement
 * ViewContainer makes the cast throw ClassCastException. The private forms call the same method on
 * their receiver and can be read only inside this file. Each property read repeats the call, so
 * any reuse of earlier lookups is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_dialog_item_coseware_download

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * Asks for Fresco's SimpleDraweeView class, so callers can set an image URI on the result without
 * a cast.
 */
val Activity.sdv_course_ware: SimpleDraweeView get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_course_ware, SimpleDraweeView::class.java)

val Fragment.sdv_course_ware: SimpleDraweeView get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_course_ware, SimpleDraweeView::class.java)

private val ViewContainer.sdv_course_ware: SimpleDraweeView get() = findViewByIdCached(this, R.id.sdv_course_ware, SimpleDraweeView::class.java)

val Activity.tv_download: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_download, TextView::class.java)

val Fragment.tv_download: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_download, TextView::class.java)

private val ViewContainer.tv_download: TextView get() = findViewByIdCached(this, R.id.tv_download, TextView::class.java)

val Activity.tv_name: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Fragment.tv_name: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_name, TextView::class.java)

private val ViewContainer.tv_name: TextView get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Activity.tv_size: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_size, TextView::class.java)

val Fragment.tv_size: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_size, TextView::class.java)

private val ViewContainer.tv_size: TextView get() = findViewByIdCached(this, R.id.tv_size, TextView::class.java)

val Activity.view_bottom: View get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom, View::class.java)

val Fragment.view_bottom: View get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom, View::class.java)

private val ViewContainer.view_bottom: View get() = findViewByIdCached(this, R.id.view_bottom, View::class.java)
