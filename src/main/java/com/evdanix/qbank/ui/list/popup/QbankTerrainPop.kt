/*
 * Shows a full-width region picker just below an anchor view and reports the choice through
 * OnClickSuerListener. The constructor inflates the layout and binds a vertical RecyclerView to
 * QbankPopTerrainAdapter. setTerrainData fills the list, setSureClick registers the callback and
 * show places the window. The confirm button passes the adapter's selectData; every other way of
 * closing passes null. isSuerClick separates the two cases when the dismiss listener runs.
 */
package com.evdanix.qbank.ui.list.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.list.QbankPopTerrainAdapter
import com.evdanix.qbank.bean.list.TerrainEntity

class QbankTerrainPop(
    var mContext: Activity,
    var subId: Long,
    paperSource: Int
) : PopupWindow(mContext) {
    var view: View? = null
    var qbank_ll_pop: LinearLayout? = null
    var qbank_rv_pop_terrain: RecyclerView? = null
    var qbank_tv_pop_terrain_cancel: TextView? = null
    var qbank_tv_pop_terrain_sure: TextView? = null
    var qbankTerrainPopAdapter: QbankPopTerrainAdapter = QbankPopTerrainAdapter()
    /**
     * Set to true only by the confirm button, before it calls dismiss, so the dismiss listener
     * skips the null callback. show resets it to false.
     */
    var isSuerClick: Boolean = false

    init {
        view = LayoutInflater.from(mContext).inflate(R.layout.nqbank_list_pop_terrain, null)
        setContentView(this.view)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        // Uses a translucent black background drawable.
        setBackgroundDrawable(ColorDrawable(0x4D000000))
        // Touches outside the window do not close it; taps on qbank_ll_pop and the cancel button
        // close it instead.
        this.isOutsideTouchable = false
        qbankTerrainPopAdapter.setPaperSource(paperSource)
        qbank_ll_pop = view?.findViewById<LinearLayout>(R.id.qbank_ll_pop)
        qbank_rv_pop_terrain = view?.findViewById<RecyclerView>(R.id.qbank_rv_pop_terrain)
        qbank_tv_pop_terrain_cancel = view?.findViewById<TextView>(R.id.qbank_tv_pop_terrain_cancel)
        qbank_tv_pop_terrain_sure = view?.findViewById<TextView>(R.id.qbank_tv_pop_terrain_sure)

        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        qbank_rv_pop_terrain?.layoutManager = linearLayoutManager
        qbank_rv_pop_terrain?.adapter = qbankTerrainPopAdapter

        qbank_tv_pop_terrain_cancel?.setOnClickListener { dismiss() }
        qbank_ll_pop?.setOnClickListener { dismiss() }
        qbank_tv_pop_terrain_sure?.setOnClickListener {
            isSuerClick = true
            listener?.onClickListener(qbankTerrainPopAdapter.selectData)
            dismiss()
        }
        // Every way of closing ends here. Without a prior confirm, the listener receives null, so
        // the caller can treat it as a cancel.
        setOnDismissListener {
            if (!isSuerClick) {
                listener?.onClickListener(null)
            }
            dismiss()
        }
    }

    /**
     * 设置地区数据
     */
    fun setTerrainData(terrainList: List<TerrainEntity>) {
        qbankTerrainPopAdapter.setNewData(terrainList)
    }

    interface OnClickSuerListener {
        fun onClickListener(entity: TerrainEntity?)
    }

    /**
     * Stays null until setSureClick is called; callbacks are skipped while it is null.
     */
    var listener: OnClickSuerListener? = null

    fun setSureClick(listener: OnClickSuerListener) {
        this.listener = listener
    }

    fun show(view: View, city: String) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Gravity 0 means absolute screen coordinates: x is the anchor's left edge and y is its
        // top plus 43dp. For example, with the anchor top at 200px and a density of 3, y = 200 +
        // 129 = 329.
        this.showAtLocation(view, 0, location[0], location[1] + SizeUtils.dp2px(43f))
        val selectData = qbankTerrainPopAdapter.selectData
        // A city that differs from the adapter's selected cityName triggers setSelectData(false,
        // subId) on the adapter. This also happens when nothing is selected, because equals(null)
        // is false.
        if (!city.equals(selectData?.cityName)) {
            qbankTerrainPopAdapter.setSelectData(false, subId)
        }
        // Clears the flag from any earlier showing, so a reused popup starts out unconfirmed.
        isSuerClick = false
    }

}
