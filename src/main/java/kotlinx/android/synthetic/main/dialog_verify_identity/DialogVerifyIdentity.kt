/*
 * Gives typed getters for the dialog_verify_identity layout's views, each on Activity, Fragment
 * and a private ViewContainer receiver. The public getters cast the receiver to ViewContainer and
 * hand it, an id from the login module's R and an AppCompat class to findViewByIdCached. The
 * private getters skip that cast. Every read repeats the lookup, so nothing is held here.
 */
package kotlinx.android.synthetic.main.dialog_verify_identity

import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The expected class passed in is AppCompatTextView, matching the declared type.
 */
val Activity.login_dialog_verify_identity_account: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this,
      R.id.login_dialog_verify_identity_account, AppCompatTextView::class.java)

/**
 * Reading this on a Fragment that does not implement ViewContainer throws ClassCastException at
 * run time.
 */
val Fragment.login_dialog_verify_identity_account: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this,
      R.id.login_dialog_verify_identity_account, AppCompatTextView::class.java)

/**
 * Same lookup as the public pair but with no cast, and only code in this file can see it.
 */
private val ViewContainer.login_dialog_verify_identity_account: AppCompatTextView
  get() = findViewByIdCached(this, R.id.login_dialog_verify_identity_account,
      AppCompatTextView::class.java)

/**
 * Same ViewContainer cast rule as the other Activity accessors. A non-ViewContainer Activity throws on the cast.
 */
val Activity.login_dialog_verify_identity_btn: AppCompatButton
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_dialog_verify_identity_btn,
      AppCompatButton::class.java)

/**
 * Fragment form of the button getter, with the same run-time cast.
 */
val Fragment.login_dialog_verify_identity_btn: AppCompatButton
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.login_dialog_verify_identity_btn,
      AppCompatButton::class.java)

/**
 * Private, cast-free twin of the button getter.
 */
private val ViewContainer.login_dialog_verify_identity_btn: AppCompatButton
  get() = findViewByIdCached(this, R.id.login_dialog_verify_identity_btn,
      AppCompatButton::class.java)

/**
 * This is the only accessor here typed as an editable AppCompatEditText.
 */
val Activity.login_dialog_verify_identity_input: AppCompatEditText
  get() = (this as ViewContainer).findViewByIdCached(this,
      R.id.login_dialog_verify_identity_input, AppCompatEditText::class.java)

/**
 * Fragment form of the input getter.
 */
val Fragment.login_dialog_verify_identity_input: AppCompatEditText
  get() = (this as ViewContainer).findViewByIdCached(this,
      R.id.login_dialog_verify_identity_input, AppCompatEditText::class.java)

/**
 * Private twin of the input getter.
 */
private val ViewContainer.login_dialog_verify_identity_input: AppCompatEditText
  get() = findViewByIdCached(this, R.id.login_dialog_verify_identity_input,
      AppCompatEditText::class.java)

/**
 * Title view, typed AppCompatTextView like the account view.
 */
val Activity.login_dialog_verify_identity_title: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this,
      R.id.login_dialog_verify_identity_title, AppCompatTextView::class.java)

/**
 * Fragment form of the title getter.
 */
val Fragment.login_dialog_verify_identity_title: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this,
      R.id.login_dialog_verify_identity_title, AppCompatTextView::class.java)

/**
 * Private twin of the title getter, and the last accessor in the file.
 */
private val ViewContainer.login_dialog_verify_identity_title: AppCompatTextView
  get() = findViewByIdCached(this, R.id.login_dialog_verify_identity_title,
      AppCompatTextView::class.java)
