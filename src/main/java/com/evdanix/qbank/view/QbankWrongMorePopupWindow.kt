/*
 * Builds a two-item vertical menu in code and shows it as a drop-down under an anchor. Each item
 * dismisses the popup first and then calls back into the activity, which does the export or the
 * clearing. showPopupWindow decides on every showing whether the export item is offered.
 */
package com.evdanix.qbank.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.evdanix.qbank.ui.wrongset.QbankWrongTopicSetActivity

/**
 * The wrong-question set's "more" menu under its button: export the wrong questions as PDF (only
 * where exporting is possible) and clear the wrong questions.
 */
class QbankWrongMorePopupWindow(private val activity: QbankWrongTopicSetActivity) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Kept as fields so that showPopupWindow can hide or show the export item each time the menu
     * opens.
     */
    private val exportItem = TextView(activity)
    private val clearItem = TextView(activity)

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        exportItem.text = "导出错题"
        clearItem.text = "清空错题"
        for (item in listOf(exportItem, clearItem)) {
            item.setPadding(40, 24, 40, 24)
            root.addView(item)
        }
        exportItem.setOnClickListener {
            dismiss()
            activity.export()
        }
        clearItem.setOnClickListener {
            dismiss()
            activity.clearWrong()
        }
        contentView = root
        isFocusable = true
        // Together with the focusable flag and the background drawable set below, this lets a
        // touch outside the menu dismiss it.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showPopupWindow(anchor: View, canExport: Boolean) {
        // GONE takes the export row out of the layout, so the menu shrinks to the clear item
        // alone.
        exportItem.visibility = if (canExport) View.VISIBLE else View.GONE
        showAsDropDown(anchor)
    }
}
