/*
 * Gives Activity and Fragment receivers inline extension properties, one per widget id of the
 * password-update include, each returning that widget typed as a fixed class. A public getter
 * casts its receiver to ViewContainer. It then calls findViewByIdCached on that object, passing
 * the same object, the R.id constant and the class literal. So any Activity or Fragment that reads
 * these properties must implement ViewContainer. Each id also has a private ViewContainer overload
 * that does the same lookup without a cast. Nothing is stored in this file; any reuse of found
 * views happens behind ViewContainer.
 */
package kotlinx.android.synthetic.main.activity_include_update_pwd

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The Activity getter casts the receiver to ViewContainer, so it throws ClassCastException if that Activity
 * does not implement ViewContainer; lookups go through findViewByIdCached on that same object.
 */
public inline val Activity.btn_update_pwd_Done: AppCompatButton
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.btn_update_pwd_Done, AppCompatButton::class.java)
    }

/**
 * Same cast as the Activity form: a Fragment that does not implement ViewContainer throws here rather than
 * returning null.
 */
public inline val Fragment.btn_update_pwd_Done: AppCompatButton
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.btn_update_pwd_Done, AppCompatButton::class.java)
    }

/**
 * Private overload for receivers already typed as ViewContainer, so no cast is made; it is not visible
 * outside this file.
 */
private inline val ViewContainer.btn_update_pwd_Done: AppCompatButton
    get() {
        return findViewByIdCached(this, R.id.btn_update_pwd_Done, AppCompatButton::class.java)
    }
/**
 * Every id in this file follows the same three getters: Activity and Fragment both cast to ViewContainer,
 * and the private one calls findViewByIdCached directly.
 */
public inline val Activity.et_update_new_pwd: AppCompatEditText
    get() {
        val extensions = this as ViewContainer
        // These public getters are inline, so their bodies are copied into calling code; a changed
        // id or class literal here reaches callers only once they are recompiled.
        return extensions.findViewByIdCached(extensions, R.id.et_update_new_pwd, AppCompatEditText::class.java)
    }

/**
 * The cast is applied to the Fragment object itself, so the Fragment subclass must implement
 * ViewContainer; its host Activity implementing it does not satisfy this getter.
 */
public inline val Fragment.et_update_new_pwd: AppCompatEditText
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.et_update_new_pwd, AppCompatEditText::class.java)
    }

private inline val ViewContainer.et_update_new_pwd: AppCompatEditText
    get() {
        return findViewByIdCached(this, R.id.et_update_new_pwd, AppCompatEditText::class.java)
    }
/**
 * Both edit-text getters request AppCompatEditText and differ only in their id constant, so
 * swapping the two R.id values would hand back the other field without any error.
 */
public inline val Activity.et_update_pwd_ver: AppCompatEditText
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.et_update_pwd_ver, AppCompatEditText::class.java)
    }

public inline val Fragment.et_update_pwd_ver: AppCompatEditText
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.et_update_pwd_ver, AppCompatEditText::class.java)
    }

private inline val ViewContainer.et_update_pwd_ver: AppCompatEditText
    get() {
        return findViewByIdCached(this, R.id.et_update_pwd_ver, AppCompatEditText::class.java)
    }
/**
 * The clear and show image views have separate ids of the same class, and each passes
 * AppCompatImageView::class.java, so the returned reference needs no further cast.
 */
public inline val Activity.iv_update_new_pwd_clean: AppCompatImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.iv_update_new_pwd_clean, AppCompatImageView::class.java)
    }

public inline val Fragment.iv_update_new_pwd_clean: AppCompatImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.iv_update_new_pwd_clean, AppCompatImageView::class.java)
    }

private inline val ViewContainer.iv_update_new_pwd_clean: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_update_new_pwd_clean, AppCompatImageView::class.java)
    }
public inline val Activity.iv_update_new_pwd_show: AppCompatImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.iv_update_new_pwd_show, AppCompatImageView::class.java)
    }

public inline val Fragment.iv_update_new_pwd_show: AppCompatImageView
    get() {
        val extensions = this as ViewContainer
        // The declared property type and the class literal given as the third argument must name
        // the same class, since the getter returns the call's result directly as that type.
        return extensions.findViewByIdCached(extensions, R.id.iv_update_new_pwd_show, AppCompatImageView::class.java)
    }

private inline val ViewContainer.iv_update_new_pwd_show: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_update_new_pwd_show, AppCompatImageView::class.java)
    }
public inline val Activity.iv_update_pwd_clean: AppCompatImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.iv_update_pwd_clean, AppCompatImageView::class.java)
    }

public inline val Fragment.iv_update_pwd_clean: AppCompatImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.iv_update_pwd_clean, AppCompatImageView::class.java)
    }

private inline val ViewContainer.iv_update_pwd_clean: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_update_pwd_clean, AppCompatImageView::class.java)
    }
/**
 * The divider lines are requested as plain View, the broadest class, so no widget-specific members
 * are available on the result.
 */
public inline val Activity.line_update_pwd_1: View
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.line_update_pwd_1, View::class.java)
    }

public inline val Fragment.line_update_pwd_1: View
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.line_update_pwd_1, View::class.java)
    }

private inline val ViewContainer.line_update_pwd_1: View
    get() {
        return findViewByIdCached(this, R.id.line_update_pwd_1, View::class.java)
    }
/**
 * This second divider has its own id; reading line_update_pwd_1 never yields it, because each
 * getter passes one fixed R.id.
 */
public inline val Activity.line_update_pwd_2: View
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.line_update_pwd_2, View::class.java)
    }

public inline val Fragment.line_update_pwd_2: View
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.line_update_pwd_2, View::class.java)
    }

private inline val ViewContainer.line_update_pwd_2: View
    get() {
        return findViewByIdCached(this, R.id.line_update_pwd_2, View::class.java)
    }
/**
 * The extensions object is passed both as receiver and as first argument, so findViewByIdCached
 * gets the same ViewContainer instance twice.
 */
public inline val Activity.tv_get_phone_ver: AppCompatTextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.tv_get_phone_ver, AppCompatTextView::class.java)
    }

public inline val Fragment.tv_get_phone_ver: AppCompatTextView
    get() {
        // The Fragment form also passes the Fragment cast to ViewContainer, never the host
        // Activity, so the lookup is scoped by the Fragment's own implementation.
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.tv_get_phone_ver, AppCompatTextView::class.java)
    }

private inline val ViewContainer.tv_get_phone_ver: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.tv_get_phone_ver, AppCompatTextView::class.java)
    }
/**
 * Between calls this getter does no work of its own and keeps no reference, so any caching across
 * calls rests entirely on findViewByIdCached in ViewContainer.
 */
public inline val Activity.tv_update_pwd_count_down: AppCompatTextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.tv_update_pwd_count_down, AppCompatTextView::class.java)
    }

/**
 * Like every Fragment getter here, it adds no lifecycle check of its own; what a read before the
 * view exists produces depends entirely on findViewByIdCached.
 */
public inline val Fragment.tv_update_pwd_count_down: AppCompatTextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.tv_update_pwd_count_down, AppCompatTextView::class.java)
    }

/**
 * The private overload passes this as both receiver and container argument, the same pairing the
 * public getters build through the cast.
 */
private inline val ViewContainer.tv_update_pwd_count_down: AppCompatTextView
    get() {
        return findViewByIdCached(this, R.id.tv_update_pwd_count_down, AppCompatTextView::class.java)
    }
