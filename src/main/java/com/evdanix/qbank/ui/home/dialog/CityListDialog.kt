/*
 * Shows a dialog that cannot be cancelled, listing the given HomeExamInfosEntity rows in a
 * RecyclerView. Tapping a row only records its index in postion. The confirm button passes that
 * index to the CityListListener and dismisses, while cancel calls onCancel and dismisses.
 */
package com.evdanix.qbank.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.home.QbankSubjectListAdapter
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.ui.home.popup.QbankSubjectListPopup

import java.util.ArrayList

class CityListDialog(context: Context, data: ArrayList<HomeExamInfosEntity>, listener: CityListListener) :
    Dialog(context, R.style.qbank_dialogTheme) {
    init {
        setContentView(R.layout.nqbank_dialog_city_list)
        window?.setWindowAnimations(R.style.qbank_popAnimTop)
        // With this off, back presses and outside touches don't close the dialog, so the cancel
        // and confirm buttons are its own ways out.
        setCancelable(false)

        val rvList = findViewById<RecyclerView>(R.id.qbank_dialog_city_rv)
        rvList.layoutManager = LinearLayoutManager(context)
        val adapter = QbankSubjectListAdapter(object : QbankSubjectListPopup.ClickListener {
            override fun onClick(index: Int) {
                // Only remembers the tap, and a later tap overwrites an earlier one; nothing
                // reaches the listener until confirm is pressed.
                postion = index
            }
        }, data)
        rvList.adapter = adapter
        val decoration = RecyclerViewCornerRadius(rvList)
        // dp2px turns 10dp into pixels for the screen's density before the decoration gets it.
        decoration.setCornerRadius(SizeUtils.dp2px(10.0f), SizeUtils.dp2px(10.0f), 0, 0)
        rvList.addItemDecoration(decoration)

        findViewById<TextView>(R.id.qbank_dialog_city_cancel).setOnClickListener {
            listener.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.qbank_dialog_city_confirm).setOnClickListener {
            listener.onConfirm(postion)
            dismiss()
        }

    }

    /**
     * Starts at 0, so confirming without tapping a row reports index 0. Its initializer runs after
     * the init block above, so a value written inside init would be reset here; only later taps
     * write it.
     */
    var postion = 0

    interface CityListListener {
        fun onCancel()
        fun onConfirm(index: Int)
    }

    /** A listener that hears only the confirmed row. */
    interface CityListDialogClick : CityListListener {
        fun clickPosition(positon: Int)

        /**
         * Because of these defaults, an implementer writes only clickPosition, and cancel is
         * ignored.
         */
        override fun onConfirm(index: Int) = clickPosition(index)

        override fun onCancel() {}
    }
}
