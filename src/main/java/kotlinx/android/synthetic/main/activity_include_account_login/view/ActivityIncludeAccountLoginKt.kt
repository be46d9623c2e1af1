/*
 * Exposes named child views of the account login layout as read-only extension properties on any
 * View, each finding its widget by resource id through ViewExtensions.findViewByIdCached with a
 * fixed target class. The receiver is the View that is searched, so callers read these from a root
 * or parent that holds the layout, and none of the properties can be set.
 */
package kotlinx.android.synthetic.main.activity_include_account_login.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Each property here has only a getter and no backing field, so every read repeats the ViewExtensions.findViewByIdCached call
 * with the receiver, the id and the expected class.
 */
val View.tv_forget_pw: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_forget_pw, AppCompatTextView::class.java)

/**
 * The class argument passed here sets the declared return type, so callers get an
 * AppCompatEditText without a cast of their own.
 */
val View.et_account_pwd: AppCompatEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_account_pwd, AppCompatEditText::class.java)

/**
 * The id and the property are both spelled et_accont_phone, and callers must use that exact
 * spelling.
 */
val View.et_accont_phone: AppCompatEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.et_accont_phone, AppCompatEditText::class.java)

val View.iv_account_phone_clean: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_account_phone_clean, AppCompatImageView::class.java)

val View.iv_account_pwd_clean: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_account_pwd_clean, AppCompatImageView::class.java)

val View.iv_account_pwd_show: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_account_pwd_show, AppCompatImageView::class.java)

val View.btn_login_pwd: AppCompatButton
    get() = ViewExtensions.findViewByIdCached(this, R.id.btn_login_pwd, AppCompatButton::class.java)

val View.tv_account_read_hint1: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_account_read_hint1, AppCompatTextView::class.java)

val View.tv_account_read_hint2: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_account_read_hint2, AppCompatTextView::class.java)

val View.iv_account_read_state: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_account_read_state, AppCompatImageView::class.java)

val View.tv_account_read_hint3: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_account_read_hint3, AppCompatTextView::class.java)

val View.tv_account_read_hint4: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_account_read_hint4, AppCompatTextView::class.java)

/**
 * This is the only lookup here that returns LinearLayout, so callers can use its layout members
 * directly.
 */
val View.ll_account_read_hint: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_account_read_hint, LinearLayout::class.java)

/**
 * The two line properties are typed as plain View, so callers get only View members such as
 * visibility or background.
 */
val View.line_account_1: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.line_account_1, View::class.java)

val View.line_account_2: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.line_account_2, View::class.java)
