/*
 * Binds one answer option per row, showing its letter (sortStr) and rich-text content, then styles
 * the row by comparing sortStr with the userAnswer and answers lists. When ananlyzeState is true,
 * rows cannot be clicked. For answerType 1, 2, 3 or 10, analysis mode marks correct options and
 * wrongly chosen options; every other type only shows selected or unselected. When ananlyzeState
 * is false and clickAble is true, a tap goes to onOptionItemClickListener. The caller is expected
 * to update userAnswer through refreshData, which rebinds every row.
 */
package com.evdanix.qbank.adpater

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity.OptionEntity
import com.evdanix.qbank.view.PressLinerLayout
import com.evdanix.qbank.view.richtext.QbankRichTextView

class QbankSelectOptionAdapter :
    BaseQuickAdapter<OptionEntity, BaseViewHolder>(R.layout.nqbank_item_select_option) {

    /**
     * The default of -1 matches none of the type checks in convert, so rows take the
     * showDuoXuanUserAnswer path.
     */
    var answerType = -1
    var ananlyzeState = false
    /**
     * Holds option letters and is matched against each option's sortStr with contains.
     */
    var userAnswer: List<String>? = null
    var answers: List<String>? = null
    /**
     * This must be set, for example through setonOptionItemClickLis, before a clickable row is
     * tapped; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var onOptionItemClickListener: (integer: Int, item: OptionEntity) -> Unit

    /**
     * 是否可被点击
     */
    var clickAble = true

    override fun convert(helper: BaseViewHolder, item: OptionEntity?) {
        val rl_collect_card = helper.getView<PressLinerLayout>(R.id.rl_select_bg)
        val tv_option_item = helper.getView<QbankRichTextView>(R.id.tv_select_option_content)
        val tv_option_sort = helper.getView<TextView>(R.id.tv_select)
        tv_option_item?.banClick()
        tv_option_sort?.text = item?.sortStr
        // The !! throws a NullPointerException if a null item is bound.
        tv_option_item?.setTitleDes(item?.optionContent!!)
        if (ananlyzeState) {//解析
            rl_collect_card?.isClickable = false
            if (answerType == 1 || answerType == 2 || answerType == 3 || answerType == 10) {
                // Rows are recycled view holders, so the previous option's right or wrong styling
                // is cleared before the new marks are applied.
                resetAnalyzeOption(rl_collect_card, tv_option_item, tv_option_sort)
                answers?.let {
                    if (it.contains(item!!.sortStr)) {
                        rl_collect_card?.setBackgroundResource(R.drawable.nqbank_selector_option_right_bg)
                        // The letter is blanked so that only the right-mark drawable shows in its
                        // place.
                        tv_option_sort?.text = ""
                        tv_option_sort?.setBackgroundResource(R.drawable.nqbank_right_day_daynighht)
                        tv_option_item?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group13))
                    }
                }
                userAnswer?.let {
                    // Only options the user chose that are not in answers get the wrong mark. For
                    // example, answers [A] and userAnswer [A, C] mark A right and C wrong. When
                    // userAnswer is set in this mode, answers must be non-null because of the !!.
                    if (it.contains(item!!.sortStr) && !answers!!.contains(item.sortStr)) {
                        tv_option_sort?.text = ""
                        rl_collect_card?.setBackgroundResource(R.drawable.nqbank_selector_option_error_bg)
                        tv_option_sort?.setBackgroundResource(R.drawable.nqbank_wrong_day_daynighht)
                        tv_option_item?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group19))
                    }
                }
            } else {
                showDuoXuanUserAnswer(item, tv_option_item, tv_option_sort)
            }
        } else {
            if (clickAble) {
                rl_collect_card?.isClickable = true
                rl_collect_card?.setOnClickListener {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays current after the list changes.
                    onOptionItemClickListener.invoke(helper.adapterPosition, item!!)
                }
            } else {
                rl_collect_card?.isClickable = false
            }

            // Types 1, 3 and 10 show a chosen option with the circle background; other types use
            // the rectangle background through showDuoXuanUserAnswer.
            if (answerType == 1 || answerType == 3 || answerType == 10) {
                // A null or empty userAnswer counts as not chosen.
                val isContaint = userAnswer?.let {
                    if (it.size > 0) {
                        it.contains(item!!.sortStr)
                    } else {
                        false
                    }
                } ?: false
                if (isContaint) {
                    changeItemToSelect(
                        tv_option_item, tv_option_sort,
                        R.drawable.nqbank_shape_select_option_circle_selected_bg
                    )
                } else {
                    changeItemToUnselect(
                        tv_option_item, tv_option_sort,
                        R.drawable.nqbank_shape_select_option_circle_unselect_bg
                    )
                }
            } else {
                showDuoXuanUserAnswer(item, tv_option_item, tv_option_sort)
            }
        }
        rl_collect_card?.setPressListener {
        }

    }

    /**
     * Shows the option as selected, with the rectangle background, when userAnswer contains its
     * letter. The early return keeps the unselected styling below from overwriting that.
     */
    private fun showDuoXuanUserAnswer(
        item: OptionEntity?, tv_option_item: TextView?, tv_option_sort: TextView?
    ) {
        userAnswer?.let {
            if (it.size > 0) {
                if (it.contains(item!!.sortStr)) {
                    changeItemToSelect(
                        tv_option_item, tv_option_sort, R.drawable.nqbank_shape_select_option_rectangle_bg
                    )
                    return
                }
            }
        }
        changeItemToUnselect(
            tv_option_item, tv_option_sort,
            R.drawable.nqbank_shape_select_option_circle_unselect_bg
        )
    }

    /**
     * Returns the row to its layout's bare background, and the option text and letter to their
     * neutral look, before analysis styling.
     */
    private fun resetAnalyzeOption(
        row: PressLinerLayout?, tv_option_item: TextView?, tv_option_sort: TextView?
    ) {
        row?.background = null
        changeItemToUnselect(
            tv_option_item, tv_option_sort,
            R.drawable.nqbank_shape_select_option_circle_unselect_bg
        )
    }

    /**
     * Applies the selected text colours and the given background to the letter view.
     */
    private fun changeItemToSelect(
        tv_option_item: TextView?, tv_option_sort: TextView?, itemBgResid: Int
    ) {
        tv_option_item?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group43))
        tv_option_sort?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group10))
        tv_option_sort?.setBackgroundResource(itemBgResid)
    }

    /**
     * Applies the neutral text colours and the given background to the letter view.
     */
    private fun changeItemToUnselect(
        tv_option_item: TextView?, tv_option_sort: TextView?, itemBgResid: Int
    ) {
        tv_option_item?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group42))
        tv_option_sort?.setTextColor(mContext.resources.getColor(R.color.qbank_c_687078))
        tv_option_sort?.setBackgroundResource(itemBgResid)
    }

    /**
     * Replaces the whole answer list and rebinds every row, because any row's styling may depend
     * on it.
     */
    fun refreshData(userAnswer: List<String>) {
        this.userAnswer = userAnswer
        notifyDataSetChanged()
    }

    fun setonOptionItemClickLis(lis: (Int, OptionEntity) -> Unit) {
        this.onOptionItemClickListener = lis
    }


}
