/*
 * Gives Activity and Fragment receivers typed properties for the iv_toast and tv_toast views. Each
 * getter casts its receiver to ViewContainer and passes it, the resource id and the expected
 * widget class to findViewByIdCached, so the result comes from that container's lookup.
 */
package kotlinx.android.synthetic.main.toast_center_message

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * Unchecked cast: an Activity that does not implement ViewContainer throws ClassCastException here on first
 * access, not at compile time.
 */
val Activity.iv_toast: ImageView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.iv_toast, ImageView::class.java)

/**
 * The Fragment form uses the same unchecked cast, so a Fragment that does not implement
 * ViewContainer throws ClassCastException when the property is read.
 */
val Fragment.iv_toast: ImageView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.iv_toast, ImageView::class.java)

private fun iv_toast(owner: ViewContainer) : ImageView =
		owner.findViewByIdCached(owner, R.id.iv_toast, ImageView::class.java)

val Activity.tv_toast: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_toast, TextView::class.java)

val Fragment.tv_toast: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_toast, TextView::class.java)

private fun tv_toast(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.tv_toast, TextView::class.java)
