package kotlinx.android.synthetic.main.activity_include_get_verify_code

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The Activity and Fragment versions only cast the receiver to ViewContainer and then read the private
 * accessor below. The cast throws ClassCastException when the receiver is not a ViewContainer, so these are
 * usable only from such classes.
 */
val Activity.btn_get_verify_code: AppCompatButton
    get() = (this as ViewContainer).btn_get_verify_code

val Fragment.btn_get_verify_code: AppCompatButton
    get() = (this as ViewContainer).btn_get_verify_code

/**
 * The private accessors are inline, so each read expands at its call site to a findViewByIdCached
 * call with this ViewContainer, the id and the expected class.
 */
private inline val ViewContainer.btn_get_verify_code: AppCompatButton
    get() = findViewByIdCached(this, R.id.btn_get_verify_code, AppCompatButton::class.java)

/**
 * The public pair is declared on Activity and Fragment, not on ViewContainer, so callers need no cast of
 * their own. Both reach the same id.
 */
val Activity.et_phone: AppCompatEditText
    get() = (this as ViewContainer).et_phone

val Fragment.et_phone: AppCompatEditText
    get() = (this as ViewContainer).et_phone

private inline val ViewContainer.et_phone: AppCompatEditText
    get() = findViewByIdCached(this, R.id.et_phone, AppCompatEditText::class.java)

val Activity.iv_phone_clean: AppCompatImageView
    get() = (this as ViewContainer).iv_phone_clean

val Fragment.iv_phone_clean: AppCompatImageView
    get() = (this as ViewContainer).iv_phone_clean

private inline val ViewContainer.iv_phone_clean: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_phone_clean, AppCompatImageView::class.java)

val Activity.tv_verify_read_hint1: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint1

val Fragment.tv_verify_read_hint1: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint1

private inline val ViewContainer.tv_verify_read_hint1: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_verify_read_hint1, AppCompatTextView::class.java)

val Activity.tv_verify_read_hint2: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint2

val Fragment.tv_verify_read_hint2: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint2

private inline val ViewContainer.tv_verify_read_hint2: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_verify_read_hint2, AppCompatTextView::class.java)

val Activity.iv_verify_read_state: AppCompatImageView
    get() = (this as ViewContainer).iv_verify_read_state

val Fragment.iv_verify_read_state: AppCompatImageView
    get() = (this as ViewContainer).iv_verify_read_state

private inline val ViewContainer.iv_verify_read_state: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_verify_read_state, AppCompatImageView::class.java)

val Activity.tv_verify_read_hint3: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint3

val Fragment.tv_verify_read_hint3: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint3

private inline val ViewContainer.tv_verify_read_hint3: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_verify_read_hint3, AppCompatTextView::class.java)

val Activity.tv_verify_read_hint4: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint4

val Fragment.tv_verify_read_hint4: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_read_hint4

private inline val ViewContainer.tv_verify_read_hint4: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_verify_read_hint4, AppCompatTextView::class.java)

val Activity.ll_verify_read_hint: LinearLayout
    get() = (this as ViewContainer).ll_verify_read_hint

val Fragment.ll_verify_read_hint: LinearLayout
    get() = (this as ViewContainer).ll_verify_read_hint

private inline val ViewContainer.ll_verify_read_hint: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_verify_read_hint, LinearLayout::class.java)

/**
 * line_verify_1 is typed as plain View, so no widget-specific methods are available through it
 * without a further cast.
 */
val Activity.line_verify_1: View
    get() = (this as ViewContainer).line_verify_1

val Fragment.line_verify_1: View
    get() = (this as ViewContainer).line_verify_1

private inline val ViewContainer.line_verify_1: View
    get() = findViewByIdCached(this, R.id.line_verify_1, View::class.java)
