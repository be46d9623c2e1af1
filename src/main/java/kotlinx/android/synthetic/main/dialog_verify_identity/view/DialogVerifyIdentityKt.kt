/*
 * Exposes four widgets of the verify-identity dialog as View extension properties, each handing
 * the receiver View, the widget id and its expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.dialog_verify_identity.view

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * No backing field exists, so every read repeats the lookup call.
 */
public val View.login_dialog_verify_identity_account: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.login_dialog_verify_identity_account, AppCompatTextView::class.java)

public val View.login_dialog_verify_identity_btn: AppCompatButton
    get() = ViewExtensions.findViewByIdCached(this, R.id.login_dialog_verify_identity_btn, AppCompatButton::class.java)

/**
 * Typed as AppCompatEditText, so the entered text is readable without a cast.
 */
public val View.login_dialog_verify_identity_input: AppCompatEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.login_dialog_verify_identity_input, AppCompatEditText::class.java)

public val View.login_dialog_verify_identity_title: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.login_dialog_verify_identity_title, AppCompatTextView::class.java)
