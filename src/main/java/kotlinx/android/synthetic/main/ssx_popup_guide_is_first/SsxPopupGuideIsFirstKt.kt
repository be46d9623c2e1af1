/*
 * Gives Activity and Fragment receivers nullable, typed access to the five widgets of the
 * first-time guide popup layout, using ids from the lib_common R. Each public getter casts its
 * receiver to ViewContainer and calls findViewByIdCached on that container, passing the receiver
 * itself, the id and the widget class. Each id also has a private ViewContainer variant that makes
 * the same call directly. The nullable return types leave a missing view for the caller to handle,
 * unlike the non-null View-based properties in the view subpackage.
 */
package kotlinx.android.synthetic.main.ssx_popup_guide_is_first

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.lib_common.R
import com.cytavel.kace.ViewContainer

// Activity and Fragment are expected to implement the cached view lookup
val Activity.sdv_img: ImageView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_img, ImageView::class.java)
/**
 * The cast to ViewContainer throws ClassCastException at access time if the Fragment does not implement ViewContainer,
 * rather than failing to compile.
 */
val androidx.fragment.app.Fragment.sdv_img: ImageView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_img, ImageView::class.java)
private val ViewContainer.sdv_img: ImageView? get() = findViewByIdCached(this, R.id.sdv_img, ImageView::class.java)
/**
 * The Activity getters cast the same way as the Fragment ones, so they throw ClassCastException at
 * access time when the Activity is not a ViewContainer.
 */
val Activity.tv_cn_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
val androidx.fragment.app.Fragment.tv_cn_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
private val ViewContainer.tv_cn_desc: TextView? get() = findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
val Activity.tv_en_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
val androidx.fragment.app.Fragment.tv_en_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
private val ViewContainer.tv_en_desc: TextView? get() = findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
val Activity.tv_no: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_no, TextView::class.java)
val androidx.fragment.app.Fragment.tv_no: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_no, TextView::class.java)
private val ViewContainer.tv_no: TextView? get() = findViewByIdCached(this, R.id.tv_no, TextView::class.java)
/**
 * tv_yes and tv_no are looked up independently, so a caller that wires both buttons makes two
 * separate calls.
 */
val Activity.tv_yes: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_yes, TextView::class.java)
val androidx.fragment.app.Fragment.tv_yes: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_yes, TextView::class.java)
private val ViewContainer.tv_yes: TextView? get() = findViewByIdCached(this, R.id.tv_yes, TextView::class.java)
