/*
 * Fills a RecyclerView with one row per PaperVoBean, showing its name, done count, difficulty and
 * an action button whose label and style follow lastDoStatus. Taps on that button are throttled
 * and routed to onItemClick. onItemClick first checks login, then, in VIP-only mode, the user's
 * VIP flag, and either shows an upsell dialog or opens the answer screen through QbankSkipApi. The
 * shared context is captured when a holder is created and is read later by binding and click
 * handling.
 */
package com.evdanix.qbank.adpater.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.utils.IntegralShopDialogHelper
import com.evdanix.qbank.utils.QbankShareUtils
import com.evdanix.qbank.view.QbankCommonDialog
import session.UserSession
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**
 * Description 章节练习二级适配器
 */
class QbankChapterTwoAdapter(var data: ArrayList<TestChapterEntity.PaperVoBean>,
                             var modelVipState: Boolean = false, var mfragmentManager: androidx.fragment.app.FragmentManager? = null)
    : androidx.recyclerview.widget.RecyclerView.Adapter<QbankChapterTwoAdapter.ChapterTwoViewHolder>() {
    /**
     * Assigned in onCreateViewHolder from the parent view. Binding and clicks rely on RecyclerView
     * creating a holder before it binds one; reading this field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun onBindViewHolder(holder: ChapterTwoViewHolder, position: Int) {
        holder.itemContent.text = data[position]?.name
        holder.itemNumber.text = data[position]?.doCountString
        // Kotlin's toString on a nullable value gives the text "null" when difficulty is missing,
        // so the view never receives a null.
        holder.itemDiffculty.text = data[position]?.difficulty.toString()
        // A status not listed here (for example 1) shows the start-test style, so a recycled
        // holder never keeps the previous item's button.
        when (data[position]?.lastDoStatus) {
            0, 2 -> {//继续练习
                holder.itemInfoTv.text = "继续练习"
                holder.itemInfoTv.setTextColor(context.resources.getColor(R.color.qbank_color_main))
                holder.itemInfoTv.background = context.resources.getDrawable(R.drawable.nqbank_bzt_btn_bg2)
            }
            100 -> {//有报告
                holder.itemInfoTv.text = "查看报告"
                holder.itemInfoTv.setTextColor(context.resources.getColor(R.color.qbank_color_vice))
                holder.itemInfoTv.background = context.resources.getDrawable(R.drawable.nqbank_bzt_btn_bg3)

            }
            else -> {//开始测试
                holder.itemInfoTv.text = "开始测试"
                holder.itemInfoTv.setTextColor(context.resources.getColor(R.color.qbank_c_ffffff))
                holder.itemInfoTv.background = context.resources.getDrawable(R.drawable.nqbank_bzt_btn_bg1)
            }
        }

        //显示是不是最后一个
        if (position == (data.size - 1)) {
            holder.itemCenterLine.visibility = View.INVISIBLE
            holder.itemBottomLine.visibility = View.INVISIBLE
        } else {
            holder.itemCenterLine.visibility = View.VISIBLE
            holder.itemBottomLine.visibility = View.VISIBLE
        }
        //事件处理
        ViewClicks.clicks(holder.itemInfoTv).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onItemClick(position)
        }
    }

    /**
     * i indexes into data. Logged-out users are sent to login before any VIP rule is checked, and
     * the VIP rule applies only when modelVipState is true.
     */
    private fun onItemClick(i: Int) {
        if (UserSession.isLogin()) {
            //判断VIP状态
            if (modelVipState) {
                if (!UserInfo.userVip) {
                    // The integral-shop dialog needs both the "qbank-setting" flag and a non-null
                    // FragmentManager. If either is missing, the consult dialog is shown instead.
                    if (SPUtils.getInstance("qbank-setting").getBoolean("sp_qbank_have_integral_shop",false) && mfragmentManager != null)
                    {
                        IntegralShopDialogHelper.show(context, mfragmentManager)
                    }else{
                        //需要提示是否升级的弹窗
                        QbankCommonDialog(context)
                                .setContent("本项目只有VIP成员可以学习哈!")
                                .setBottomType(1)
                                .setBottomText("点击咨询")
                                .setBottomImg(R.drawable.nqbank_dialog_common_consult)
                                .showClose(true)
                                .onCancelable(false)
                                .onClickListener(object : QbankCommonDialog.QbankDialogOnlyClickListener {
                                    override fun onClick() {
                                        // The consult button jumps only when AppInfo.skuZxStatus
                                        // is true. Otherwise the user gets a long toast.
                                        if (AppInfo.skuZxStatus) {
                                            QbankShareUtils.jump("c_guide_vip")
                                        } else {
                                            Toast.makeText(context, "暂未开通咨询功能", Toast.LENGTH_LONG).show()
                                        }
                                    }

                                }).show()
                    }
                } else {//VIP成员
                    // The !! requires a non-null lastDoStatus; a null status throws
                    // NullPointerException before the answer screen opens.
                    val lastDoStatus = data[i]?.lastDoStatus
                    // The id is converted with toString, and a missing lastDoUserPaperId is sent
                    // as an empty string rather than null.
                    QbankSkipApi(context, 2, lastDoStatus!!)
                            .setId((data[i]?.id).toString())
                            .setUserPaperId((data[i].lastDoUserPaperId) ?: "")
                            .goToAnswer()
                }
            } else {//非VIP模块
                // When modelVipState is false, the answer screen opens with no VIP check, using
                // the same status, id and paper-id rules as the VIP-member branch.
                val lastDoStatus = data[i]?.lastDoStatus
                QbankSkipApi(context, 2, lastDoStatus!!)
                        .setId((data[i]?.id).toString())
                        .setUserPaperId((data[i].lastDoUserPaperId) ?: "")
                        .goToAnswer()

            }
        } else {
            // Only logged-out users reach this branch. The string passed to goToLogin is kept
            // exactly as written.
            QbankShareUtils.goToLogin("r_ztmkzczj_tikuregister")
        }
    }

    /**
     * data is a public var, so replacing it or editing its contents needs an adapter notify call
     * before RecyclerView shows the new rows.
     */
    override fun getItemCount(): Int =data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterTwoViewHolder {
        // Kept for later use outside this method, which is why it is stored on the adapter rather
        // than held locally.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.nqbank_item_chapter_two, parent, false)
        return ChapterTwoViewHolder(view)
    }

    /**
     * Each view is looked up once per inflated row, so binding only sets values on fields that are
     * already resolved.
     */
    class ChapterTwoViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var view = itemView
        var itemContent: TextView = itemView.findViewById(R.id.qbank_item_chapter_item_two_tv)
        var itemTopLine: View = itemView.findViewById(R.id.qbank_item_chapter_item_two_top_line)
        var itemCenterLine: View = itemView.findViewById(R.id.qbank_item_chapter_item_two_center_line)
        var itemBottomLine: View = itemView.findViewById(R.id.qbank_item_chapter_item_two_bottom_line)
        var itemInfoTv: TextView = itemView.findViewById(R.id.qbank_chapter_item_into_tv)
        var itemDiffculty: TextView = itemView.findViewById(R.id.qbank_item_chapter_item_two_difficulty)
        var itemNumber: TextView = itemView.findViewById(R.id.qbank_item_chapter_item_two_number)

    }
}
