/*
 * Exposes four views of the go-login dialog layout on Activity and Fragment receivers. Each public
 * getter casts its receiver to ViewContainer and reads the private extension of the same name.
 * That extension looks the id up in duia.living.sdk.R through findViewByIdCached, passing the
 * container as owner. Both receiver kinds therefore share one lookup per id.
 */
package kotlinx.android.synthetic.main.dialog_gologin

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The receiver is cast to ViewContainer. An Activity that does not implement ViewContainer throws ClassCastException
 * here, before any lookup.
 */
public val Activity.id_choose_dialog_tip1: TextView
    get() = (this as ViewContainer).id_choose_dialog_tip1

/**
 * Same cast as the Activity form. A Fragment that does not implement ViewContainer fails with
 * ClassCastException.
 */
public val Fragment.id_choose_dialog_tip1: TextView
    get() = (this as ViewContainer).id_choose_dialog_tip1

/**
 * The two getters above resolve to this extension because the cast gives them a static
 * ViewContainer receiver. Being private, it stays out of callers' scope.
 */
private inline val ViewContainer.id_choose_dialog_tip1: TextView
    get() = findViewByIdCached(this, R.id.id_choose_dialog_tip1, TextView::class.java)

public val Activity.id_choose_dialog_tip2: TextView
    get() = (this as ViewContainer).id_choose_dialog_tip2

public val Fragment.id_choose_dialog_tip2: TextView
    get() = (this as ViewContainer).id_choose_dialog_tip2

private inline val ViewContainer.id_choose_dialog_tip2: TextView
    get() = findViewByIdCached(this, R.id.id_choose_dialog_tip2, TextView::class.java)

/**
 * Same cast-then-lookup path as the tip getters, here typed as RelativeLayout.
 */
public val Activity.id_popup_window_anim_view: RelativeLayout
    get() = (this as ViewContainer).id_popup_window_anim_view

public val Fragment.id_popup_window_anim_view: RelativeLayout
    get() = (this as ViewContainer).id_popup_window_anim_view

private inline val ViewContainer.id_popup_window_anim_view: RelativeLayout
    get() = findViewByIdCached(this, R.id.id_popup_window_anim_view, RelativeLayout::class.java)

public val Activity.id_popup_window_outside_view: RelativeLayout
    get() = (this as ViewContainer).id_popup_window_outside_view

public val Fragment.id_popup_window_outside_view: RelativeLayout
    get() = (this as ViewContainer).id_popup_window_outside_view

private inline val ViewContainer.id_popup_window_outside_view: RelativeLayout
    get() = findViewByIdCached(this, R.id.id_popup_window_outside_view, RelativeLayout::class.java)
