/*
 * Wraps one ActionSheetDialog and forwards each call to it, converting its own colour and listener
 * types into the sheet's.
 */
package com.evdanix.duiba.duiabang_core.view

import android.content.Context

/**
 * 底部列表对话框：一行一个选项，另有"取消"。选项的序号从 1 开始。
 * It is the ActionSheetDialog's sheet under the names its callers use.
 */
class BottomListDialog(context: Context) {

    enum class ItemColor { Blue, Red }

    fun interface OnItemClickListener {
        fun onClick(which: Int)
    }

    private val sheet = ActionSheetDialog(context)

    fun builder(): BottomListDialog = this

    fun setCancelable(cancel: Boolean): BottomListDialog {
        sheet.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): BottomListDialog {
        sheet.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addItem(strItem: String, color: ItemColor?, listener: OnItemClickListener?): BottomListDialog {
        // Colours map by constant name, so each ItemColor name must exist in SheetItemColor; a
        // null listener stays null and the row still dismisses the sheet.
        sheet.addSheetItem(strItem, color?.let { ActionSheetDialog.SheetItemColor.valueOf(it.name) },
                listener?.let { l -> ActionSheetDialog.OnSheetItemClickListener { l.onClick(it) } })
        return this
    }

    fun show() {
        sheet.show()
    }
}
