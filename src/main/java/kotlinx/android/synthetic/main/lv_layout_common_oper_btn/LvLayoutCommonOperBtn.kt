/*
 * Gives Activity and Fragment hosts typed getters for three ids: id_choose_dialog_cancel and
 * id_choose_dialog_ok as Button, id_choose_dialog_line as plain View. Each public getter forwards
 * to a private inline ViewContainer getter, which alone calls findViewByIdCached with the R.id
 * constant and the Class of the declared type, so every id needs three declarations kept in step.
 */
package kotlinx.android.synthetic.main.lv_layout_common_oper_btn

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

// The activity is cast to the cached view lookup owner
val Activity.id_choose_dialog_cancel: Button
 get() {
  // Both Activity and Fragment callers are cast to ViewContainer, so the cached lookup needs the host to
  // implement that type.
  return (this as ViewContainer).id_choose_dialog_cancel
 }

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val Fragment.id_choose_dialog_cancel: Button
 get() {
  return (this as ViewContainer).id_choose_dialog_cancel
 }

/**
 * Being private, this ViewContainer getter is reachable only through the Activity and Fragment
 * getters above it.
 */
private inline val ViewContainer.id_choose_dialog_cancel: Button
  get() = findViewByIdCached(this, duia.living.sdk.R.id.id_choose_dialog_cancel, Button::class.java)

val Activity.id_choose_dialog_line: View
 get() {
  return (this as ViewContainer).id_choose_dialog_line
 }

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val Fragment.id_choose_dialog_line: View
 get() {
  return (this as ViewContainer).id_choose_dialog_line
 }

/**
 * View::class.java matches the plain View type, so callers get no Button members for this id.
 */
private inline val ViewContainer.id_choose_dialog_line: View
  get() = findViewByIdCached(this, duia.living.sdk.R.id.id_choose_dialog_line, View::class.java)

val Activity.id_choose_dialog_ok: Button
 get() {
  return (this as ViewContainer).id_choose_dialog_ok
 }

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val Fragment.id_choose_dialog_ok: Button
 get() {
  return (this as ViewContainer).id_choose_dialog_ok
 }

private inline val ViewContainer.id_choose_dialog_ok: Button
  get() = findViewByIdCached(this, duia.living.sdk.R.id.id_choose_dialog_ok, Button::class.java)
