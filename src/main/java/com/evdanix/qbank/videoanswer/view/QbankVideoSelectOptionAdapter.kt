/*
 * Binds each answer option of a question to one row and styles that row from the user's picks, the
 * correct answers, the question type and whether the analysis view is on. convert stores the row's
 * views in adapter fields. The private changeItemToSelect and changeItemToUnselect helpers read
 * those fields, so they restyle only the row bound most recently. Callers set answerType, answers,
 * clickAble and ananlyzeState, then call refreshData with the user's picks to rebind the rows.
 * Taps are sent to the listener given through setonOptionItemClickLis.
 */
package com.evdanix.qbank.videoanswer.view

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.view.richtext.QbankRichTextView

class QbankVideoSelectOptionAdapter : BaseQuickAdapter<TitleEntity.OptionEntity, BaseViewHolder>(R.layout.nqbank_item_video_select_option) {
    /**
     * Declared lateinit, so a row tapped before setonOptionItemClickLis has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onOptionItemClickListener: (Int, TitleEntity.OptionEntity) -> Unit//选项点击回调

    /**
     * These three fields are overwritten on each convert call, so they always refer to the row
     * currently being bound.
     */
    private var qbank_vanswer_select_pll_item: LinearLayout? = null
    private var qbank_vanswer_select_tv_content: QbankRichTextView? = null
    private var qbank_vanswer_select_tv_option: TextView? = null
    /**
     * Captured from the first row bound, and each later row gets its own drawable from it through
     * newDrawable.
     */
    private var defaultItemBg: Drawable.ConstantState? = null//行的原始背景
    var userAnswer: List<String>? = null//用户答案序列
    /**
     * Only 1 and 3 follow the single-choice and true/false branches, and every other value takes
     * the multi-choice path in showDuoXuanUserAnswer.
     */
    var answerType: Int = -1//题型
    var clickAble: Boolean = true//是否可以点击
    var answers:List<String> ?= null//正确答案
    var ananlyzeState: Boolean = false//答案解析状态

    override fun convert(helper: BaseViewHolder, item: TitleEntity.OptionEntity?) {
        qbank_vanswer_select_pll_item = helper.getView(R.id.qbank_vanswer_select_pll_item)
        qbank_vanswer_select_tv_option = helper.getView(R.id.qbank_vanswer_select_tv_option)
        qbank_vanswer_select_tv_content = helper.getView(R.id.qbank_vanswer_select_tv_content)
        if (defaultItemBg == null) defaultItemBg = qbank_vanswer_select_pll_item?.background?.constantState
        qbank_vanswer_select_tv_content?.banClick()
        qbank_vanswer_select_tv_option?.text = item?.sortStr
        // The !! throws if the item or its optionContent is null.
        qbank_vanswer_select_tv_content?.setTitleDes(item?.optionContent!!)
        //答案解析状态
        if (ananlyzeState){
            // In analysis mode no row takes taps, whatever clickAble says.
            qbank_vanswer_select_pll_item?.isClickable = false

            // With no user answer the row keeps only its label and content text, and the method
            // returns before any colour or background is set.
            if(userAnswer == null || userAnswer?.isEmpty()!!) {
                return
            }else {
                if (answerType == 1 || answerType == 3) {//单选和判断
                    changeItemToUnselect()
                    // Restoring the original background first stops a recycled row from keeping
                    // the right or wrong background of the option it showed before.
                    qbank_vanswer_select_pll_item?.background = defaultItemBg?.newDrawable()
                    //正确
                    if (answers != null){
                        // Only the first correct answer is compared: with answers ["B"], only row
                        // B gets the right background and check icon, and its option letter is
                        // cleared.
                        if (item?.sortStr.equals(answers!![0])){
                            if (ScreenUtils.isLandscape()){
                                qbank_vanswer_select_pll_item?.setBackgroundResource(R.drawable.nqbank_video_selector_option_right_bg_landscape)
                            }else{
                                qbank_vanswer_select_pll_item?.setBackgroundResource(R.drawable.nqbank_video_selector_option_right_bg)
                            }
                            qbank_vanswer_select_tv_option?.text = ""
                            qbank_vanswer_select_tv_option?.setBackgroundResource(R.drawable.nqbank_right_day_daynighht)
                            qbank_vanswer_select_tv_content?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group13))
                        }
                    }
                    //用户错误选择
                    if (userAnswer != null && userAnswer!!.contains(item!!.sortStr)){
                        if (!answers!!.contains(item.sortStr)){
                            if (ScreenUtils.isLandscape()){
                                qbank_vanswer_select_pll_item?.setBackgroundResource(R.drawable.nqbank_video_selector_option_error_bg_landscape)
                            }else{
                                qbank_vanswer_select_pll_item?.setBackgroundResource(R.drawable.nqbank_video_selector_option_error_bg)
                            }
                            qbank_vanswer_select_tv_option?.text = ""
                            qbank_vanswer_select_tv_option?.setBackgroundResource(R.drawable.nqbank_wrong_day_daynighht)
                            qbank_vanswer_select_tv_content?.setTextColor(mContext.resources.getColor(R.color.nqbank_daynight_group19))
                            return
                        }
                    }
                    // In analysis mode, types 1 and 3 stop here, while other types fall through
                    // and get the plain multi-choice selection styling.
                    return
                }
            }
        }else{
            if(clickAble) {
                qbank_vanswer_select_pll_item?.isClickable = true
                // The position is read at tap time through adapterPosition rather than captured at
                // bind time, so it follows later moves of the row.
                qbank_vanswer_select_pll_item?.setOnClickListener {
                    onOptionItemClickListener(helper.adapterPosition, item!!)
                }
            }else{
                qbank_vanswer_select_pll_item?.isClickable = false
            }
            if (answerType == 1 || answerType == 3) {//单选和判断
                if (userAnswer != null) {
                    if (userAnswer?.size!! > 0) {
                        if (userAnswer!!.contains(item!!.sortStr)) {
                            // A selected option of a single-choice or true/false question gets a
                            // circle background, chosen by orientation.
                            changeItemToSelect(if (ScreenUtils.isLandscape()) R.drawable.nqbank_shape_video_select_option_circle_selected_bg_landscape else R.drawable.nqbank_shape_video_select_option_circle_selected_bg)
                            return
                        }
                    }
                }
                changeItemToUnselect()
                return
            }
        }
        // This is reached only for types other than 1 and 3, in both analysis and answering mode.
        showDuoXuanUserAnswer(item)
    }

    /**
     * 多选
     * 根据实际选择的答案填充对应选必选区域，每次都必须重置
     */
    private fun showDuoXuanUserAnswer(item: TitleEntity.OptionEntity?){
        // Each row is reset to unselected unless its sortStr is in userAnswer, so a deselected
        // option loses its highlight when the rows are rebound.
        if(userAnswer != null){
            if (userAnswer?.size!! > 0) {
                if (userAnswer!!.contains(item!!.sortStr)) {
                    // Multi-choice selections use a rectangle background, unlike the circle used
                    // for single choice.
                    changeItemToSelect(if (ScreenUtils.isLandscape()) R.drawable.nqbank_shape_video_select_option_rectangle_bg_landscape else R.drawable.nqbank_shape_video_select_option_rectangle_bg)
                    return
                }
            }
        }
        changeItemToUnselect()
    }
    /**
     * 更新用户答案并刷新数据
     */
    fun refreshData(userAnswer: List<String>){
        this.userAnswer = userAnswer
        // Rebinds the rows so they show the new selection under the current mode and type
        // settings.
        notifyDataSetChanged()
    }
    /**
     * 设置选项点击事件监听
     */
    fun setonOptionItemClickLis(lis: (Int, TitleEntity.OptionEntity) -> Unit) {
        this.onOptionItemClickListener = lis
    }
    /**
     * 切换为未选中
     */
    private fun changeItemToUnselect(){
        // Text colours follow the current screen orientation, and the option badge goes back to
        // the unselected circle.
        if(ScreenUtils.isLandscape()) {
            qbank_vanswer_select_tv_content?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_select_text_landscape))
            qbank_vanswer_select_tv_option?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_select_text_landscape))
        }else {
            qbank_vanswer_select_tv_content?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_select_text))
            qbank_vanswer_select_tv_option?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_select_text))
        }
        qbank_vanswer_select_tv_option?.setBackgroundResource(R.drawable.nqbank_shape_select_option_circle_unselect_bg)
    }

    /**
     * 切换为选中
     */
    private fun changeItemToSelect(itemBgResid: Int){
        if(ScreenUtils.isLandscape()) {
            qbank_vanswer_select_tv_content?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_selected_text_landscape))
            qbank_vanswer_select_tv_option?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_selected_option_text_landscape))
        }else {
            qbank_vanswer_select_tv_content?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_selected_text))
            qbank_vanswer_select_tv_option?.setTextColor(mContext.resources.getColor(R.color.qbank_vanswer_c_selected_option_text))
        }
        // The option badge takes the background resource passed in, so the caller decides between
        // the circle and rectangle shapes.
        qbank_vanswer_select_tv_option?.setBackgroundResource(itemBgResid)
    }
}
