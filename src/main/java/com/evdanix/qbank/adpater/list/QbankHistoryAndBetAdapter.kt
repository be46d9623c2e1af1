/*
 * Binds papers to rows. The icon depends on mType and UserInfo.userVip, and the text fields come
 * from the paper. The action button's label, colour and background follow lastDoStatus, with a VIP
 * variant when isVipUI holds. The divider is hidden on the row matching the last item. Tapping the
 * button first reports the item's position to mListener. If the device is online, it then builds a
 * QbankSkipApi from the type, the status and the paper id, adds the previous user-paper id when
 * one exists, and calls goToAnswer; if offline, it shows a toast. mType is read at bind time, so
 * setPaperType must run before rows bind to take effect.
 */
package com.evdanix.qbank.adpater.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.list.PapersEntity

class QbankHistoryAndBetAdapter : BaseQuickAdapter<PapersEntity.Papers, QbankHistoryAndBetAdapter.HistoryAndBetViewHolder>(R.layout.nqbank_item_betzhenti_view) {

    /**
     * 卷子类型
     */
    var mType: Int = 0
    /**
     * While this is null, a click still navigates; only the position callback is skipped.
     */
    var mListener : HistoryAndBetItemListener? = null

    override fun convert(helper: HistoryAndBetViewHolder, item: PapersEntity.Papers) {
        // Type 3 always uses one fixed icon, whatever the VIP state; every other type picks the
        // icon by userVip alone.
        if(mType==3){
            helper.qbank_iv_bzt_icon?.setImageResource(R.drawable.nqbank_zt_item_icon)
        }else{
            if(UserInfo.userVip){
                helper.qbank_iv_bzt_icon?.setImageResource(R.drawable.nqbank_bet_item_vip_icon)
            }else{
                helper.qbank_iv_bzt_icon?.setImageResource(R.drawable.nqbank_bet_item_icon)
            }
        }
        helper.qbank_tv_bzt_difficulty?.text = item.difficulty.toString()
        helper.qbank_tv_bzt_title?.text = item.name
        helper.qbank_tv_bzt_peoplnum?.text = item.doCountString
        // Status values other than -1, 0, 2 and 100 change nothing on the button.
        when(item.lastDoStatus){
            -1->{//开始做新卷子
                helper.qbank_tv_bzt_click?.text = mContext.resources.getString(R.string.qbank_list_startnew)
                helper.qbank_tv_bzt_click?.setTextColor(mContext.resources.getColor(
                        when {
                            // The VIP style needs both a VIP user and mType 5. A VIP user with
                            // mType 3, for example, still gets white text on nqbank_bzt_btn_bg1.
                            !isVipUI() -> R.color.qbank_c_ffffff
                            else -> R.color.qbank_c_644629
                        }
                ))
                helper.qbank_tv_bzt_click?.background = mContext.resources.getDrawable(
                        when {
                            !isVipUI() -> R.drawable.nqbank_bzt_btn_bg1
                            else -> R.drawable.nqbank_shape_bzt_btn_vip_bg
                        }
                )
            }
            0->{//未完成
                helper.qbank_tv_bzt_click?.text = mContext.resources.getString(R.string.qbank_list_goon)
                helper.qbank_tv_bzt_click?.setTextColor(mContext.resources.getColor(
                        when {
                            !isVipUI() -> R.color.qbank_color_main
                            else -> R.color.qbank_c_9B7D3C
                        }
                ))
                helper.qbank_tv_bzt_click?.background = mContext.resources.getDrawable(
                        when {
                            !isVipUI() -> R.drawable.nqbank_bzt_btn_bg2
                            else -> R.drawable.nqbank_bzt_btn_vip_bg
                        }
                )
            }
            // Status 2 is drawn exactly like status 0.
            2->{//未完成
                helper.qbank_tv_bzt_click?.text = mContext.resources.getString(R.string.qbank_list_goon)
                helper.qbank_tv_bzt_click?.setTextColor(mContext.resources.getColor(
                        when {
                            !isVipUI() -> R.color.qbank_color_main
                            else -> R.color.qbank_c_9B7D3C
                        }
                ))
                helper.qbank_tv_bzt_click?.background = mContext.resources.getDrawable(
                        when {
                            !isVipUI() -> R.drawable.nqbank_bzt_btn_bg2
                            else -> R.drawable.nqbank_bzt_btn_vip_bg
                        }
                )
            }
            // In VIP style a finished paper shares the colour and background of an unfinished one;
            // only the label differs.
            100->{//已完成
                helper.qbank_tv_bzt_click?.text = mContext.resources.getString(R.string.qbank_list_finish)
                helper.qbank_tv_bzt_click?.setTextColor(mContext.resources.getColor(
                        when {
                            !isVipUI() -> R.color.qbank_color_vice
                            else -> R.color.qbank_c_9B7D3C
                        }
                ))
                helper.qbank_tv_bzt_click?.background = mContext.resources.getDrawable(
                        when {
                            !isVipUI() -> R.drawable.nqbank_bzt_btn_bg3
                            else -> R.drawable.nqbank_bzt_btn_vip_bg
                        }
                )

            }
        }
        // The item is compared with the last element of mData using ==, so any row whose item
        // equals that last entry hides its bottom divider.
        if(mData[mData.size-1] == item){
            helper.qbank_v_bzt_bline?.visibility = View.INVISIBLE
        }else{
            helper.qbank_v_bzt_bline?.visibility = View.VISIBLE
        }
        helper.qbank_tv_bzt_click?.setOnClickListener {
            // The position is looked up with indexOf when the click happens, not taken from the
            // holder. It is -1 if the item is no longer in the data.
            mListener?.onItemListener(getItemPosition(item))
            // NetworkUtils.isConnected() decides whether to open the answer screen or only show the
            // no-network toast.
            if(NetworkUtils.isConnected()){
                QbankSkipApi(mContext,mType,item.lastDoStatus).setId(item.id.toString()).let {
                    // A previous user-paper id is attached only when it is non-null and non-empty;
                    // otherwise the builder is used as it is.
                    if( item.lastDoUserPaperId==null || item.lastDoUserPaperId.isEmpty()){
                        it
                    }else{
                        it.setUserPaperId(item.lastDoUserPaperId)
                    }
                }.goToAnswer()
            }else{
                Toast.makeText(mContext, mContext.getString(R.string.qbank_nonetwork_toast), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the index of the first element equal to item, or -1 for a null item, missing data,
     * empty data, or no match.
     */
    private fun getItemPosition(item: PapersEntity.Papers?): Int {
        val mData = this.mData
        return when {
            item == null || mData==null || mData.isEmpty() -> {
                -1
            }
            else -> mData.indexOf(item)
        }
    }

    /**
     * 是否使用 vip 样式
     */
    private fun isVipUI():Boolean{
        // A VIP user on any type other than 5 gets the normal style, and so does a non-VIP user on
        // type 5.
        return (UserInfo.userVip && mType == 5)
    }

    /**
     * Equivalent to assigning mType directly, and affects only rows bound after the call.
     */
    fun setPaperType(type : Int){
        this.mType = type
    }

    fun setItemListener(listener : HistoryAndBetItemListener){
        this.mListener = listener
    }

    class HistoryAndBetViewHolder(view: View?) : BaseViewHolder(view) {

        var qbank_tv_bzt_title: TextView? = null
        var qbank_tv_bzt_difficulty: TextView? = null
        var qbank_tv_bzt_peoplnum: TextView? = null
        var qbank_tv_bzt_click: TextView? = null
        var qbank_v_bzt_bline: View? = null
        var qbank_iv_bzt_icon: ImageView? = null

        /**
         * Views are looked up once per holder. Because view is nullable, a field stays null when
         * the view or the id is absent, and convert's safe calls then skip it.
         */
        init {
            qbank_tv_bzt_title = view?.findViewById(R.id.qbank_tv_bzt_title)
            qbank_tv_bzt_difficulty = view?.findViewById(R.id.qbank_tv_bzt_difficulty)
            qbank_tv_bzt_peoplnum = view?.findViewById(R.id.qbank_tv_bzt_peoplnum)
            qbank_tv_bzt_click = view?.findViewById(R.id.qbank_tv_bzt_click)
            qbank_v_bzt_bline = view?.findViewById(R.id.qbank_v_bzt_bline)
            qbank_iv_bzt_icon = view?.findViewById(R.id.qbank_iv_bzt_icon)
        }
    }

    /**
     * item 按钮点击之后的回调
     */
    interface HistoryAndBetItemListener{
        /**
         * Receives the value from getItemPosition, which can be -1.
         */
        fun onItemListener(position : Int)
    }
}
