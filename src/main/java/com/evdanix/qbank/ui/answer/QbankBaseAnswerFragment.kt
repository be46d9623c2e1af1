/*
 * Base for answer-screen fragments: it builds a fragment-scoped view model and fetches the
 * activity-scoped answer view model, so every page fragment reads the same paper and question
 * list. The paper, state, source and mode getters all read through that shared view model.
 * initTitleEntity then picks the current question, either top-level or a child under a parent
 * question.
 */
package com.evdanix.qbank.ui.answer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerFragmentViewModel
import com.evdanix.qbank.ui.answer.viewmodel.QbankAnswerViewModel

/**
 * 类描述：继承QbankBaseFragment，实现了获取到答题界面数据集合
 */
abstract class QbankBaseAnswerFragment : QbankBaseFragment() {

    var answerViewModle: QbankAnswerViewModel? = null

    var titleEntity: TitleEntity? = null
    var childTitleCount: Int = 0
    lateinit var mViewModle: QbankAnswerFragmentViewModel

    /**
     * These getters throw NullPointerException if read before initViewModel has set
     * answerViewModle.
     */
    val paperState: Int
        get() = answerViewModle!!.mPaperState

    val paperSource: Int
        get() = answerViewModle!!.mPaperSource

    val paperMode: Int
        get() = answerViewModle!!.mPaperMode

    abstract override fun initBeforeView(savedInstanceState: Bundle?)

    abstract override fun initView(view: View)

    abstract override fun initAfterView()

    abstract override fun getLayoutId(): Int

    override fun initViewModel(): QbankBaseViewModel {
        // mViewModle lives as long as this fragment, while answerViewModle comes from the hosting
        // activity so sibling fragments share it; the !! throws if the fragment is not attached to
        // an activity.
        mViewModle = ViewModelProviders.of(this).get(QbankAnswerFragmentViewModel::class.java)
        answerViewModle = activity?.run {
            return@run ViewModelProviders.of(this)[QbankAnswerViewModel::class.java]
        }!!
        return mViewModle
    }

    /**
     * 试卷集合
     */
    val paper: PaperEntity
        get() {
            return  answerViewModle!!.mPaper!!
        }

    abstract override fun initListener()

    /**
     * 获取到当前试题实体
     */
    fun initTitleEntity(index: Int, fatherIndex: Int = 0, typePage: Int = 0) {
        // typePage 1 selects a child question: index 2 with fatherIndex 0 gives the third child of
        // question 0, and childTitleCount becomes that parent's child count; otherwise fatherIndex
        // is ignored and childTitleCount keeps its previous value.
        if (1 == typePage) {
            titleEntity = answerViewModle!!.getTitle(fatherIndex).childTitles[index]
            childTitleCount = answerViewModle!!.getTitle(fatherIndex).childTitles.size
        } else {
            titleEntity = answerViewModle!!.getTitle(index)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
