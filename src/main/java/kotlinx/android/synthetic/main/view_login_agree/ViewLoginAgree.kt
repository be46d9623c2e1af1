/*
 * Exposes six views as typed extension properties on Activity and Fragment: a CheckBox, a
 * ConstraintLayout and four TextViews. Each getter casts its receiver to ViewContainer and calls
 * findViewByIdCached with that receiver, the id from the imported R class and the widget class.
 * Every id also has a private function that does the same lookup from an explicit ViewContainer
 * owner.
 */
package kotlinx.android.synthetic.main.view_login_agree

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * An Activity that does not implement ViewContainer throws ClassCastException here on the first property
 * access.
 */
val Activity.cb_login_agreement: CheckBox get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

/**
 * As with the Activity form, a Fragment that does not implement ViewContainer fails the cast with
 * ClassCastException when the property is read.
 */
val Fragment.cb_login_agreement: CheckBox get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

/**
 * The owner comes in with the ViewContainer type, so no cast is needed, and it serves as both the
 * receiver and the first argument of the lookup.
 */
private fun cb_login_agreement(owner: ViewContainer) : CheckBox =
		owner.findViewByIdCached(owner, R.id.cb_login_agreement, CheckBox::class.java)

/**
 * The id is named ll_login_agreement, but the class requested is ConstraintLayout; the class
 * passed here, not the id name, sets the property's type.
 */
val Activity.ll_login_agreement: ConstraintLayout get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.ll_login_agreement, ConstraintLayout::class.java)

val Fragment.ll_login_agreement: ConstraintLayout get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.ll_login_agreement, ConstraintLayout::class.java)

private fun ll_login_agreement(owner: ViewContainer) : ConstraintLayout =
		owner.findViewByIdCached(owner, R.id.ll_login_agreement, ConstraintLayout::class.java)

val Activity.textView2: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.textView2, TextView::class.java)

val Fragment.textView2: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.textView2, TextView::class.java)

private fun textView2(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.textView2, TextView::class.java)

val Activity.tv_user_affair: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

val Fragment.tv_user_affair: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

private fun tv_user_affair(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.tv_user_affair, TextView::class.java)

val Activity.user_Privacy: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

val Fragment.user_Privacy: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

private fun user_Privacy(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.user_Privacy, TextView::class.java)

/**
 * user_affair and tv_user_affair are separate ids, and each one maps to its own TextView property.
 */
val Activity.user_affair: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.user_affair, TextView::class.java)

val Fragment.user_affair: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.user_affair, TextView::class.java)

private fun user_affair(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.user_affair, TextView::class.java)
