/*
 * Supplies one page of home-module entries to a paged grid. curIndex and pageSize select a slice
 * of mData, and each position is offset by curIndex * pageSize before the list is read. getView
 * recycles item views through ViewHolder and sets the icon from the entry's code with imgMatching.
 * It then decides badge visibility from login state, the entry's isVip flag and the user's VIP
 * status.
 */
package com.prilania

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.qbank.R
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.evdanix.qbank_transfer.LoginStateChecker

class GridViewAdapter(//上下文
        context: Context,
        //数据源
        private val mData: ArrayList<HomeModelInfoEntity>, //当前第几页
        private var curIndex: Int,
        //页面最大容量
        private var pageSize: Int) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {

        // Counts the items left on this page. With 10 items and pageSize 8, page 0 gives 8. Page 1
        // falls into the last-page branch and gives 10 - 8 = 2.
        return if (mData.size <= (curIndex + 1) * pageSize) {
            //最后一页
            mData.size - curIndex * pageSize
        } else {
            //其他页
            pageSize
        }

    }

    override fun getItem(position: Int): Any {
        // Maps the page-relative position to its absolute index. With pageSize 8, position 0 on
        // page 1 reads mData[8].
        return mData[position + curIndex * pageSize]
    }

    override fun getItemId(position: Int): Long {
        // The id is the absolute list index, so ids stay distinct across pages.
        return (position + curIndex * pageSize).toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        lateinit var holder: ViewHolder
        // The child views are looked up once per inflated view and kept in its tag. A recycled
        // view reuses the holder from its tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.nqbank_home_item_gridview, parent, false)
            holder = ViewHolder()
            holder.tv = view!!.findViewById<View>(R.id.qbank_gv_tv) as TextView
            holder.vip = view.findViewById<View>(R.id.qbank_gv_vip) as ImageView
            holder.qbank_nbyt_vip = view.findViewById<View>(R.id.qbank_nbyt_vip) as ImageView
            holder.iv = view.findViewById<View>(R.id.qbank_gv_iv) as ImageView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val index = position + curIndex * pageSize
        //数据匹配
        imgMatching(holder.iv, mData[index].code!!)
        holder.tv.text = mData[index].modelName
        // For a logged-in user, code 20 always shows the badge with its own drawable. Otherwise
        // the badge shows only when isVip equals 2.
        if (LoginStateChecker.getInstance(inflater.context).isLogin() && 20 == mData[index].code) {
            holder.vip.visibility = View.VISIBLE
            holder.vip.setImageResource(R.drawable.nqbank_home_gvp_tuijian)
        } else {
            holder.vip.visibility = if (mData[index].isVip == 2) View.VISIBLE else View.GONE
        }
        //如果为能不用通VIP，使用不同图标
        if (5 == mData[index].code && UserInfo.userVip) {
            holder.iv.setImageResource(R.drawable.nqbank_home_gvp_nbyt_vip)
            holder.qbank_nbyt_vip.visibility = View.VISIBLE
            holder.vip.visibility = View.GONE
        } else {
            holder.qbank_nbyt_vip.visibility = View.GONE
        }
        return view!!
    }

    /**
     * Holds the four child views of one grid item, which are set once at inflation.
     */
    class ViewHolder {
        lateinit var iv: ImageView
        lateinit var tv: TextView
        lateinit var vip: ImageView
        lateinit var qbank_nbyt_vip: ImageView

    }

    /**
     * 返回码与图片对应
     */
    fun imgMatching(iv: ImageView, code: Int) {
        // Each listed code sets its own icon. Any other code leaves the ImageView's current image
        // unchanged.
        when (code) {
            1 -> iv.setImageResource(R.drawable.nqbank_home_gvp_khlx)
            2 -> iv.setImageResource(R.drawable.nqbank_home_gvp_zjcs)
            3 -> iv.setImageResource(R.drawable.nqbank_home_gvp_lszt)
            5 -> iv.setImageResource(R.drawable.nqbank_home_gvp_nbyt)
            12 -> iv.setImageResource(R.drawable.nqbank_home_gvp_kslx)
            8 -> iv.setImageResource(R.drawable.nqbank_home_gvp_zxlx)
            -447 -> iv.setImageResource(R.drawable.nqbank_home_gvp_ctj)
            -446 -> iv.setImageResource(R.drawable.nqbank_home_gvp_ztjl)
            20 -> iv.setImageResource(R.drawable.nqbank_home_gvp_txjx)
            9 -> iv.setImageResource(R.drawable.nqbank_home_gvp_mock)
            21 -> iv.setImageResource(R.drawable.nqbank_home_gvp_kdlx)
            -445 -> iv.setImageResource(R.drawable.nqbank_home_gvp_scj)

        }
    }

}
