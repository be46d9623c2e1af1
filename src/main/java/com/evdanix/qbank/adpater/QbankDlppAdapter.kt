/*
 * Renders option strings in one of two modes, chosen by ananlyzeState. In answer mode, options are
 * clickable and report their text to onOptionClickLis, and options contained in userAnswer get the
 * selected look. In analysis mode, clicks are disabled and each option the user picked is shown as
 * right or wrong against the first correct answer. refreshUserAnswer sets both lists and then
 * redraws every row.
 */
package com.evdanix.qbank.adpater

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R

class QbankDlppAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.nqbank_item_dlpp) {

    var ananlyzeState: Boolean = false
    var userAnswer: List<String>? = null
    var answers: List<String>? = null
    var onOptionClickLis: ((String) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tvOption = helper.getView<TextView>(R.id.tv_option)
        tvOption.setText(item)
        if (ananlyzeState) {//解析模式
            tvOption.isClickable = false
            // No answer, an empty first answer, or an option not among the user's answers leaves
            // the default look. Because views are recycled, the default look is set again here.
            if (userAnswer == null || userAnswer!!.isEmpty() ||
                    TextUtils.isEmpty(userAnswer!![0]) ||
                    userAnswer?.contains(item) != true) {
                tvOption.setBackgroundResource(R.drawable.nqbank_shape_dlpp_item_normal_bg)
                tvOption.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group30))
                return
            }
            // Only answers[0] is compared, and answers must be non-null by now because of !!. For
            // example, with answers ["B"], a picked "B" gets the right background and a picked "C"
            // gets the error one.
            val background = if (item == answers!![0])
                R.drawable.nqbank_shape_dlpp_item_right_bg
            else R.drawable.nqbank_shape_dlpp_item_error_bg
            tvOption.setBackgroundResource(background)
            tvOption.setTextColor(mContext.resources.getColor(R.color.qbank_c_ffffff))
        } else {//答题模式
            tvOption.isClickable = true
            tvOption.setOnClickListener({
                // The tap passes the option text itself and does nothing when no listener is set.
                if (null != onOptionClickLis) onOptionClickLis!!(item!!)
            })
            if (userAnswer == null || userAnswer!!.isEmpty()) {
                return
            }
            // Matching is by string equality, so duplicate option texts would all show as selected
            // together.
            if (userAnswer!!.contains(item)){
                tvOption.setBackgroundResource(R.drawable.nqbank_shape_dlpp_item_select_bg)
                tvOption.setTextColor(mContext.resources.getColor(R.color.qbank_c_ffffff))
            }else{
                tvOption.setBackgroundResource(R.drawable.nqbank_shape_dlpp_item_normal_bg)
                tvOption.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group30))
            }
        }
    }

    fun refreshUserAnswer(userAnswer: MutableList<String>, answers: MutableList<String>) {
        this.userAnswer = userAnswer
        this.answers = answers
        notifyDataSetChanged()
    }

    fun setOnOptionClickListner(lis: (String) -> Unit) {
        onOptionClickLis = lis
    }
}
