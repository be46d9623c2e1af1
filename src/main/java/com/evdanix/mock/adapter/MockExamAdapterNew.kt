/*
 * Shows a list of ClassMockExamsBean with two row kinds. An item whose adDate list is non-null and
 * non-empty becomes a poster banner row. Any other item becomes a MockHolder row. getItemViewType
 * decides the kind, onCreateViewHolder builds the matching holder through the companion factories,
 * and onBindViewHolder checks the holder's type before updating it.
 */
package com.evdanix.mock.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.mock.entity.ClassMockExamsBean
import com.evdanix.textdown.TextDownBean
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix_mock.R

class MockExamAdapterNew(val activity: FragmentActivity, val list: List<ClassMockExamsBean>, val textDownMap: Map<Long, TextDownBean>,
                         val mockType: Int, val isOpenMock: Boolean, val skuId: Int, val clickListener: BaseClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * Inflates with the parent but does not attach it, so the row keeps the XML layout params
         * and RecyclerView adds it itself.
         */
        fun newInstance(activity: FragmentActivity, mockType: Int, parent: ViewGroup): MockHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.mock_item_mockexam, parent, false
            ) as View
            return MockHolder(activity, itemView,mockType)
        }
        fun posterNewInstance(parent: ViewGroup):PosterMockHolder{
            val  itemView = LayoutInflater.from(parent.context).inflate(R.layout.mock_item_posterview,parent,false)
            return PosterMockHolder(itemView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        /**
         * 有广告数据的条目显示为广告条
         * */
        if (null != list[position].adDate && list[position].adDate.size > 0){
            return  POSTERVIEW_TYPE
        }else{
            return COMMON_TYPE
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        return if (viewType == POSTERVIEW_TYPE){
            posterNewInstance(parent)
        }else{
            newInstance(activity, mockType, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the data, and the is-checks stop a holder of the other
        // kind from being updated by mistake.
        if (POSTERVIEW_TYPE == getItemViewType(position)){
            if (holder is PosterMockHolder){
                holder.update(list[position],skuId)
            }
        }else if (holder is MockHolder){
            // The flag is true only when item 0 is a banner and this is position 1, which means
            // the first exam row directly under a leading banner.
            holder.update(list[position], getItemViewType(0) == POSTERVIEW_TYPE && position == 1, textDownMap,
                    2, isOpenMock, skuId, clickListener)
        }
    }

}
