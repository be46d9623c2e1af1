/*
 * Shows a list of regions in a popup, paints each row grey when it is marked as selected and white
 * otherwise, and restores the mark from saved preferences. A tap moves the mark to the tapped row
 * and records that row for selectData. setPaperSource has to run before setSelectData, because the
 * stored type decides which saved key setSelectData reads.
 */
package com.evdanix.qbank.adpater.list

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.list.TerrainEntity

class QbankPopTerrainAdapter : BaseQuickAdapter<TerrainEntity, QbankPopTerrainAdapter.PopTerrainViewHolder>(R.layout.nqbank_item_pop_terrain) {
    /**
     * Only a tap sets this. setSelectData changes the marks but leaves this field as it was, so
     * selectData can name a row that is no longer marked.
     */
    var terrainEntity: TerrainEntity?=null
    var type =0
    val selectData:TerrainEntity?
    get() = terrainEntity


    override fun convert(helper: PopTerrainViewHolder, item: TerrainEntity) {
        helper.qbank_tv_terrainpop_name?.text = item.cityName
        if (item.isSelect) {
            helper.qbank_tv_terrainpop_name?.setBackgroundColor(mContext.resources.getColor(R.color.qbank_c_f2f3f5))
        } else {
            helper.qbank_tv_terrainpop_name?.setBackgroundColor(mContext.resources.getColor(R.color.qbank_c_ffffff))
        }

        // Every mark is cleared first so that a tap leaves exactly one row marked.
        // notifyDataSetChanged then rebinds all rows so the old row turns white.
        helper.qbank_tv_terrainpop_name?.setOnClickListener {
            mData.forEach {
                if (it.isSelect) {
                    it.isSelect = false
                }
            }
            item.isSelect = true
            terrainEntity = item
            notifyDataSetChanged()
        }

    }
    class PopTerrainViewHolder(view: View) : BaseViewHolder(view) {
        lateinit var qbank_tv_terrainpop_name: TextView

        init {
            qbank_tv_terrainpop_name = view.findViewById(R.id.qbank_tv_terrainpop_name)
        }
    }
    fun  setPaperSource(type :Int){
        this.type = type
    }
    /**
     * Does nothing when data is true. Otherwise, for type 3 or 5, it reads the region saved under
     * subId plus a suffix in the qbank-setting store, falling back to 全部. It then marks each row
     * whose cityName equals that region exactly, with case mattering. For example, subId 12 with
     * type 5 reads the key 12betterrain.
     */
    fun setSelectData(data:Boolean, subId:Long){
        if(!data){
            // restore the region saved for the current paper source
            val region = when(type){
                3->{
                    SPUtils.getInstance("qbank-setting").getString((subId).toString() + "historyterrain", "全部")
                }
                5->{
                    SPUtils.getInstance("qbank-setting").getString((subId).toString() + "betterrain", "全部")
                }
                else -> ""
            }

            mData.forEach {
                if(it.cityName.equals(region,false)){
                    it.isSelect = true
                }else{
                    it.isSelect = false
                }
            }
            setNewData(mData)
        }
    }


}
