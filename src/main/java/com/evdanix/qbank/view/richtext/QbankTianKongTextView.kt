/*
 * Renders a fill-in-the-blank question stem in which each five-underscore marker becomes a
 * clickable, colored span showing the user's answer or a prompt. setTianKongDes stores the stem,
 * options, correct answers and user answers, counts the markers and builds the text. In answer
 * mode, tapping a blank opens an option dialog (type 8) or an input dialog fragment (type 7).
 * Either dialog writes into mUserAnswers at the tapped index, rebuilds all spans from the
 * unchanged mDes and notifies the listener. setTianKongDes must run before any rebuild, because
 * mDes is lateinit.
 */
package com.evdanix.qbank.view.richtext

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.RegexUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.answer.TitleEntity
import skin.support.widget.SkinCompatTextView

open class QbankTianKongTextView : SkinCompatTextView {
    /**
     * 题干中填空的占位标记
     */
    val TIAN_KONG_KONG_TAG = "_____"

    /**
     * 填空内容前后的留白
     */
    val KONG_START_END_INTERVAL = "   "

    /**
     * Created on the first type-8 tap and reused after that, so it keeps the options and answer
     * list it was given when it was created.
     */
    var tianKongXuanZeDialog: TianKongXuanZeDialog? = null

    lateinit var mDes: CharSequence
    var mUserAnswers: MutableList<String>? = null
    var mAnswers: List<String>? = null
    var mOptions: List<TitleEntity.OptionEntity>? = null
    /**
     * 题干中填空的个数
     */
    var mTiamKongCount = 0
    var isJieXi = false
    var mTypeModel = 0


    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,  0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {

    }


    /**
     * des mirrors the builder's plain text. Each pass swaps the first remaining marker for the
     * span text in both, so indexOf finds the next blank at the matching offset. If des were not
     * updated, every pass would target the first blank.
     */
    private fun setClickUnderLineSpannable() {

        var des = mDes.toString()
        val spannableStringBuilder = SpannableStringBuilder(mDes)
        for (i in 0 until mTiamKongCount) {//一道题中 填空可能有多个
            val userAnswer = mUserAnswers?.get(i)
            val theKongColor = getKongColor(userAnswer, i)
            val tianKongSpannableString = createTianKongSpannableString(userAnswer, isJieXi)
            tianKongSpannableString.setSpan(object : TianKongClickableSpan(theKongColor) {
                override fun onClick(widget: View) {
                    // In analysis mode the spans are still colored, but taps do nothing.
                    if (isJieXi) return
                    clickKong(i)
                }
            }, 0, tianKongSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val startInt = des.indexOf(TIAN_KONG_KONG_TAG)
            val endInt = startInt + TIAN_KONG_KONG_TAG.length
            spannableStringBuilder.replace(startInt, endInt, tianKongSpannableString)
            //把已经填充的占位标记替换掉
            des = des.replaceFirst(TIAN_KONG_KONG_TAG, tianKongSpannableString.toString())
        }
        text = spannableStringBuilder
    }

    /**
     * 点击空
     */
    private fun clickKong(index: Int) {
        if (mTypeModel == 8) {//选项弹窗作答
            if (tianKongXuanZeDialog == null) {
                tianKongXuanZeDialog = TianKongXuanZeDialog(context, mOptions, mUserAnswers)
            }
            // The listener is replaced on each tap so that it captures the current index. Picking
            // an option stores its content, refreshes the list and rebuilds the text. It then
            // reports the list only if at least one answer is non-empty, and dismisses the dialog.
            tianKongXuanZeDialog!!.setOnItemClickListener { adapter, _, position ->
                mUserAnswers!![index] = mOptions!![position].optionContent
                adapter.notifyDataSetChanged()
                setClickUnderLineSpannable()
                if (mUserAnswers != null) {
                    for (s in mUserAnswers!!) {
                        if (s.isNotEmpty() && mOnUserAnswerChangeListener != null) {//做了回调
                            mOnUserAnswerChangeListener!!.onUserAnswerChange(mUserAnswers!!)
                            break
                        }
                    }
                }
                tianKongXuanZeDialog!!.dismiss()
            }
            tianKongXuanZeDialog!!.show()
        } else if (mTypeModel == 7) {//输入弹窗作答
            val alreadyInputAnswer = mUserAnswers!![index]
            val tianKongDialogFragment = TianKongDialogFragment()
            val bundle = Bundle()
            bundle.putString("QBANK_TIANKONG_DIALOG_ALREADY_INPUT_ANSWER", alreadyInputAnswer)
            tianKongDialogFragment.arguments = bundle
            // Without a FragmentActivity context the fragment is not shown and no answer changes.
            val activity = context as? FragmentActivity ?: return
            tianKongDialogFragment.setmOnTianKongDialogFragmentDismissListenner(object : TianKongDialogFragment.OnTianKongDialogFragmentDismissListenner {
                // Stores the entered text at the tapped index and reports it the same way the
                // option path does.
                override fun onDissmi(theInputOfAnswer: String) {
                    mUserAnswers!![index] = theInputOfAnswer
                    setClickUnderLineSpannable()
                    if (mUserAnswers != null) {
                        for (s in mUserAnswers!!) {
                            if (s.isNotEmpty() && mOnUserAnswerChangeListener != null) {//做了回调
                                mOnUserAnswerChangeListener!!.onUserAnswerChange(mUserAnswers!!)
                                break
                            }
                        }
                    }
                }
            })

            tianKongDialogFragment.show(activity.supportFragmentManager, TianKongDialogFragment::class.java.name)
        }
    }


    /**
     * Pads the content with three spaces on each side, so answer "cat" gives "   cat   " (9
     * chars). An empty or null answer shows five spaces for type -100; otherwise it shows the
     * unanswered label in analysis mode or the click-to-answer string.
     */
    private fun createTianKongSpannableString(answer: String?, isJieXi: Boolean): SpannableString {
        val stringBuilder = StringBuilder()
        stringBuilder.append(KONG_START_END_INTERVAL).append(
                if (TextUtils.isEmpty(answer)) if (mTypeModel == -100) {
                    "     "
                } else {
                    if (isJieXi) "未作答" else context.getString(R.string.qbank_click_do_exercise)
                }
                else
                    answer).append(KONG_START_END_INTERVAL)
        val spanString = SpannableString(stringBuilder)
        return spanString
    }


    /**
     * 颜色处理
     */
    private fun getKongColor(userAnswer: String?, index: Int): Int {
        // Compares against the correct answer at the same index. A missing correct answer becomes
        // "", which matches only an empty user answer.
        return if (isJieXi) {//解析模式下 用颜色区分答案是否正确
            var trueAnswer = ""
            if (mAnswers != null && !mAnswers!!.isEmpty() && (mAnswers!!.size - 1) >= index) {
                trueAnswer = mAnswers!![index]
            }
            if (trueAnswer != userAnswer) context.resources.getColor(R.color.nqbank_daynight_group35)
            else context.resources.getColor(R.color.nqbank_daynight_group13)

        } else {
            if (TextUtils.isEmpty(userAnswer)) {
                context.resources.getColor(R.color.nqbank_daynight_group34)
            } else {
                context.resources.getColor(R.color.nqbank_daynight_group34)
            }
        }
    }

    /**
     * 设置题干及答案, 用户答案个数与填空个数不一致时重置为空答案
     */
    fun setTianKongDes(des: CharSequence, options: List<TitleEntity.OptionEntity>?,
                       answers: List<String>?, userAnswers: MutableList<String>?,
                       typeModel: Int,
                       isJieXi: Boolean) {
        this.mDes = des
        this.mOptions = options
        this.mAnswers = answers
        this.mUserAnswers = userAnswers
        this.mTypeModel = typeModel
        this.isJieXi = isJieXi
        // Matches do not overlap, so ten underscores in a row count as two blanks.
        this.mTiamKongCount = RegexUtils.getMatches(TIAN_KONG_KONG_TAG, mDes.toString()).size
        val myTrueAnswerSize = if (mAnswers == null) -1 else mAnswers!!.size
        // The given list is kept only when it is non-empty and sized to the marker count.
        // Otherwise a new list of empty strings replaces it, and later edits no longer reach the
        // caller's list.
        if (mUserAnswers != null && !mUserAnswers!!.isEmpty()) {
            if (mUserAnswers!!.size == mTiamKongCount) {
                setClickUnderLineSpannable()
                return
            }
        }
        this.mUserAnswers = ArrayList()
        for (i in 0 until mTiamKongCount) {
            mUserAnswers!!.add("")
        }
        setClickUnderLineSpannable()
    }

    internal var mOnUserAnswerChangeListener: OnUserAnswerChangeListener? = null

    fun setOnUserAnswerChangeListener(onUserAnswerChangeListener: OnUserAnswerChangeListener) {
        this.mOnUserAnswerChangeListener = onUserAnswerChangeListener
    }


    /**
     * Receives the view's live answer list, which later taps keep changing.
     */
    interface OnUserAnswerChangeListener {
        fun onUserAnswerChange(answers: MutableList<String>)
    }
}
