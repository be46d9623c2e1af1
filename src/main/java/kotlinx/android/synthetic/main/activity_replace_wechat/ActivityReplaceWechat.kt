/*
 * Gives Activity and Fragment code typed access to the views of the replace-wechat layout. Each
 * view name has three properties. Public Activity and Fragment getters cast the receiver to
 * ViewContainer. A private inline ViewContainer getter then passes the container, the id from R.id
 * and the expected widget class to findViewByIdCached. No state is kept here, so every read
 * repeats both the cast and the lookup call.
 */
package kotlinx.android.synthetic.main.activity_replace_wechat

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * Every accessor in this file casts the receiver to ViewContainer, so using any of them from a class without
 * it throws ClassCastException.
 */
public val Activity.btn_no_replace_wx: AppCompatTextView
    get() {
        // After the cast the name resolves to the private ViewContainer extension below, whose
        // receiver type matches the cast expression, so this getter does not call itself.
        return (this as ViewContainer).btn_no_replace_wx
    }

/**
 * The Fragment must implement ViewContainer as well; this is not checked at compile time.
 */
public val Fragment.btn_no_replace_wx: AppCompatTextView
    get() {
        // The cast targets the Fragment object itself, not its host Activity, so it is the
        // Fragment class that has to implement ViewContainer.
        return (this as ViewContainer).btn_no_replace_wx
    }

/**
 * Being private, this getter is reachable only from this file. Being inline, its body is expanded
 * at both public call sites. The class literal goes in with the id so the lookup yields an
 * AppCompatTextView, the type this property declares.
 */
private inline val ViewContainer.btn_no_replace_wx: AppCompatTextView
    get() = findViewByIdCached(this, R.id.btn_no_replace_wx, androidx.appcompat.widget.AppCompatTextView::class.java)

/**
 * Same three-getter pattern as btn_no_replace_wx but with its own id, so the two buttons are
 * separate views that share only the lookup path.
 */
public val Activity.btn_replace_wx: AppCompatTextView
    get() {
        return (this as ViewContainer).btn_replace_wx
    }

public val Fragment.btn_replace_wx: AppCompatTextView
    get() {
        return (this as ViewContainer).btn_replace_wx
    }

private inline val ViewContainer.btn_replace_wx: AppCompatTextView
    get() = findViewByIdCached(this, R.id.btn_replace_wx, androidx.appcompat.widget.AppCompatTextView::class.java)

/**
 * Typed as AppCompatTextView like the other buttons, whereas iv_replace_wx_back further down is
 * the image-typed view.
 */
public val Activity.btn_replace_wx_back: AppCompatTextView
    get() {
        return (this as ViewContainer).btn_replace_wx_back
    }

public val Fragment.btn_replace_wx_back: AppCompatTextView
    get() {
        return (this as ViewContainer).btn_replace_wx_back
    }

private inline val ViewContainer.btn_replace_wx_back: AppCompatTextView
    get() = findViewByIdCached(this, R.id.btn_replace_wx_back, androidx.appcompat.widget.AppCompatTextView::class.java)

/**
 * cl_replace_wx and cl_replace_wx2 map to distinct ids, so using one name in place of the other
 * reaches a different ConstraintLayout.
 */
public val Activity.cl_replace_wx: ConstraintLayout
    get() {
        return (this as ViewContainer).cl_replace_wx
    }

public val Fragment.cl_replace_wx: ConstraintLayout
    get() {
        return (this as ViewContainer).cl_replace_wx
    }

private inline val ViewContainer.cl_replace_wx: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_replace_wx, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val Activity.cl_replace_wx2: ConstraintLayout
    get() {
        return (this as ViewContainer).cl_replace_wx2
    }

public val Fragment.cl_replace_wx2: ConstraintLayout
    get() {
        return (this as ViewContainer).cl_replace_wx2
    }

private inline val ViewContainer.cl_replace_wx2: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_replace_wx2, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The only image-typed view here; its class literal is AppCompatImageView, matching the declared
 * return type.
 */
public val Activity.iv_replace_wx_back: AppCompatImageView
    get() {
        return (this as ViewContainer).iv_replace_wx_back
    }

public val Fragment.iv_replace_wx_back: AppCompatImageView
    get() {
        return (this as ViewContainer).iv_replace_wx_back
    }

private inline val ViewContainer.iv_replace_wx_back: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_replace_wx_back, androidx.appcompat.widget.AppCompatImageView::class.java)

/**
 * Typed as plain View, the widest type in this file, so callers get only View members unless they
 * cast the result themselves.
 */
public val Activity.line_replace_wx: View
    get() {
        return (this as ViewContainer).line_replace_wx
    }

public val Fragment.line_replace_wx: View
    get() {
        return (this as ViewContainer).line_replace_wx
    }

private inline val ViewContainer.line_replace_wx: View
    get() = findViewByIdCached(this, R.id.line_replace_wx, android.view.View::class.java)

/**
 * Declared and looked up as ConstraintLayout, the same type as the cl_ properties.
 */
public val Activity.ll_replace_wx: ConstraintLayout
    get() {
        return (this as ViewContainer).ll_replace_wx
    }

public val Fragment.ll_replace_wx: ConstraintLayout
    get() {
        return (this as ViewContainer).ll_replace_wx
    }

private inline val ViewContainer.ll_replace_wx: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ll_replace_wx, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * tv_replace_now_account and tv_replace_now_state, like the old_ pair after them, are separate
 * AppCompatTextView properties, and each does its own lookup on every read.
 */
public val Activity.tv_replace_now_account: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_now_account
    }

public val Fragment.tv_replace_now_account: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_now_account
    }

private inline val ViewContainer.tv_replace_now_account: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_now_account, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_replace_now_state: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_now_state
    }

public val Fragment.tv_replace_now_state: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_now_state
    }

private inline val ViewContainer.tv_replace_now_state: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_now_state, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_replace_old_account: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_old_account
    }

public val Fragment.tv_replace_old_account: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_old_account
    }

private inline val ViewContainer.tv_replace_old_account: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_old_account, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_replace_old_state: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_old_state
    }

public val Fragment.tv_replace_old_state: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_old_state
    }

private inline val ViewContainer.tv_replace_old_state: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_old_state, androidx.appcompat.widget.AppCompatTextView::class.java)

/**
 * tv_replace_tv1 through tv_replace_tv3 follow the same pattern with three distinct ids.
 */
public val Activity.tv_replace_tv1: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_tv1
    }

public val Fragment.tv_replace_tv1: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_tv1
    }

private inline val ViewContainer.tv_replace_tv1: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_tv1, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_replace_tv2: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_tv2
    }

public val Fragment.tv_replace_tv2: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_tv2
    }

private inline val ViewContainer.tv_replace_tv2: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_tv2, androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_replace_tv3: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_tv3
    }

public val Fragment.tv_replace_tv3: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_tv3
    }

private inline val ViewContainer.tv_replace_tv3: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_tv3, androidx.appcompat.widget.AppCompatTextView::class.java)

/**
 * Like every accessor here, reading this property twice performs the cast and the
 * findViewByIdCached call twice.
 */
public val Activity.tv_replace_wx_account: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_wx_account
    }

public val Fragment.tv_replace_wx_account: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_wx_account
    }

/**
 * The lookup arguments are split over two lines but are the same three as in the other private
 * getters: the container, the id and the class.
 */
private inline val ViewContainer.tv_replace_wx_account: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_wx_account,
        androidx.appcompat.widget.AppCompatTextView::class.java)

public val Activity.tv_replace_wx_title: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_wx_title
    }

public val Fragment.tv_replace_wx_title: AppCompatTextView
    get() {
        return (this as ViewContainer).tv_replace_wx_title
    }

/**
 * Last of the seventeen view names in this file; each follows the same Activity, Fragment and
 * private ViewContainer triple.
 */
private inline val ViewContainer.tv_replace_wx_title: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_replace_wx_title,
        androidx.appcompat.widget.AppCompatTextView::class.java)
