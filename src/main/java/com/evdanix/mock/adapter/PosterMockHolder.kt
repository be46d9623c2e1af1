/*
 * Puts a ClassMockExamsBean's ad list into the banner view of its row. If the bean or its list is
 * null, the banner is left with whatever data it was last given.
 */
package com.evdanix.mock.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.mock.entity.ClassMockExamsBean
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix_mock.R

class PosterMockHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
    /**
     * 如果朕的广告List 有数据
     * 那么加载广告条
     * */
    fun update(classMockExamsBean: ClassMockExamsBean?, skuId: Int) {
        if (null != classMockExamsBean){
            var postList = classMockExamsBean.adDate
            if (null != postList){
                // The banner view is looked up again on every update, and the whole list is handed
                // over as it is.
                itemView.findViewById<PosterBannerView>(R.id.mock_top_posterview).adapterBannerData(postList)
            }
        }
    }
}
