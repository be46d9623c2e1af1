/*
 * Builds the same kind of bottom sheet as ActionSheetDialog, but the dialog and its button column
 * exist only after create(). create() must run before any other method, since dialog and buttons
 * are lateinit and reading them earlier throws UninitializedPropertyAccessException. Calling
 * create() again makes a new dialog but keeps count, so numbering continues from the earlier
 * buttons.
 */
package com.evdanix.duiba.duiabang_core.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom dialog of buttons with a cancel row; a tapped button dismisses it and reports its 1-based
 * position.
 */
class DialogBuilder(private val context: Context) {

    enum class ButtonColor(val color: String) {
        Blue("#037BFF"), Red("#FD4A2E")
    }

    interface OnButtonClickListener {
        fun onClick(id: Int)
    }

    private lateinit var dialog: Dialog
    private lateinit var buttons: LinearLayout
    private var count = 0

    fun create(): DialogBuilder {
        dialog = Dialog(context)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.VERTICAL
        root.addView(buttons)
        val cancel = row("取消", Color.BLACK)
        cancel.setOnClickListener { dialog.dismiss() }
        root.addView(cancel)
        dialog.setContentView(root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return this
    }

    fun setCancelable(cancel: Boolean): DialogBuilder {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): DialogBuilder {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addButton(text: String, color: ButtonColor?, listener: OnButtonClickListener?): DialogBuilder {
        // Ids are 1-based and follow insertion order; each button captures its own id.
        val id = ++count
        // A null colour falls back to Blue.
        val button = row(text, Color.parseColor((color ?: ButtonColor.Blue).color))
        button.setOnClickListener {
            listener?.onClick(id)
            dialog.dismiss()
        }
        buttons.addView(button)
        return this
    }

    fun show() {
        dialog.show()
    }

    private fun row(text: String, color: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(color)
        view.gravity = Gravity.CENTER
        // 45dp converted to pixels, for example 90 px at a density of 2.0.
        val height = (45 * context.resources.displayMetrics.density).toInt()
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return view
    }
}
