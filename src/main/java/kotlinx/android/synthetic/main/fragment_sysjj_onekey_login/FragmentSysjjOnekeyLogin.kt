/*
 * Gives typed, read-only extension properties for the eight view ids of this login layout on
 * Activity, Fragment and ViewContainer receivers. Every getter hands the receiver, an R.id
 * constant and the Class of the declared type to ViewContainer.findViewByIdCached, and returns its
 * result unchanged. The getters are inline and have no backing field, so each read repeats the
 * call. The file keeps no state of its own.
 */
package kotlinx.android.synthetic.main.fragment_sysjj_onekey_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The receiver is cast to ViewContainer unchecked, so calling this on an Activity that is not a ViewContainer throws
 * ClassCastException before any lookup happens. The Activity is passed both as the ViewContainer and as the
 * owner argument of findViewByIdCached.
 */
val Activity.sysjj_c_onekeyParent: ConstraintLayout
    /**
     * The class literal passed always equals the declared type, here ConstraintLayout, so if the
     * view's type changes, both must change together.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_c_onekeyParent, ConstraintLayout::class.java)

val Activity.sysjj_checkbox_rootlayout: RelativeLayout
    /**
     * Only the id and the RelativeLayout type differ from sysjj_c_onekeyParent; the receiver is
     * still cast and passed twice.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_checkbox_rootlayout, RelativeLayout::class.java)

val Activity.sysjj_iv_xyguide: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_iv_xyguide, ImageView::class.java)

val Activity.sysjj_privacy_checkbox: CheckBox
    /**
     * An extension property cannot hold state, so reading sysjj_privacy_checkbox twice makes two
     * findViewByIdCached calls.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_privacy_checkbox, CheckBox::class.java)

val Activity.sysjj_tv_num: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_num, TextView::class.java)

val Activity.sysjj_tv_onekeyLogin: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_onekeyLogin, TextView::class.java)

val Activity.sysjj_tv_otherLogin: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_otherLogin, TextView::class.java)

val Activity.sysjj_tv_privacy: TextView
    /**
     * This is the last Activity getter. The Fragment block below declares the same eight names and
     * types, and Kotlin picks between them by the receiver's static type.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_privacy, TextView::class.java)

/**
 * The Fragment overloads repeat the Activity ones with the same ids, so a Fragment used here must
 * also be a ViewContainer or the cast throws.
 */
val Fragment.sysjj_c_onekeyParent: ConstraintLayout
    /**
     * Here the Fragment itself, not its host Activity, is the owner argument given to
     * findViewByIdCached.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_c_onekeyParent, ConstraintLayout::class.java)

val Fragment.sysjj_checkbox_rootlayout: RelativeLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_checkbox_rootlayout, RelativeLayout::class.java)

val Fragment.sysjj_iv_xyguide: ImageView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_iv_xyguide, ImageView::class.java)

val Fragment.sysjj_privacy_checkbox: CheckBox
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_privacy_checkbox, CheckBox::class.java)

val Fragment.sysjj_tv_num: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_num, TextView::class.java)

val Fragment.sysjj_tv_onekeyLogin: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_onekeyLogin, TextView::class.java)

val Fragment.sysjj_tv_otherLogin: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_otherLogin, TextView::class.java)

val Fragment.sysjj_tv_privacy: TextView
    /**
     * A Fragment that is not a ViewContainer fails on the cast here, the same way the Activity
     * form does.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.sysjj_tv_privacy, TextView::class.java)

/**
 * Private ViewContainer receivers do the same lookup without a cast; being private, they serve only code in
 * this file.
 */
private inline val ViewContainer.sysjj_c_onekeyParent: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.sysjj_c_onekeyParent, ConstraintLayout::class.java)

/**
 * The ViewContainer is both the target of the call and its owner argument, just as the Activity
 * getters pass the Activity twice.
 */
private inline val ViewContainer.sysjj_checkbox_rootlayout: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.sysjj_checkbox_rootlayout, RelativeLayout::class.java)

private inline val ViewContainer.sysjj_iv_xyguide: ImageView
    get() = this.findViewByIdCached(this, R.id.sysjj_iv_xyguide, ImageView::class.java)

private inline val ViewContainer.sysjj_privacy_checkbox: CheckBox
    get() = this.findViewByIdCached(this, R.id.sysjj_privacy_checkbox, CheckBox::class.java)

private inline val ViewContainer.sysjj_tv_num: TextView
    get() = this.findViewByIdCached(this, R.id.sysjj_tv_num, TextView::class.java)

private inline val ViewContainer.sysjj_tv_onekeyLogin: TextView
    get() = this.findViewByIdCached(this, R.id.sysjj_tv_onekeyLogin, TextView::class.java)

private inline val ViewContainer.sysjj_tv_otherLogin: TextView
    get() = this.findViewByIdCached(this, R.id.sysjj_tv_otherLogin, TextView::class.java)

/**
 * The private set repeats the same eight names and types as the public sets, so a rename in one
 * place needs the same rename in all three.
 */
private inline val ViewContainer.sysjj_tv_privacy: TextView
    get() = this.findViewByIdCached(this, R.id.sysjj_tv_privacy, TextView::class.java)
