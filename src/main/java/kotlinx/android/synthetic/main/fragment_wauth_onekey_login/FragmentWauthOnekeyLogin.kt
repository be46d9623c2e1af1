/*
 * Gives typed extension properties for the nine view ids of this login layout on Activity,
 * Fragment and ViewContainer receivers. Each getter uses the receiver as a ViewContainer, passes
 * it again as the owner with an R.id constant and the class of the declared type, and returns
 * whatever findViewByIdCached gives back. The getters are inline and hold no field, so every read
 * repeats the lookup, and the file keeps no state. The id set differs from the sysjj layout's: it
 * adds channel and title text views and has no image view.
 */
package kotlinx.android.synthetic.main.fragment_wauth_onekey_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The same ViewContainer cast rule applies here: the receiver must implement ViewContainer or the access throws
 * ClassCastException.
 */
val Activity.wauth_c_onekeyParent: ConstraintLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_c_onekeyParent, ConstraintLayout::class.java)

val Activity.wauth_checkbox_rootlayout: RelativeLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_checkbox_rootlayout, RelativeLayout::class.java)

val Activity.wauth_iv_otherLogin: TextView
    /**
     * Declared and looked up as TextView, so callers see only TextView members. The class literal
     * and the property type must change together.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_iv_otherLogin, TextView::class.java)

val Activity.wauth_privacy_checkbox: CheckBox
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_privacy_checkbox, CheckBox::class.java)

val Activity.wauth_tv_channel: TextView
    /**
     * wauth_tv_channel has no matching name in the sysjj layout's accessors, so code that works
     * with both layouts cannot reach it through a shared name.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_channel, TextView::class.java)

val Activity.wauth_tv_num: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_num, TextView::class.java)

val Activity.wauth_tv_onekeyLogin: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_onekeyLogin, TextView::class.java)

val Activity.wauth_tv_privacy: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_privacy, TextView::class.java)

val Activity.wauth_tv_title: TextView
    /**
     * The Activity block ends here. The Fragment block below repeats all nine names with identical
     * types and ids.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_title, TextView::class.java)

val Fragment.wauth_c_onekeyParent: ConstraintLayout
    /**
     * The Fragment is the owner argument here, not its Activity.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_c_onekeyParent, ConstraintLayout::class.java)

val Fragment.wauth_checkbox_rootlayout: RelativeLayout
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_checkbox_rootlayout, RelativeLayout::class.java)

val Fragment.wauth_iv_otherLogin: TextView
    /**
     * Like its Activity twin, this one is typed as TextView.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_iv_otherLogin, TextView::class.java)

val Fragment.wauth_privacy_checkbox: CheckBox
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_privacy_checkbox, CheckBox::class.java)

val Fragment.wauth_tv_channel: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_channel, TextView::class.java)

val Fragment.wauth_tv_num: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_num, TextView::class.java)

val Fragment.wauth_tv_onekeyLogin: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_onekeyLogin, TextView::class.java)

val Fragment.wauth_tv_privacy: TextView
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_privacy, TextView::class.java)

val Fragment.wauth_tv_title: TextView
    /**
     * A Fragment that is not a ViewContainer fails on the cast before the id is ever used.
     */
    inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.wauth_tv_title, TextView::class.java)

/**
 * Private, so these ViewContainer overloads are not visible outside this file and the public lookups do not
 * depend on them.
 */
private inline val ViewContainer.wauth_c_onekeyParent: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.wauth_c_onekeyParent, ConstraintLayout::class.java)

/**
 * The ViewContainer is passed twice, as the call target and as the owner, matching the Activity
 * and Fragment getters.
 */
private inline val ViewContainer.wauth_checkbox_rootlayout: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.wauth_checkbox_rootlayout, RelativeLayout::class.java)

private inline val ViewContainer.wauth_iv_otherLogin: TextView
    get() = this.findViewByIdCached(this, R.id.wauth_iv_otherLogin, TextView::class.java)

private inline val ViewContainer.wauth_privacy_checkbox: CheckBox
    get() = this.findViewByIdCached(this, R.id.wauth_privacy_checkbox, CheckBox::class.java)

private inline val ViewContainer.wauth_tv_channel: TextView
    get() = this.findViewByIdCached(this, R.id.wauth_tv_channel, TextView::class.java)

private inline val ViewContainer.wauth_tv_num: TextView
    get() = this.findViewByIdCached(this, R.id.wauth_tv_num, TextView::class.java)

private inline val ViewContainer.wauth_tv_onekeyLogin: TextView
    get() = this.findViewByIdCached(this, R.id.wauth_tv_onekeyLogin, TextView::class.java)

private inline val ViewContainer.wauth_tv_privacy: TextView
    get() = this.findViewByIdCached(this, R.id.wauth_tv_privacy, TextView::class.java)

/**
 * Ends the private set, which repeats the nine public names and types. Renaming an id means
 * editing it in all three blocks.
 */
private inline val ViewContainer.wauth_tv_title: TextView
    get() = this.findViewByIdCached(this, R.id.wauth_tv_title, TextView::class.java)
