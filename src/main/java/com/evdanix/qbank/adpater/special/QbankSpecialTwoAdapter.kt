/*
 * Shows a list of SpecialListEntity rows in a RecyclerView, with each row's name, accuracy
 * percentage and do count. The accuracy is coloured against standardNum, and the action button is
 * styled by lastDoStatus. onCreateViewHolder stores the parent's context in a lateinit field, and
 * binding and clicks use it for colours, drawables, dialogs and navigation, so a holder must be
 * created before any bind. Taps on the action button are routed by login state, modelVipState and
 * UserInfo.userVip to the answer screen, the integral shop, a VIP-only dialog or registration.
 */
package com.evdanix.qbank.adpater.special

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.special.SpecialListEntity
import com.evdanix.qbank.utils.IntegralShopDialogHelper
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.utils.ViewStatusUtils
import com.evdanix.qbank.view.QbankCommonDialog
import session.UserSession
import java.util.concurrent.TimeUnit

class QbankSpecialTwoAdapter (
    var data: ArrayList<SpecialListEntity?>,var standardNum:Int, var modelVipState:Boolean,var mfragmentManager: FragmentManager? =null
) : RecyclerView.Adapter<QbankSpecialTwoAdapter.SpecialTwoViewHolder>() {
   /**
    * Assigned in onCreateViewHolder; reading it before any holder is created throws because it is
    * lateinit.
    */
   private lateinit var context: Context

    override fun onBindViewHolder(holder: SpecialTwoViewHolder, position: Int) {
        holder.itemContent.text=data[position]?.name
        holder.itemAccuracy.text= ViewStatusUtils.mathAccuracy(data[position]!!.lastAccuracy).toString()+"%"
        holder.itemDiffculty.text=data[position]?.doCount.toString()
         // Picks the accuracy colour; with standardNum 60, an accuracy of 0 gets qbank_c_6c6f76,
         // 45.5 gets qbank_c_f5444b, and 60 or more gets qbank_color_main.
         if(data[position]!!.lastAccuracy<=0.0){
              holder.apply { itemAccuracy.setTextColor(context.resources.getColor(R.color.qbank_c_6c6f76) ) }
          }else if(data[position]!!.lastAccuracy<standardNum){
            holder.apply { itemAccuracy.setTextColor(context.resources.getColor(R.color.qbank_c_f5444b) ) }
        }else if(data[position]!!.lastAccuracy>=standardNum){
            holder.apply { itemAccuracy.setTextColor(context.resources.getColor(R.color.qbank_color_main) ) }

        }
        // Status -1 also forces the accuracy colour back to qbank_c_6c6f76, overriding the choice
        // above. Statuses 0 and 2 share one style. For any status other than -1, 0, 2 or 100, the
        // button keeps whatever a recycled holder last showed.
        when(data[position]?.lastDoStatus){
            -1->{
                holder.apply { itemInfoTv.text="随机练习" }
                holder.apply { itemInfoTv.setTextColor(context.resources.getColor(R.color.qbank_c_ffffff)) }
                holder.apply { itemInfoTv.background=context.resources.getDrawable(R.drawable.nqbank_bzt_btn_bg1)}
                holder.apply { itemAccuracy.setTextColor(context.resources.getColor(R.color.qbank_c_6c6f76)) }
            }
            0,2->{holder.apply { itemInfoTv.text="继续练习" }
                holder.apply { itemInfoTv.setTextColor(context.resources.getColor(R.color.qbank_color_main)) }
                holder.apply { itemInfoTv.background=context.resources.getDrawable(R.drawable.nqbank_bzt_btn_bg2)}
            }
            100->{holder.apply { itemInfoTv.text="查看报告" }
                holder.apply { itemInfoTv.setTextColor(context.resources.getColor(R.color.qbank_color_vice)) }
                holder.apply { itemInfoTv.background=context.resources.getDrawable(R.drawable.nqbank_bzt_btn_bg3)}}
        }
        // Only the last row hides its divider lines; other rows set them visible again because
        // holders are reused.
        if (position == data.size - 1) {
            holder.itemCenterLine.visibility = View.INVISIBLE
            holder.itemBottomLine.visibility = View.INVISIBLE
        } else {
            holder.itemCenterLine.visibility = View.VISIBLE
            holder.itemBottomLine.visibility = View.VISIBLE
        }


         // clicks on the info button, at most one per second
         yi.ViewClicks.clicks(holder.itemInfoTv).throttleFirst(1, TimeUnit.SECONDS)
 .subscribe {
     // The handler reads data[position] using the position captured when this bind ran.
     if(UserSession.isLogin()){
         // When modelVipState is true, only VIP users go straight to answering. Others get the
         // integral shop if the qbank-setting flag is on and a FragmentManager was given, and the
         // VIP-only dialog otherwise.
         if (modelVipState) {
             if (UserInfo.userVip) {
                 // Opens answering with type 8, the row id and its last paper id, or an empty id
                 // if there is none; lastDoStatus must not be null here.
                 QbankSkipApi(context, 8,data[position]?.lastDoStatus!!).setId(data[position]?.id.toString()).setUserPaperId(data[position]!!.lastDoUserPaperId?:"").goToAnswer()
             } else {
                 if(SPUtils.getInstance("qbank-setting").getBoolean("sp_qbank_have_integral_shop",false)&&mfragmentManager!=null){
                      IntegralShopDialogHelper.show(context, mfragmentManager)
                     // Returning here keeps the VIP dialog below from also showing.
                     return@subscribe
                 }
                 // The dialog can't be dismissed by cancelling; it only closes through its close
                 // button or its action.
                 QbankCommonDialog(context)
                     .setContent("本项目只有VIP成员可以学习哈!")
                     .setBottomType(1).setBottomText("点击咨询")
                     .setBottomImg(R.drawable.nqbank_dialog_common_consult).showClose(true).onCancelable(false).onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                         override fun onClick() {
                             // The consult button opens the consult when the consult feature is
                             // on; otherwise it shows a toast.
                             if (AppInfo.skuZxStatus) {
                                 QbankShareUtils.jump("c_guide_vip")
                             } else {
                                 Toast.makeText(context, "暂未开通咨询功能", Toast.LENGTH_LONG).show()
                             }
                         }
                     }).show()
             }
         } else {
             // When modelVipState is false, every logged-in user opens the same answering path,
             // whatever their VIP status.
             QbankSkipApi(context, 8,data[position]?.lastDoStatus!!).setId(data[position]?.id.toString()).setUserPaperId(data[position]!!.lastDoUserPaperId?:"").goToAnswer()
         }}else{
              // Users who aren't logged in are sent to the registration jump target instead of
              // answering.
              QbankShareUtils.jump("r_ztmkzczx_tikuregister")
     }
        }

     }
   override fun getItemCount(): Int {
        return data.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialTwoViewHolder {
        // Stored for onBindViewHolder; each call overwrites it with the same parent's context.
        context=parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nqbank_item_special_two, parent, false)
        return SpecialTwoViewHolder(view)
    }
    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    class SpecialTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemContent: TextView = itemView.findViewById(R.id.qbank_item_special_item_two_tv)
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_special_item_two_top_line)
        var itemCenterLine: View = itemView.findViewById(R.id.qbank_item_special_item_two_center_line)
        var itemBottomLine: View = itemView.findViewById(R.id.qbank_item_special_item_two_bottom_line)
        var itemInfoTv: TextView = itemView.findViewById(R.id.qbank_special_item_into_tv)
        var itemDiffculty: TextView = itemView.findViewById(R.id.qbank_item_special_item_two_difficulty)
        var itemAccuracy: TextView = itemView.findViewById(R.id.qbank_item_special_item_two_accuracy)
        var view: View = itemView

    }

}
