/*
 * level is the only state. It picks which listener callback gets the tapped name and stops
 * descending after level 2. Each descent replaces the adapter's list in place with the tapped
 * option's children. The header image and titles come from data, which may be null and then leaves
 * the dialog with an empty list.
 */
package com.evdanix.guide.popwindow

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import utils.ImageLoader

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.guide.R
import com.evdanix.guide.adapter.Style1Adapter
import com.evdanix.guide.bean.GuideInfoBean
import com.evdanix.guide.bean.PopWindowBean
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Bottom dialog of the address step: lists the provinces in data.datas, then the tapped province's
 * cities, then the tapped city's areas, reporting each name to listener; it closes after the last
 * level that has options.
 */
class PopWindowStyleAddress(
        var data: PopWindowBean<GuideInfoBean.GuidePopOptionBean>? = null,
        var listener: PopWindowLocationListener? = null
) : DialogFragment() {

    /**
     * 0 means provinces, 1 cities and 2 areas. It only grows, so the dialog cannot step back up.
     */
    private var level = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is detached; onCreateDialog runs only while it is
        // attached.
        val mDialog = Dialog(activity!!, R.style.BottomDialog)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_style_sku, null, false)
        view.findViewById<SimpleDraweeView>(R.id.sdv_img).setImageURI(ImageLoader.getSSJPicUrl(data?.icon))
        view.findViewById<TextView>(R.id.tv_cn_desc).text = data?.titleCn
        view.findViewById<TextView>(R.id.tv_en_desc).text = data?.titleEn
        val recyclerView: RecyclerView = view.findViewById(R.id.rv_category)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A null data or datas gives an empty, untappable list.
        val adapter = Style1Adapter(data?.datas ?: emptyList())
        adapter.setOnItemClickListener { _, _, position ->
            val option = adapter.data[position]
            when (level) {
                0 -> listener?.selectCallBackProvince(option.text)
                1 -> listener?.selectCallBackCity(option.text)
                else -> listener?.selectCallBackArea(option.text)
            }
            val next = option.children
            // Example: a province with cities reports selectCallBackProvince, moves to level 1 and
            // shows the cities. A city with null or empty children then reports selectCallBackCity
            // and closes without any area callback. At level 2 the dialog closes even if an area
            // has children.
            if (level < 2 && next != null && next.isNotEmpty()) {
                level++
                adapter.setNewData(next)
            } else {
                dismiss()
            }
        }
        recyclerView.adapter = adapter
        mDialog.setContentView(view)
        // Only outside taps are blocked; Back can still cancel midway, leaving the later levels
        // unreported.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.gravity = Gravity.BOTTOM
            // Example: a 1080-pixel screen at density 3 gives 1080 - 90 = 990 pixels of width.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
            attributes = params
        }
        return mDialog
    }
}
