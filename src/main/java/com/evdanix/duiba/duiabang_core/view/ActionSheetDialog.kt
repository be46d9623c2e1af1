/*
 * Builds a Dialog in code, anchored to the window bottom, whose content is a white vertical
 * column: a title that starts hidden, a container that item rows are appended to, and a fixed
 * cancel row last. Each fluent method returns the same instance, so calls chain, and builder() and
 * withDefaults() only return it. Item positions come from one counter that only grows, so numbers
 * follow the order in which items were added.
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
 * Bottom action sheet: an optional title, one row per added item and a cancel row. Tapping an item
 * dismisses the sheet and passes the item's 1-based position to its listener.
 */
class ActionSheetDialog(private val context: Context) {

    enum class SheetItemColor(val color: String) {
        Blue("#037BFF"), Red("#FD4A2E")
    }

    fun interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    private val dialog = Dialog(context)
    private val itemsLayout = LinearLayout(context)
    private val titleView = TextView(context)
    /**
     * Last position handed out: the first item added gets 1, the next 2, and nothing resets it.
     */
    private var count = 0

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        titleView.gravity = Gravity.CENTER
        titleView.visibility = android.view.View.GONE
        root.addView(titleView)
        itemsLayout.orientation = LinearLayout.VERTICAL
        root.addView(itemsLayout)
        // The cancel row is added after itemsLayout, so items added later still land above it.
        val cancel = row("取消", Color.BLACK)
        cancel.setOnClickListener { dialog.dismiss() }
        root.addView(cancel)
        dialog.setContentView(root)
        dialog.window?.setGravity(Gravity.BOTTOM)
    }

    fun builder(): ActionSheetDialog = this

    /** Same as builder(): the dialog with its default title-less look. */
    fun withDefaults(): ActionSheetDialog = this

    /** The item colours under the other name some callers use. */
    enum class SheetColor(val color: String) {
        Blue("#037BFF"), Red("#FD4A2E")
    }

    fun addItem(strItem: String, color: SheetItemColor?, listener: OnSheetItemClickListener?): ActionSheetDialog =
            addSheetItem(strItem, color, listener)

    fun addItem(strItem: String, color: SheetColor?, listener: OnSheetItemClickListener?): ActionSheetDialog =
            addSheetItem(strItem, color?.let { SheetItemColor.valueOf(it.name) }, listener)

    fun setTitle(title: String): ActionSheetDialog {
        titleView.text = title
        titleView.visibility = android.view.View.VISIBLE
        return this
    }

    fun setNoTitle(): ActionSheetDialog {
        titleView.visibility = android.view.View.GONE
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(strItem: String, color: SheetItemColor?, listener: OnSheetItemClickListener?): ActionSheetDialog {
        // Captured per row: after three items are added, tapping the second reports 2 even if more
        // rows follow.
        val which = ++count
        val item = row(strItem, Color.parseColor((color ?: SheetItemColor.Blue).color))
        item.setOnClickListener {
            // The listener runs before dismiss; with a null listener the tap still dismisses.
            listener?.onClick(which)
            dialog.dismiss()
        }
        itemsLayout.addView(item)
        return this
    }

    fun setOnCancelListener(listener: (android.content.DialogInterface) -> Unit): ActionSheetDialog {
        // Runs only when the dialog is cancelled, by back or an outside touch; the item and cancel
        // rows call dismiss, which does not trigger it.
        dialog.setOnCancelListener { listener(it) }
        return this
    }

    fun show() {
        dialog.show()
    }

    fun isShowing(): Boolean = dialog.isShowing

    private fun row(text: String, color: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(color)
        view.gravity = Gravity.CENTER
        // 45dp in pixels, truncated: a density of 3.0 gives 135 px.
        val height = (45 * context.resources.displayMetrics.density).toInt()
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return view
    }
}
