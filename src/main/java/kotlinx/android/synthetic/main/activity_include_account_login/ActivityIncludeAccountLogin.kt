/*
 * Gives each view id of the account-login layout three entry points. The Activity and Fragment
 * properties cast the receiver to ViewContainer and call its findViewByIdCached with the receiver,
 * the id from R and the expected class. A private function makes the same call on a ViewContainer
 * passed in. All three forms of an id go through the same container method with the same
 * arguments, so they agree on the view type for that id. The file keeps no state, and each read
 * performs the call again.
 */
package kotlinx.android.synthetic.main.activity_include_account_login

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
 * The unchecked cast to ViewContainer throws ClassCastException for any Activity that does not implement
 * ViewContainer. Only hosts of this layout that are also ViewContainer may read these properties.
 */
public val Activity.btn_login_pwd: AppCompatButton
    get() {
        // The receiver fills two roles: it is the object whose findViewByIdCached runs and also
        // that call's first argument. The private forms mirror this by passing owner in both
        // places.
        return (this as ViewContainer).findViewByIdCached(this, R.id.btn_login_pwd, AppCompatButton::class.java)
    }


/**
 * The Fragment variant follows the same rule: the cast fails for any Fragment that is not a ViewContainer,
 * whatever its layout.
 */
public val Fragment.btn_login_pwd: AppCompatButton
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.btn_login_pwd, AppCompatButton::class.java)
    }


/**
 * This private form takes ViewContainer directly, so it needs no cast and cannot fail at the type check.
 * Keep its id and class the same as the public properties above.
 */
private fun btn_login_pwd(owner: ViewContainer): AppCompatButton {
    return owner.findViewByIdCached(owner, R.id.btn_login_pwd, AppCompatButton::class.java)
}


/**
 * The phone field follows the same three-part pattern as the button. Changing its id or class in
 * one form without the others makes the Activity, Fragment and private lookups disagree.
 */
public val Activity.et_accont_phone: AppCompatEditText
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.et_accont_phone, AppCompatEditText::class.java)
    }


public val Fragment.et_accont_phone: AppCompatEditText
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.et_accont_phone, AppCompatEditText::class.java)
    }


private fun et_accont_phone(owner: ViewContainer): AppCompatEditText {
    return owner.findViewByIdCached(owner, R.id.et_accont_phone, AppCompatEditText::class.java)
}


/**
 * Returned as AppCompatEditText, so callers can read or set the text and input type directly
 * without a cast.
 */
public val Activity.et_account_pwd: AppCompatEditText
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.et_account_pwd, AppCompatEditText::class.java)
    }


public val Fragment.et_account_pwd: AppCompatEditText
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.et_account_pwd, AppCompatEditText::class.java)
    }


private fun et_account_pwd(owner: ViewContainer): AppCompatEditText {
    return owner.findViewByIdCached(owner, R.id.et_account_pwd, AppCompatEditText::class.java)
}


/**
 * The clean and show image properties all resolve to AppCompatImageView and differ only in the id
 * handed to findViewByIdCached.
 */
public val Activity.iv_account_phone_clean: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_phone_clean, AppCompatImageView::class.java)
    }


public val Fragment.iv_account_phone_clean: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_phone_clean, AppCompatImageView::class.java)
    }


private fun iv_account_phone_clean(owner: ViewContainer): AppCompatImageView {
    return owner.findViewByIdCached(owner, R.id.iv_account_phone_clean, AppCompatImageView::class.java)
}


public val Activity.iv_account_pwd_clean: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_pwd_clean, AppCompatImageView::class.java)
    }


public val Fragment.iv_account_pwd_clean: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_pwd_clean, AppCompatImageView::class.java)
    }


private fun iv_account_pwd_clean(owner: ViewContainer): AppCompatImageView {
    return owner.findViewByIdCached(owner, R.id.iv_account_pwd_clean, AppCompatImageView::class.java)
}


/**
 * Only the view is looked up here; any toggling tied to this image is done by callers, not by the
 * getter.
 */
public val Activity.iv_account_pwd_show: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_pwd_show, AppCompatImageView::class.java)
    }


public val Fragment.iv_account_pwd_show: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_pwd_show, AppCompatImageView::class.java)
    }


private fun iv_account_pwd_show(owner: ViewContainer): AppCompatImageView {
    return owner.findViewByIdCached(owner, R.id.iv_account_pwd_show, AppCompatImageView::class.java)
}


/**
 * The cast runs on every read, so a host that is not a ViewContainer fails at its first access of
 * any property here, not when the layout is set.
 */
public val Activity.iv_account_read_state: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_read_state, AppCompatImageView::class.java)
    }


public val Fragment.iv_account_read_state: AppCompatImageView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.iv_account_read_state, AppCompatImageView::class.java)
    }


private fun iv_account_read_state(owner: ViewContainer): AppCompatImageView {
    return owner.findViewByIdCached(owner, R.id.iv_account_read_state, AppCompatImageView::class.java)
}


/**
 * Both line_account properties are typed as plain View, so only View methods such as visibility
 * changes are available without a cast.
 */
public val Activity.line_account_1: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.line_account_1, View::class.java)
    }


public val Fragment.line_account_1: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.line_account_1, View::class.java)
    }


private fun line_account_1(owner: ViewContainer): View {
    return owner.findViewByIdCached(owner, R.id.line_account_1, View::class.java)
}


public val Activity.line_account_2: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.line_account_2, View::class.java)
    }


public val Fragment.line_account_2: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.line_account_2, View::class.java)
    }


private fun line_account_2(owner: ViewContainer): View {
    return owner.findViewByIdCached(owner, R.id.line_account_2, View::class.java)
}


/**
 * Typed as LinearLayout, so ViewGroup methods such as child access are available on the result.
 */
public val Activity.ll_account_read_hint: LinearLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.ll_account_read_hint, LinearLayout::class.java)
    }


public val Fragment.ll_account_read_hint: LinearLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.ll_account_read_hint, LinearLayout::class.java)
    }


private fun ll_account_read_hint(owner: ViewContainer): LinearLayout {
    return owner.findViewByIdCached(owner, R.id.ll_account_read_hint, LinearLayout::class.java)
}


/**
 * The four read-hint text properties differ only in their suffix and id. Each is resolved on its
 * own, so reading all four makes four container calls.
 */
public val Activity.tv_account_read_hint1: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint1, AppCompatTextView::class.java)
    }


public val Fragment.tv_account_read_hint1: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint1, AppCompatTextView::class.java)
    }


private fun tv_account_read_hint1(owner: ViewContainer): AppCompatTextView {
    return owner.findViewByIdCached(owner, R.id.tv_account_read_hint1, AppCompatTextView::class.java)
}


public val Activity.tv_account_read_hint2: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint2, AppCompatTextView::class.java)
    }


public val Fragment.tv_account_read_hint2: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint2, AppCompatTextView::class.java)
    }


/**
 * Like the other private forms, this one takes its ViewContainer from the caller and performs no
 * cast. The result depends only on that container and the id.
 */
private fun tv_account_read_hint2(owner: ViewContainer): AppCompatTextView {
    return owner.findViewByIdCached(owner, R.id.tv_account_read_hint2, AppCompatTextView::class.java)
}


public val Activity.tv_account_read_hint3: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint3, AppCompatTextView::class.java)
    }


public val Fragment.tv_account_read_hint3: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint3, AppCompatTextView::class.java)
    }


private fun tv_account_read_hint3(owner: ViewContainer): AppCompatTextView {
    return owner.findViewByIdCached(owner, R.id.tv_account_read_hint3, AppCompatTextView::class.java)
}


public val Activity.tv_account_read_hint4: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint4, AppCompatTextView::class.java)
    }


public val Fragment.tv_account_read_hint4: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_account_read_hint4, AppCompatTextView::class.java)
    }


private fun tv_account_read_hint4(owner: ViewContainer): AppCompatTextView {
    return owner.findViewByIdCached(owner, R.id.tv_account_read_hint4, AppCompatTextView::class.java)
}


/**
 * Every access repeats the cast and the lookup, so code touching this view several times can keep
 * the returned reference in a local.
 */
public val Activity.tv_forget_pw: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_forget_pw, AppCompatTextView::class.java)
    }


/**
 * The cast applies to the Fragment object itself, not to its hosting Activity. The Fragment class
 * must therefore implement ViewContainer even when its Activity does.
 */
public val Fragment.tv_forget_pw: AppCompatTextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_forget_pw, AppCompatTextView::class.java)
    }


/**
 * Last private form; it must keep R.id.tv_forget_pw and AppCompatTextView matching the two public
 * properties above.
 */
private fun tv_forget_pw(owner: ViewContainer): AppCompatTextView {
    return owner.findViewByIdCached(owner, R.id.tv_forget_pw, AppCompatTextView::class.java)
}
