/*
 * Gives Activity and Fragment hosts typed access to the four views of the reload dialog layout.
 * Each public getter casts its host to AndroidExtensions and asks it, through findViewByIdCached,
 * for the view with the given layout id and widget class. Extension properties hold no field, so
 * every read repeats that call. The private AndroidExtensions variants run the same lookup on a
 * receiver that already has that type.
 */
@file:JvmName("DialogReloadKt")

package kotlinx.android.synthetic.main.dialog_reload

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.AndroidExtensions

import duia.living.sdk.R

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensions; after
 * the cast, the same object is both the call target and the first argument.
 */
public val Activity.reload_dialog_back: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_back, TextView::class.java)

/**
 * Same lookup as the Activity version, so a Fragment that does not implement AndroidExtensions
 * fails at the cast before any view is searched.
 */
public val Fragment.reload_dialog_back: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_back, TextView::class.java)

private val AndroidExtensions.reload_dialog_back: TextView
  get() = findViewByIdCached(this, R.id.reload_dialog_back, TextView::class.java)

public val Activity.reload_dialog_iv: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_iv, ImageView::class.java)

public val Fragment.reload_dialog_iv: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_iv, ImageView::class.java)

private val AndroidExtensions.reload_dialog_iv: ImageView
  get() = findViewByIdCached(this, R.id.reload_dialog_iv, ImageView::class.java)

public val Activity.reload_dialog_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_line, View::class.java)

public val Fragment.reload_dialog_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_line, View::class.java)

private val AndroidExtensions.reload_dialog_line: View
  get() = findViewByIdCached(this, R.id.reload_dialog_line, View::class.java)

public val Activity.reload_dialog_reload: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_reload, TextView::class.java)

public val Fragment.reload_dialog_reload: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.reload_dialog_reload, TextView::class.java)

private val AndroidExtensions.reload_dialog_reload: TextView
  get() = findViewByIdCached(this, R.id.reload_dialog_reload, TextView::class.java)
