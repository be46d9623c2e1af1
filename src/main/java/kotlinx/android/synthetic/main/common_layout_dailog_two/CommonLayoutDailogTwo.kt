/*
 * Gives Activity and Fragment receivers typed getters for the six ids of common_layout_dailog_two,
 * all from the lib_common R. Each public getter casts its receiver to ViewContainer and calls
 * findViewByIdCached on it, passing the same object again as the first argument with the id and
 * the Java class to return. Only the id and class vary between getters, and each private
 * ViewContainer twin drops the cast.
 */
package kotlinx.android.synthetic.main.common_layout_dailog_two

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

/**
 * This getter is public and inline, so its body is copied into each call site. Callers built
 * against it keep the old id or type until they are recompiled.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getComm_dialog_cl(): androidx.constraintlayout.widget.ConstraintLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_cl, ConstraintLayout::class.java) }

/**
 * Casting a Fragment to ViewContainer throws ClassCastException unless that Fragment is a ViewContainer.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getComm_dialog_cl(): androidx.constraintlayout.widget.ConstraintLayout
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_cl, ConstraintLayout::class.java) }

/**
 * It takes the ViewContainer receiver directly, so no ClassCastException can arise here. Being
 * private, it is reachable only from this file.
 */
private inline fun ViewContainer.getComm_dialog_cl(): androidx.constraintlayout.widget.ConstraintLayout
    = findViewByIdCached(this, com.evdanix.ssx.lib_common.R.id.comm_dialog_cl, ConstraintLayout::class.java)

/**
 * The return type ties callers to the TextView API, so a change of type here must also change
 * TextView::class.java to match.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getComm_dialog_content(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_content, TextView::class.java) }

/**
 * This does the same lookup as the Activity form, reached only after the Fragment cast succeeds.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getComm_dialog_content(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_content, TextView::class.java) }

private inline fun ViewContainer.getComm_dialog_content(): android.widget.TextView
    = findViewByIdCached(this, com.evdanix.ssx.lib_common.R.id.comm_dialog_content, TextView::class.java)

/**
 * comm_dialog_negative and comm_dialog_positive share the Button type and differ only in id, so
 * swapping the two ids still compiles and silently swaps the buttons callers get.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getComm_dialog_negative(): android.widget.Button
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_negative, Button::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getComm_dialog_negative(): android.widget.Button
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_negative, Button::class.java) }

private inline fun ViewContainer.getComm_dialog_negative(): android.widget.Button
    = findViewByIdCached(this, com.evdanix.ssx.lib_common.R.id.comm_dialog_negative, Button::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getComm_dialog_positive(): android.widget.Button
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_positive, Button::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getComm_dialog_positive(): android.widget.Button
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_positive, Button::class.java) }

private inline fun ViewContainer.getComm_dialog_positive(): android.widget.Button
    = findViewByIdCached(this, com.evdanix.ssx.lib_common.R.id.comm_dialog_positive, Button::class.java)

/**
 * The cast is checked at runtime, not by the compiler, because a plain Activity does not implement
 * ViewContainer.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getComm_dialog_title(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_title, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getComm_dialog_title(): android.widget.TextView
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.comm_dialog_title, TextView::class.java) }

private inline fun ViewContainer.getComm_dialog_title(): android.widget.TextView
    = findViewByIdCached(this, com.evdanix.ssx.lib_common.R.id.comm_dialog_title, TextView::class.java)

/**
 * It returns plain View, the widest type here, so callers get only View members from line.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.getLine(): android.view.View
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.line, View::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.getLine(): android.view.View
    = (this as ViewContainer).let { it.findViewByIdCached(it, com.evdanix.ssx.lib_common.R.id.line, View::class.java) }

/**
 * This is the private ViewContainer twin of getLine, with the lookup taken straight from the
 * receiver.
 */
private inline fun ViewContainer.getLine(): android.view.View
    = findViewByIdCached(this, com.evdanix.ssx.lib_common.R.id.line, View::class.java)
