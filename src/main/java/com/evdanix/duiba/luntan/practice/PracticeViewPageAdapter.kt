/*
 * Binds one ViewPager2 page per category, showing a title, a "more" link, today, total and online
 * counts, and a vertical nested list of that category's items. Each category's nested
 * PracticeRecyViewAdapter is created on its first bind and cached on the data bean. Later binds
 * reuse that adapter and only refresh its items. "More" clicks go to the single VMoreListener set
 * by the owning view, and nested item clicks open the topic detail screen. updateDataChange
 * replaces the whole list and rebinds every page.
 */
package com.evdanix.duiba.luntan.practice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.bean.CateNameBean
import com.evdanix.duiba.luntan.bean.PracticeDataBean
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.view.PracticeRecyclerView
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.ViewClickHelper

class PracticeViewPageAdapter(private var context: Context?) : RecyclerView.Adapter<PracticeViewPageAdapter.PracticeViewPageHolder>() {

    private val list: MutableList<PracticeDataBean> = ArrayList()
    /**
     * Points to the nested adapter that bindListData built most recently; it is overwritten each
     * time another page builds one.
     */
    private var rcyAdapter: PracticeRecyViewAdapter? = null
    private var layoutManager:LinearLayoutManager? = null
    private var vListener: VMoreListener? = null

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: PracticeViewPageHolder, position: Int) {
        if (list.isNotEmpty()){
            var data = list[position]
            bindData(holder, data)
            // The first bind of a category builds and caches its adapter. Later binds, even into a
            // different recycled holder, reattach the cached adapter with the current items.
            if (data.adapter == null){
                bindListData(holder, data, position)
            }else{
               (data.adapter as PracticeRecyViewAdapter).updateData(list[position].cateNameBeans)
               // A holder that has never had a layout manager gets a default one, which lays out
               // vertically.
               if (holder.itemRcyList.layoutManager == null) {
                   holder.itemRcyList.layoutManager = LinearLayoutManager(holder.itemView.context)
               }
               holder.itemRcyList.adapter = data.adapter as PracticeRecyViewAdapter
            }
        }

        // The click callback is registered on rcyAdapter (the most recently built nested adapter)
        // and opens the detail screen for the tapped item's id.
        rcyAdapter?.setOnItemClickCallback(object : PracticeRecyViewAdapter.PracticeRecyViewItemClickCallback{
            override fun onItemClick(position: Int, bean: CateNameBean) {
                TopicDetailActivity.open(context, bean.id)
            }

        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeViewPageHolder {

        var view = LayoutInflater.from(context)
            .inflate(R.layout.lt_practice_viewpager_item, parent, false)
        return PracticeViewPageHolder(view)
    }



    private fun bindData(holder: PracticeViewPageHolder, bean: PracticeDataBean) {
        holder.apply {
            itemTitle.text = bean.cateName
            ViewClickHelper.click(itemMore, object : BaseClickListener {
                override fun onClick(v: View?) {
                    vListener?.onClick()
                }
            })

            itemJiedanum.text = bean.pageNumBean.today.toString()

            // Totals above 500000 show a fixed label. A total of 600000 shows "50w", while exactly
            // 500000 still shows "500000".
            itemZongdanum.text = if (bean.pageNumBean.total > 500000) "50w" else bean.pageNumBean.total.toString()

            itemZaixiannum.text = bean.pageNumBean.online.toString()

        }
    }

    private fun bindListData(holder: PracticeViewPageHolder, bean: PracticeDataBean, position: Int) {
        // Throws if the adapter was constructed with a null context.
        context!!.let { context ->

            rcyAdapter = PracticeRecyViewAdapter(
                context,
                list[position].cateNameBeans
            )
            layoutManager = LinearLayoutManager(context)
            layoutManager?.apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            holder.itemRcyList?.layoutManager = layoutManager
            holder.itemRcyList?.adapter = rcyAdapter
            // Storing the adapter on the bean ties it to the category rather than to the recycled
            // holder.
            bean.adapter = rcyAdapter


        }
    }

    class PracticeViewPageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemTitle: TextView = itemView.findViewById(R.id.p_item_title)
        var itemMore: TextView = itemView.findViewById(R.id.p_item_more)
        var itemJiedanum: TextView = itemView.findViewById(R.id.p_item_jiedanum)
        var itemZongdanum: TextView = itemView.findViewById(R.id.p_item_zongjiedanum)
        var itemZaixiannum: TextView = itemView.findViewById(R.id.p_item_zaixiannum)
        var itemRcyList: PracticeRecyclerView = itemView.findViewById(R.id.p_item_list)
    }


    fun setOnMoreListener(listener: VMoreListener){
        vListener = listener
    }


    fun updateDataChange(dataList: List<PracticeDataBean>) {
        list.clear()
        list.addAll(dataList)
        notifyDataSetChanged()
    }


    interface VMoreListener{
        fun onClick()
    }


}
