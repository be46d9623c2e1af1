/*
 * Gives Activity and Fragment hosts of the dialog_loginprivacy layout typed access to its title,
 * privacy, agree and unagree text views and to one plain View. Each public getter reaches the view
 * through a private inline helper that passes the R id and the expected class to
 * findViewByIdCached. The Activity and Fragment getters for one id share that helper, so they
 * always look up the same id with the same type. Nothing is stored between reads, so each property
 * access repeats the lookup.
 */
package kotlinx.android.synthetic.main.dialog_loginprivacy

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

/**
 * Every getter here casts its Activity or Fragment to ViewContainer; a host without that interface
 * fails with ClassCastException on first access.
 */
@Suppress("UNUSED")
val Activity.tv_privacy_agree: TextView
    get() = (this as ViewContainer).tv_privacy_agree()

@Suppress("UNUSED")
val Fragment.tv_privacy_agree: TextView
    get() = (this as ViewContainer).tv_privacy_agree()

/**
 * The helper is private and inline, so only the two getters above can reach it, and its body is
 * expanded into each of them.
 */
private inline fun ViewContainer.tv_privacy_agree(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_privacy_agree, TextView::class.java)

@Suppress("UNUSED")
val Activity.tv_privacy_privacy: TextView
    get() = (this as ViewContainer).tv_privacy_privacy()

@Suppress("UNUSED")
val Fragment.tv_privacy_privacy: TextView
    get() = (this as ViewContainer).tv_privacy_privacy()

private inline fun ViewContainer.tv_privacy_privacy(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_privacy_privacy, TextView::class.java)

@Suppress("UNUSED")
val Activity.tv_privacy_title: TextView
    get() = (this as ViewContainer).tv_privacy_title()

@Suppress("UNUSED")
val Fragment.tv_privacy_title: TextView
    get() = (this as ViewContainer).tv_privacy_title()

private inline fun ViewContainer.tv_privacy_title(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_privacy_title, TextView::class.java)

/**
 * The unagree and agree views are separate ids, so a caller wiring both responses must read both
 * properties.
 */
@Suppress("UNUSED")
val Activity.tv_privacy_unagree: TextView
    get() = (this as ViewContainer).tv_privacy_unagree()

@Suppress("UNUSED")
val Fragment.tv_privacy_unagree: TextView
    get() = (this as ViewContainer).tv_privacy_unagree()

private inline fun ViewContainer.tv_privacy_unagree(): TextView = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_privacy_unagree, TextView::class.java)

/**
 * Unlike the four TextView getters, this one asks for View::class.java. Its result offers only the
 * View API unless the caller casts it.
 */
@Suppress("UNUSED")
val Activity.v_gruide_replcace: View
    get() = (this as ViewContainer).v_gruide_replcace()

@Suppress("UNUSED")
val Fragment.v_gruide_replcace: View
    get() = (this as ViewContainer).v_gruide_replcace()

private inline fun ViewContainer.v_gruide_replcace(): View = findViewByIdCached(this, duia.duiaapp.login.R.id.v_gruide_replcace, View::class.java)
