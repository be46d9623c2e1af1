/*
 * Exposes inline read-only View extensions, one per widget id in the verify-code include, each
 * returning that child typed as a fixed widget class. Each getter passes the receiver view, the
 * R.id constant and a class literal to ViewExtensions.findViewByIdCached. Because the getters are
 * inline, that call is copied into every caller. No state is kept here, so any caching across
 * reads belongs to ViewExtensions.
 */
package kotlinx.android.synthetic.main.activity_include_get_verify_code.view

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Each getter looks up its id under the receiver view through ViewExtensions.findViewByIdCached with the expected class, so a
 * layout whose widget with this id has another type does not match this declared return type.
 */
public inline val View.btn_get_verify_code: AppCompatButton
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.btn_get_verify_code,AppCompatButton::class.java)
    }
public inline val View.et_phone: AppCompatEditText
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.et_phone,AppCompatEditText::class.java)
    }
public inline val View.iv_phone_clean: AppCompatImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.iv_phone_clean,AppCompatImageView::class.java)
    }
public inline val View.iv_verify_read_state: AppCompatImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.iv_verify_read_state,AppCompatImageView::class.java)
    }
/**
 * Declared as plain View rather than a widget subclass, so the lookup asks only for View and
 * callers get no widget-specific members.
 */
public inline val View.line_verify_1: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.line_verify_1,View::class.java)
    }
/**
 * Typed as the framework LinearLayout rather than an AppCompat widget, which matches the class
 * literal passed beside its id.
 */
public inline val View.ll_verify_read_hint: LinearLayout
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.ll_verify_read_hint,LinearLayout::class.java)
    }
public inline val View.tv_verify_read_hint1: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_read_hint1,AppCompatTextView::class.java)
    }
public inline val View.tv_verify_read_hint2: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_read_hint2,AppCompatTextView::class.java)
    }
public inline val View.tv_verify_read_hint3: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_read_hint3,AppCompatTextView::class.java)
    }
public inline val View.tv_verify_read_hint4: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_read_hint4,AppCompatTextView::class.java)
    }
