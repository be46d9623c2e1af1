/*
 * Holds the state of one question-answering screen and drives that screen through LiveData fields
 * the view observes. initParameters or initParametersByBundle must run first, because they set the
 * source, state and display mode that nearly every later branch reads. getPaper then loads a paper
 * through QbankAnswerModel and passes it to analysisData, which inserts marker entries and
 * flattens all title types into mTitles, one entry per page. The lookup helpers, collect, remove
 * and the submit methods all read mTitles together with the shared mChildIndex, which picks the
 * current child of a material title. Network callbacks treat status 1 as success and 0 as failure,
 * and some show progress on status 2; results reach the view through posted values and toasts.
 */
package com.evdanix.qbank.ui.answer.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.QbankToolsEntity
import com.evdanix.qbank.bean.answer.CollectEntity
import com.evdanix.qbank.bean.answer.PaperEntity
import com.evdanix.qbank.bean.answer.SubmitEntity
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity
import com.evdanix.qbank.bean.livedata.ListLiveDataManager
import com.evdanix.qbank.net.NetCallback
import com.evdanix.qbank.net.NetResource
import com.evdanix.qbank.ui.answer.model.QbankAnswerModel
import com.evdanix.qbank.utils.QbankModeManager
import com.evdanix.qbank.view.QbankAnswerGuideView
import io.reactivex.Flowable

class QbankAnswerViewModel : QbankBaseViewModel() {
    /**
     * Created on the first request, so a screen that never loads or submits never builds the
     * model.
     */
    private val mAnswerModel: QbankAnswerModel by lazy { QbankAnswerModel() }

    // 传入的参数
    var mClassInfo: HashMap<String, Any>? = null
    var mId: String? = null
    /**
     * Read by almost every method. -447 and -445 are handled as paged lists: they get their own
     * modes, no submit button or timer, and page appending in analysisData.
     */
    var mPaperSource = 0
    var mExamId: Long = -1

    var mClassId = -1
    var mTopicId: Int = -1
    var mExamGameEndTime: Long = -1
    var mTxjxMap: HashMap<String, Any>? = null
    /**
     * Filled from QBANK_JUMP_TITLE_ID. That extra is removed right after it is read, so calling
     * initParameters again with the same intent leaves this at -1.
     */
    var mCurrentTitleId: Long = -1
    var mPointId: Long = -1
    var mType: Int = -1
    var isWrongAnalysis = false
    var isBrowse = false
    var isSyncData = false
    var mClassifyId: String? = null
    var isReCreate = false
    var mMockType = 1
    var mVideoPointList: ArrayList<String>? = null
    var mWorkClass: Int = -1
    /**
     * After initParameters this always holds workClass, even when it is -1. submit sends the whole
     * map unchanged.
     */
    var mExtParams: HashMap<String, Any> = hashMapOf()
    /**
     * A position in mTitles, not a question number. For submitType 2, submit resolves it through
     * getCurrentTitleId.
     */
    var currentPosition: Int = -1
    var is3in1 = 0

    /**
     * These flags are read by the view. isShowGuide becomes true whenever loadGuide posts a guide,
     * and isShowCalculator becomes true in getToolsConfig.
     */
    var isShowTika = false
    var isShowGuide = false
    var isShowCalculator = false
    /**
     * Becomes true only once analysisData passes its state check. A paper rejected as already
     * submitted leaves it false.
     */
    var isUsefulData = false
    var isNeedSave = true


    // 数据相关
    var mPaper: PaperEntity? = null
    /**
     * One entry per page. Marker entries are also stored here: titleId -8 is the answer card and
     * -9 is a divider at the start of each title type in mode 3. Every loop that counts or submits
     * skips entries whose titleId is 0 or less. A material entry (typeModel 4) is one page, and
     * its questions are in childTitles.
     */
    val mTitles: ArrayList<TitleEntity> = arrayListOf()
    /**
     * 100 is treated as the submitted state: no submit button, no guides, and no stale-state
     * check. It starts from the intent and is then overwritten with paper.status by stateChange.
     */
    var mPaperState: Int = 0
    /**
     * Derived from the source in initParameters and possibly changed by stateChange. Mode 3
     * inserts dividers and submits scores for typeModel 6, 7 and 10, and browse forces 6.
     */
    var mPaperMode = 0
    /**
     * Index into childTitles of the material title being shown. collect, remove and
     * getChildTitleByTitle all use this one value, so the view must call setChildIndex whenever
     * the visible child changes.
     */
    var mChildIndex = 0
    /**
     * Page sent to getPaper for the list sources. After a failed later page it is stepped back by
     * one, so the next request asks for the same page again.
     */
    var mPageNum = 1
    var isCloseView = true
    /**
     * Set to true when getPaper starts and cleared only on status 1 or 0. Status 2 leaves it set.
     */
    var isDataLoading = false
    var isDragging = false


    // 视图相关
    var mSubmitVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mTikaVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mTimeVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mRemoveVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mCardVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mTitleVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mLiaoVisibilityLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mVideoGuideLiveData: MediatorLiveData<Int> = MediatorLiveData()

    var mCollectStateLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mRemoveStateLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
    var mDataLiveData: MediatorLiveData<ArrayList<TitleEntity>> = MediatorLiveData()
    var mStartLiveData: MediatorLiveData<PaperEntity> = MediatorLiveData()
    var mSubmitLiveData: MediatorLiveData<PaperEntity> = MediatorLiveData()
    /**
     * Posts dialog codes: 1 to 3 from submitBefore, 7 from removeBefore, 4, 5, 8, 10 and 11 from a
     * failed submit, and 9 from a failed getPaper whose code is 552.
     */
    var mDialogLiveData: MediatorLiveData<Int> = MediatorLiveData()
    var mGuideLiveData: MediatorLiveData<Int> = MediatorLiveData()

    /**
     * Carries the userPaperId of a paper that arrived already submitted (status 100) while the
     * screen was opened in another state.
     */
    var mStateErrorLiveData: MediatorLiveData<String> = MediatorLiveData()


    /***
     * 设置当前子题位置
     */
    fun setChildIndex(index: Int) {
        // Only stores the value. Nothing in this class resets it when the page changes.
        mChildIndex = index
    }

    /***
     * 收藏
     */
    fun collect(index: Int) {
        // The index is into mTitles, so an index outside the list throws before any check runs.
        var currentTitle = mTitles[index]
        // Marker pages such as the answer card (-8) or a divider (-9) have titleId 0 or less, so
        // they only show the toast.
        if (currentTitle.titleId <= 0) {
            showToast("请选择试题")
            return
        }
        // Status 1 and 0 hide the progress again. Any other status returns before hiding it, so
        // the progress stays until a final status arrives.
        showLoadingProgress()

        // For a material page, both the request and the later toggle apply to the child at
        // mChildIndex, not to the parent.
        if (currentTitle.typeModel == 4) {
            currentTitle = currentTitle.childTitles[mChildIndex]
        }

        val collectEntity = CollectEntity()
        // 班级信息
        if (mClassInfo != null) {
            collectEntity.info = mClassInfo
        }
        // 班级数据来源
        collectEntity.source = if (mPaperSource == -447 || mPaperSource == -445) {
            mType
        } else {
            mPaperSource
        }
        // 收藏状态
        collectEntity.type = currentTitle.hadCollected
        // 试题信息
        val titlesEntity = CollectEntity.TitleEntity()
        // 试题id
        titlesEntity.titleId = currentTitle.titleId
        // 用户答案
        titlesEntity.answers = currentTitle.userAnswers
        // 答题时间
        titlesEntity.useTime = currentTitle.useTime
        // 分值
        if (currentTitle.userScore >= 0) {
            titlesEntity.score = currentTitle.userScore
        }
        // 对错
        titlesEntity.isRight = when (currentTitle.status) {
            0 -> {
                0
            }
            1 -> {
                1
            }
            else -> {
                null
            }
        }
        collectEntity.title = titlesEntity

        mAnswerModel.collect(collectEntity, object : NetCallback<Any?>() {
            override fun onResponse(resource: NetResource<Any?>?) {
                when (resource?.status) {
                    1 -> {
                        // 刷新收藏列表
                        ListLiveDataManager.getInstance().isChange = true
                        // 切换收藏
                        currentTitle.hadCollected = if (currentTitle.hadCollected == 0) 1 else 0
                        val message = if (currentTitle.hadCollected == 1) "收藏成功" else "取消收藏"
                        showToast(message)
                        // Re-posts the collect and remove state so the view shows the new value.
                        // This does nothing when a material parent is passed.
                        loadTitle(currentTitle)
                    }
                    0 -> {
                        // The state has not been flipped at this point, so the message reflects
                        // the action that was attempted.
                        val message = if (currentTitle.hadCollected == 0) "收藏失败" else "取消失败"
                        showToast(message)
                    }
                    else -> {
                        return
                    }
                }
                hideLoadingProgress()
            }
        })
    }

    /***
     * 移除前提示
     */
    fun removeBefore(index: Int) {
        // Uses the same resolution as collect: on a material page the child at mChildIndex is the
        // target.
        var currentTitle = mTitles[index]

        if (currentTitle.typeModel == 4) {
            currentTitle = currentTitle.childTitles[mChildIndex]
        }

        if (currentTitle.isRemove) {
            showToast("试题已删除")
        } else {
            // Asks the view to show confirmation dialog 7. Only after the user confirms does the
            // view call remove.
            mDialogLiveData.postValue(7)
        }

    }

    /***
     * 确认移除
     */
    fun remove(index: Int) {
        // No progress is shown before the request. It appears on status 2 and is hidden after
        // status 1 or 0.
        var currentTitle = mTitles[index]

        if (currentTitle.typeModel == 4) {
            currentTitle = currentTitle.childTitles[mChildIndex]
        }

        // Removal is identified by mId, the class info, mType and the resolved child's titleId.
        mAnswerModel.removeTitle(mId, mClassInfo, mType, currentTitle.titleId, object : NetCallback<String?>() {
            override fun onResponse(resource: NetResource<String?>?) {
                when (resource?.status) {
                    1 -> {
                        // 刷新收藏列表
                        ListLiveDataManager.getInstance().isChange = true
                        // The flag is kept locally, so a second removeBefore on this title only
                        // shows the already-deleted toast.
                        currentTitle.isRemove = true
                        loadTitle(currentTitle)
                    }
                    0 -> {
                        showToast("移除失败")
                    }
                    2 -> {
                        showLoadingProgress()
                        return
                    }
                    else -> {
                        return
                    }
                }
                hideLoadingProgress()
            }
        })
    }

    /***
     * 试提提交
     */
    fun singleSubmit(titleEntity: TitleEntity) {
        // 试题已移除的不需要提交
        if (titleEntity.isRemove) {
            // A removed title is never sent. Its answers stay only on the entity.
            return
        }
        // For typeModel 9, each child's first answer fills the matching slot in the parent. For
        // example, children with ["A"], null and ["C","D"] give the parent ["A","","C"].
        if (titleEntity.typeModel == 9) {
            // 子题答案合并到父题
            val childTitles = titleEntity.childTitles
            // A new list is assigned instead of appending to the old one, so repeated submits
            // never stack up earlier merges.
            titleEntity.userAnswers = arrayListOf()
            for (index in 0 until childTitles.size) {
                // A child whose userAnswers is null or empty gives "".
                titleEntity.userAnswers.add(index, childTitles[index].userAnswers?.firstOrNull() ?: "")
            }
        }
        val submitAnswer = getSubmitAnswer(titleEntity)
        val submitEntity = SubmitEntity().apply {
            titles = mutableListOf(submitAnswer)
            examType = 3
            type = 11
            // Reads an Int from the "qbank-setting" preferences, defaulting to 0 when the key has
            // never been written.
            noRemove = SPUtils.getInstance("qbank-setting").getInt("QBANK_NO_REMOVE", 0)
        }
        // The change flag is set before the request and whatever the result. Every response status
        // is ignored.
        ListLiveDataManager.getInstance().isChange = true
        mAnswerModel.submit(submitEntity, object : NetCallback<PaperEntity>() {
            override fun onResponse(resource: NetResource<PaperEntity>?) {
                when (resource?.status) {
                    0 -> {
                    }
                    2 -> {
                    }
                    1 -> {
                    }
                }
            }
        })
    }

    /***
     * 提交试卷
     */
    fun submit(submitType: Int, isNeedResult: Boolean = true) {
        // Both mPaper fields are read with !!, so this must only be called after analysisData has
        // stored a paper.
        val submitEntity = SubmitEntity()
        submitEntity.channel = AppInfo.channel
        submitEntity.deviceId = AppInfo.deviceId
        submitEntity.examType = submitType
        submitEntity.type = mPaperSource
        submitEntity.useTime = mPaper!!.useTime
        submitEntity.userPaperId = mPaper!!.userPaperId
        submitEntity.extParams = mExtParams
        // 最后答题的试题id
        if (submitType == 2) {
            // If the current page is the answer card, getCurrentTitleId walks back to the previous
            // title.
            submitEntity.lastDoTitleId = getCurrentTitleId(currentPosition)
        }
        val titles = arrayListOf<SubmitEntity.TitleEntity>()
        for (index in mTitles.indices) {
            // 标题过滤
            if (mTitles[index].titleId <= 0) {
                continue
            }
            // 材料需要解析
            if (mTitles[index].typeModel == 4) {
                val childTitles = mTitles[index].childTitles
                for (child in childTitles) {
                    titles.add(getSubmitAnswer(child))
                }
            } else {

                // The merge runs only when the parent's status is not -1. Otherwise the parent's
                // existing userAnswers are sent as they are.
                if (mTitles[index].typeModel == 9 && mTitles[index].status != -1) {
                    // 子题答案合并到父题
                    val childTitles = mTitles[index].childTitles
                    mTitles[index].userAnswers = arrayListOf()
                    for (childIndex in 0 until childTitles.size) {
                        mTitles[index].userAnswers.add(childIndex, childTitles[childIndex].userAnswers?.firstOrNull() ?: "")
                    }

                }
                titles.add(getSubmitAnswer(mTitles[index]))
            }
        }
        submitEntity.titles = titles
        mAnswerModel.submit(submitEntity, object : NetCallback<PaperEntity>() {
            override fun onResponse(resource: NetResource<PaperEntity>?) {
                when (resource?.status) {
                    0 -> {
                        // With isNeedResult false the request still runs, but no outcome or
                        // progress is reported.
                        if (isNeedResult) {
                            hideLoadingProgress()
                            val dialogModel: Int
                            // Worked choices: submitType 2 with code 552 gives 10, and with any
                            // other code gives 4. Any other submitType gives 11 for code 552, 8
                            // for code 1005, and 5 otherwise.
                            dialogModel = if (submitType == 2) {
                                if (resource.code == 552) {
                                    10
                                } else {
                                    4
                                }
                            } else if (resource.code == 552) {
                                11
                            } else if (resource.code == 1005) {

                                8
                            } else {
                                5
                            }
                            mDialogLiveData.postValue(dialogModel)
                        }
                    }
                    2 -> {
                        if (isNeedResult) {
                            showLoadingProgress()
                        }
                    }
                    1 -> {
                        if (isNeedResult) {
                            hideLoadingProgress()
                            // Passes the server's paper to the view. Nothing here updates mPaper
                            // or mPaperState from it.
                            mSubmitLiveData.postValue(resource.data)
                        }
                    }
                }
            }
        })
    }

    /***
     * 提交试卷提示
     */
    fun submitBefore() {
        // Example: with totalCount 20, 0 answered posts 1, 12 answered posts 2, and 20 answered
        // posts 3. The count comes from getDidTitleSum, where each material child counts and a
        // typeModel 9 parent counts once.
        val didTitleSum = getDidTitleSum()
        val dialogModel: Int;
        dialogModel = if (didTitleSum == 0) {
            1
        } else if (mPaper!!.totalCount > didTitleSum) {
            2
        } else {
            3
        }
        mDialogLiveData.postValue(dialogModel)
    }

    /***
     * 根据标题进行加载
     */
    fun loadTitle(titleEntity: TitleEntity) {
        // A material parent changes nothing here, so the view keeps its previous card, title and
        // collect state.
        if (titleEntity.typeModel == 4) {

        } else {
            // The answer card page shows the card and hides the title bar. Every other page does
            // the reverse.
            if (titleEntity.titleId == -8L) {
                mCardVisibilityLiveData.postValue(View.VISIBLE)
                mTitleVisibilityLiveData.postValue(View.GONE)
            } else {
                mCardVisibilityLiveData.postValue(View.GONE)
                mTitleVisibilityLiveData.postValue(View.VISIBLE)
            }
            mCollectStateLiveData.postValue(titleEntity.hadCollected)
            mRemoveStateLiveData.postValue(titleEntity.isRemove)
        }
    }

    /**
     * 引导页
     */
    fun loadGuide(titleEntity: TitleEntity) {
        // No guide appears on a submitted paper or for source -445. Marker pages are skipped by
        // the next check.
        if (mPaperState == 100 || mPaperSource == -445) {
            return
        }
        // 跳转试题id大于0才进行处理
        if (titleEntity.titleId <= 0) {
            return
        }
        // Each guide is shown once, tracked by a "qbank-setting" key that starts true and is set
        // to false after display. The else-if chain lets one call post at most one guide, and the
        // final-page check is tried first.
        if (getTitlePageIndex(titleEntity.titleId) == mTitles.size - 1 && SPUtils.getInstance("qbank-setting").getBoolean("QBANK_GUIDE_1", true)) {
            // 最后一页
            isShowGuide = true
            mGuideLiveData.postValue(QbankAnswerGuideView.MODEL_FINAL_PAGE)
            SPUtils.getInstance("qbank-setting").put("QBANK_GUIDE_1", false)
        } else if ((titleEntity.typeModel == 1 || titleEntity.typeModel == 2 || titleEntity.typeModel == 3 || titleEntity.typeModel == 8) && SPUtils.getInstance("qbank-setting").getBoolean("QBANK_GUIDE_2", true)) {
            isShowGuide = true
            // Picks the _2 variant once the material guide (QBANK_GUIDE_3) has already been shown.
            // The material branch below mirrors this, checking QBANK_GUIDE_2.
            val model = if (SPUtils.getInstance("qbank-setting").getBoolean("QBANK_GUIDE_3", true)) QbankAnswerGuideView.MODEL_DANXUAN else QbankAnswerGuideView.MODEL_DANXUAN_2
            mGuideLiveData.postValue(model)
            SPUtils.getInstance("qbank-setting").put("QBANK_GUIDE_2", false)
        } else if ((titleEntity.typeModel == 4 || titleEntity.typeModel == 9) && SPUtils.getInstance("qbank-setting").getBoolean("QBANK_GUIDE_3", true)) {
            // 材料
            isShowGuide = true
            val model = if (SPUtils.getInstance("qbank-setting").getBoolean("QBANK_GUIDE_2", true)) QbankAnswerGuideView.MODEL_CAILIAO else QbankAnswerGuideView.MODEL_CAILIAO_2
            mGuideLiveData.postValue(model)
            SPUtils.getInstance("qbank-setting").put("QBANK_GUIDE_3", false)
        } else if ((titleEntity.typeModel == 6 || titleEntity.typeModel == 7 || titleEntity.typeModel == 10) && SPUtils.getInstance("qbank-setting").getBoolean("QBANK_GUIDE_4", true)) {
            isShowGuide = true
            // The same type group that getSubmitAnswer scores gets MODEL_PANFEN in mode 3 and
            // MODEL_ZIPING in every other mode.
            val model = if (mPaperMode == 3) QbankAnswerGuideView.MODEL_PANFEN else QbankAnswerGuideView.MODEL_ZIPING
            mGuideLiveData.postValue(model)
            SPUtils.getInstance("qbank-setting").put("QBANK_GUIDE_4", false)
        }
    }

    /***
     * 根据试题id获取试题序号
     */
    fun getTitleIndex(titleId: Long): Int {
        // Returns a 1-based question number, where each material child counts as its own question
        // and markers count for nothing. For example, for [divider -9, title 11, material 20 with
        // children 21 and 22, title 30], the results are 11→1, 21→2, 22→3 and 30→4. Passing the
        // material's own id 20 gives 2, the number of its first child.
        var index = 1
        for (titleItems in mTitles) {
            if (titleItems.titleId == titleId) {
                return index
            }
            if (titleItems.typeModel == 4) {
                val childTitles = titleItems.childTitles
                if (childTitles != null) {
                    for (childTitle in childTitles) {
                        if (childTitle.titleId == titleId) {
                            return index
                        }
                        // This is the parent's id, not the child's. Children of a real material
                        // advance the number one by one.
                        if (titleItems.titleId > 0) {
                            index++
                        }
                    }
                }
            } else {
                if (titleItems.titleId > 0) {
                    index++
                }
            }
        }
        // An id that is not found also gives 0, which no real question number can be.
        return 0
    }

    /***
     * 根据试题id获取viewpager位置
     */
    fun getTitlePageIndex(titleId: Long): Int {
        // Returns the 0-based page in mTitles. Material children share their parent's page, so in
        // the example above 20, 21 and 22 all give 2. An id that is not found gives 0, which
        // cannot be told apart from the first page.
        var index = 0
        for (titleItems in mTitles) {
            if (titleItems.titleId == titleId) {
                return index
            }
            if (titleItems.typeModel == 4) {
                val childTitles = titleItems.childTitles
                if (childTitles != null) {
                    for (childTitle in childTitles) {
                        if (childTitle.titleId == titleId) {
                            return index
                        }
                    }
                }
            }
            index++
        }
        return 0
    }

    /***
     * 根据列表位置获取试题id
     */
    fun getCurrentTitleId(index: Int): Long {
        // Walks off marker pages recursively: the answer card looks backward and a divider looks
        // forward. A run of markers keeps walking until it reaches a real title.
        val title = mTitles[index]
        return when (title.titleId) {
            -8L -> {
                // 答题卡 查找上一道试题
                getCurrentTitleId(index - 1)
            }
            -9L -> {
                // 判分解析 查找下一道试题
                getCurrentTitleId(index + 1)
            }
            else -> {
                getChildTitleByTitle(title).titleId
            }
        }
    }

    /***
     * 获取子标题（包括材料标题）
     */
    fun getChildTitleByTitle(title: TitleEntity): TitleEntity {
        // Reads the shared mChildIndex, so on a material page the result is valid only if
        // setChildIndex was called for that page.
        return if (title.typeModel == 4) title.childTitles[mChildIndex] else title
    }

    /***
     * 获取标题数量（包括材料子标题）
     */
    fun getTitleSum(): Int {
        // Both branches read mPaper with !!, so a paper must already be stored.
        return if (isWrongAnalysis) mPaper!!.errorCount else mPaper!!.totalCount
    }

    /***
     * 根据列表位置获取标题
     */
    fun getTitle(index: Int): TitleEntity {
        return mTitles[index]
    }

    /***
     * 获取当前试卷
     */
    fun getCurrentPaper(): PaperEntity? {
        return mPaper
    }

    /***
     * 重置初始参数
     */
    fun initParameters(intent: Intent) {
        // Defaults when an extra is missing: source 2, state -1, position 0, and -1 for the ids.
        mPaperSource = intent.getIntExtra("QBANK_PAPER_SOURCE", 2)
        mPaperState = intent.getIntExtra("QBANK_PAPER_STATE", -1)
        mId = intent.getStringExtra("QBANK_ID")
        mExamId = intent.getLongExtra("QBANK_EXAM_ID", -1)
        mClassId = intent.getIntExtra("QBANK_CLASS_ID", -1)
        mCurrentTitleId = intent.getLongExtra("QBANK_JUMP_TITLE_ID", -1)
        currentPosition = intent.getIntExtra("QBANK_JUMP_POSITION", 0)
        // The safe cast gives null when the extra is missing or is not a HashMap.
        mClassInfo = intent.getSerializableExtra("QBANK_CLASS_INFO") as? HashMap<String, Any>
        mTxjxMap = intent.getSerializableExtra("QBANK_TXJX_INFO") as? HashMap<String, Any>
        mMockType = intent.getIntExtra("qbank_mock_type", 1)
        mClassifyId = intent.getStringExtra("QBANK_CLASSIFY_ID")
        mExamGameEndTime = intent.getLongExtra("QBANK_EXAM_GAME_ENDTIME", -1)
        isWrongAnalysis = intent.getBooleanExtra("QBANK_WRONG_ANALYSIS", false)
        isBrowse = intent.getBooleanExtra("QBANK_IS_BROWSE", false)
        mPointId = intent.getLongExtra("QBANK_POINT_ID", -1)
        mType = intent.getIntExtra("QBANK_LIST_POINT", -1)
        mWorkClass = intent.getIntExtra("QBANK_WORK_CLASS", -1)

        mExtParams["workClass"] = mWorkClass

        isSyncData = intent.getBooleanExtra("QBANK_SYNC_DATA", false)
        mTopicId = intent.getIntExtra("QBANK_TOPIC_ID", -1)
        is3in1 = intent.getIntExtra("QBANK_IS_3IN1", 0)

        // 计算显示模式
        mPaperMode = when (mPaperSource) {
            -447 -> {
                4
            }
            -445 -> {
                5
            }
            20 -> {
                val modelType = mTxjxMap?.get("modelType")
                if (mTxjxMap != null && modelType == 1) 2 else 1
            }
            3, 5, 9, 16 -> {
                3
            }
            1, 2, 18 -> {
                QbankModeManager.zjlxMode
            }
            4 -> {
                2
            }
            else -> {
                1
            }
        }

        // 浏览模式
        if (isBrowse) {
            mPaperMode = 6
        }
        intent.removeExtra("QBANK_JUMP_TITLE_ID")


    }

    /***
     * 根据bundle重置初始参数
     */
    fun initParametersByBundle(bundle: Bundle) {
        // Bundle-based screens always use source 26 and mode 1. Because of source 26, analysisData
        // appends no answer card.
        mPaperSource = 26
        mPaperState = bundle.getInt("QBANK_PAPER_STATE", -1)
        mId = bundle.getString("QBANK_ID")
        mVideoPointList = bundle.get("QBANK_VIDEO_POINT_LIST") as? ArrayList<String>?
        isCloseView = bundle.getBoolean("QBANK_IS_CLOSE_VIEW")
        currentPosition = bundle.getInt("QBANK_JUMP_POSITION", 0)
        bundle.remove("QBANK_JUMP_TITLE_ID")

        mPaperMode = 1
    }

    /***
     * 更新试卷状态并修改试卷模式
     */
    fun stateChange(paper: PaperEntity) {
        // Only source 20 is remapped: paper modelType 2 gives mode 1, and any other value gives 2.
        // This replaces the value computed from the intent map.
        if (mPaperSource == 20) {
            if (paper.modelType == 2) {
                mPaperMode = 1
            } else {
                mPaperMode = 2
            }
        }

        // The paper's status wins over the intent's, so a paper forced to 100 in analysisData also
        // hides the submit button.
        mPaperState = paper.status
    }

    /***
     * 计算做题数量
     */
    fun getDidTitleSum(): Int {
        var didTitle = 0
        for (title in mTitles) {
            if (title.titleId > 0) {
                // Material children count one by one, but a typeModel 9 parent counts once. For
                // example, children with statuses [-1, 0, 1] add 2 under a material title and 1
                // under a typeModel 9 title.
                if (title.typeModel == 4) {
                    for (item in title.childTitles) {
                        if (item.status != -1) {
                            didTitle++
                        }
                    }
                } else if (title.typeModel == 9) {
                    // 任一子题已作答即计为已做
                    var anyDo = false
                    for (item in title.childTitles) {
                        if (item.status != -1) {
                            anyDo = true
                            break
                        }
                    }
                    if (anyDo) {
                        didTitle++
                    }
                } else if (title.status != -1) {
                    didTitle++
                }
            }
        }
        return didTitle
    }

    /***
     * 获取试题对象
     */
    private fun getSubmitAnswer(title: TitleEntity): SubmitEntity.TitleEntity {
        val titlesEntity = SubmitEntity.TitleEntity()
        titlesEntity.titleId = title.titleId
        titlesEntity.answers = title.userAnswers
        titlesEntity.useTime = title.useTime
        // Only typeModel 6, 7 and 10 carry a result. In mode 3 they send the score when it is 0 or
        // more; in other modes they send right/wrong, which is null for any status other than 0 or
        // 1. Every other type sends only id, answers and time.
        if (title.typeModel == 7 || title.typeModel == 6 || title.typeModel == 10) {
            if (mPaperMode == 3) {
                if (title.userScore >= 0) {
                    titlesEntity.score = title.userScore
                }
            } else {
                titlesEntity.isRight = when (title.status) {
                    0 -> {
                        0
                    }
                    1 -> {
                        1
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        return titlesEntity
    }

    /***
     * 解析试卷数据
     */
    fun analysisData(paper: PaperEntity) {
        // 试卷状态错误校验
        if (mPaperSource != -447 && mPaperSource != -445 && mPaperSource != 9 && mPaperState != 100 && paper.status == 100 && !paper.userPaperId.isNullOrEmpty()) {
            mStateErrorLiveData.postValue(paper.userPaperId)
            return
        }
        // 数据加载成功
        isUsefulData = true

        // 如果是浏览模式则修改为已提交
        if (isBrowse || mPaperSource == -445) {
            // Forcing status 100 here makes stateChange set mPaperState to 100, so these pages
            // behave as submitted. The -447 list is forced to -1 instead.
            paper.status = 100
        }
        if (mPaperSource == -447) {
            paper.status = -1
        }
        stateChange(paper)
        if (mPaperSource == -447 || mPaperSource == -445) {
            // 收藏夹和错题不显示提交和倒计时、题卡
            mSubmitVisibilityLiveData.postValue(View.GONE)
            mTimeVisibilityLiveData.postValue(View.GONE)
            mTikaVisibilityLiveData.postValue(View.GONE)
            if (mPaperSource == -447) {
                mRemoveVisibilityLiveData.postValue(View.VISIBLE)
            }

        } else {
            // 添加最后一题的元素（添加到最后一个标题中）
            if ((mPaperSource != 24 || mPaperState == 100) && mPaperSource != 26 && paper.titleTypes.size > 0) {
                val titleType = paper.titleTypes[paper.titleTypes.size - 1]
                if (titleType.titles == null) {
                    titleType.titles = arrayListOf()
                }
                val endTitle = TitleEntity()
                endTitle.titleId = -8
                titleType.titles.add(endTitle)
            }
        }
        if (mPaperSource == 24) {
            mTimeVisibilityLiveData.postValue(View.GONE)
        }

        if (paper.titleTypes.size > 0) {
            if (paper.titleTypes[0].titles.size > 0) {
                // Runs before the divider insertion below, so on a first load it asks about the
                // paper's first real title.
                getToolsConfig(paper.titleTypes[0].titles[0].titleId)
            }
        }
        // 处理判分模式的分割线元素（插入到标题元素第一个）
        if (mPaperMode == 3) {
            val titleTypes = paper.titleTypes
            for (index in titleTypes.indices) {
                // 为空不进行处理
                if (titleTypes[index].titles.size > 0 && titleTypes[index].titles[0].titleId != -9L) {
                    val titleType = titleTypes[index]
                    val endTitle = TitleEntity()
                    endTitle.titleId = -9
                    endTitle.typeName = titleType.typeName
                    endTitle.tiJudge = titleType.tiJudge
                    titleType.titles.add(0, endTitle)
                }
            }
        }

        // 已提交状态
        if (mPaperState == 100) {
            // 不显示提交按钮
            mSubmitVisibilityLiveData.postValue(View.GONE)
        }
        if (mPaperSource == 4 && mPaperState == 100) {
            mLiaoVisibilityLiveData.postValue(View.VISIBLE)
        }

        // 家庭作业名称显示
        if (mPaperSource == 1) {
            paper.name = "家庭作业"
        }
        if (mPaperSource == 18) {
            paper.name = "家庭作业"
        }
        // 错题练习
        if (mPaperSource == -447) {
            paper.name = "错题练习"
        }
        // 我的收藏
        if (mPaperSource == -445) {
            paper.name = "我的收藏"
        }
        // 刷刷题
        if (mPaperSource == 12) {
            paper.name = "刷刷题"
        }


        // 首次加载直接进行赋值
        if (mPaper == null) {
            // On a later load, the list sources append the new page's first-type titles to the
            // stored paper. Any other source keeps the earlier mPaper, and the new paper only
            // takes part in the state and visibility steps above.
            mPaper = paper
        } else if (mPaperSource == -447 || mPaperSource == -445) {
            // 错题或者收藏分页加载
            mPaper!!.titleTypes[0].titles.addAll(paper.titleTypes[0].titles)
            if (isSyncData) {
                // The sync is skipped while the change flag is set by collect, remove or
                // singleSubmit. Otherwise the current page number and the full accumulated list
                // are shared.
                if (!ListLiveDataManager.getInstance().isChange) {
                    ListLiveDataManager.getInstance().mPageNum = mPageNum
                    ListLiveDataManager.getInstance().mReceiver = 1
                    // 数据同步
                    val wrongTopicNewsetEntity = WrongTopicNewsetEntity().apply {
                        titleCount = mPaper!!.totalCount
                        titles = arrayListOf()
                        titles.addAll(mPaper!!.titleTypes[0].titles)
                    }
                    ListLiveDataManager.getInstance().mListLiveData.postValue(wrongTopicNewsetEntity)
                }
            }

        }

        // The list is rebuilt from the whole stored paper on every call, so appended pages give
        // the complete list.
        mTitles.clear()

        // 将选项拆分为子题
        Flowable.fromIterable(mPaper?.titleTypes!!).concatMap { t ->
            Flowable.fromIterable(t.titles)
        }.concatMap {
            // Splits a typeModel 9 title that has no children into one child per option. Child i
            // takes analyzeTexts[i], answers[i] and userAnswers[i], or "" when that list is
            // shorter. For example, with 3 options and 2 answers, the third child's answer is "".
            // Each child copies the parent's titleId and status.
            if (it.typeModel == 9 && it.childTitles.isEmpty()) {
                for (index in 0 until it.options.size) {
                    val item = TitleEntity()
                    item.analyzeTexts = listOf(if (it.analyzeTexts.size > index) it.analyzeTexts[index] as String else "")
                    item.answers = listOf(if (it.answers.size > index) it.answers[index] as String else "")
                    item.userAnswers = mutableListOf(if (it.userAnswers == null || it.userAnswers.size <= index || it.userAnswers[index] as String? == null) "" else it.userAnswers[index] as String)
                    item.des = (it.options[index] as TitleEntity.OptionEntity).optionContent
                    item.diffcultyLevel = it.diffcultyLevel
                    item.paragraphMatchs = it.paragraphMatchs
                    item.points = it.points
                    item.score = it.score
                    item.status = it.status
                    item.titleId = it.titleId
                    item.typeModel = it.typeModel
                    item.typeName = it.typeName
                    item.userScore = it.userScore
                    item.analyzeVoiceUrl = it.analyzeVoiceUrl
                    // Only a parent without children is split, so loading the same parent object
                    // again keeps its children (and their answers) rather than adding a second copy.
                    it.childTitles.add(item)
                }
            }
            Flowable.just(it)
        }.subscribe {
            mTitles.add(it)
        }
        // Posts the mTitles object itself, so observers hold the same list that the next
        // analysisData call clears and refills.
        mDataLiveData.postValue(mTitles)
        mStartLiveData.postValue(mPaper)

        hideLoadingProgress()
    }

    /***
     * 获取计算器按钮开关
     */
    fun getToolsConfig(titleId: Long) {
        // Only ever sets the flag to true, when any item has toolsCoder 1. A later call that
        // returns no such item leaves an earlier true in place.
        mAnswerModel.getToolsConfig(titleId, object : NetCallback<List<QbankToolsEntity>>() {
            override fun onResponse(resource: NetResource<List<QbankToolsEntity>>?) {
                when (resource?.status) {
                    1 -> {
                        for (item in resource.data) {
                            if (item.toolsCoder == 1) {
                                isShowCalculator = true
                                break
                            }
                        }
                    }
                    0 -> {

                    }
                    else -> {
                    }
                }
            }
        })
    }

    /***
     * 获取试题数据
     */
    fun getPaper() {
        isDataLoading = true
        // The same mode goes both into the TXJX map and into the request: 3 for wrong analysis, 4
        // for browse, and 2 otherwise.
        if (isWrongAnalysis) {
            mTxjxMap?.put("modelType", 3)
        } else if (isBrowse) {
            mTxjxMap?.put("modelType", 4)
        }
        mAnswerModel.getPaper(mPaperSource, mId, mExamId, if (isWrongAnalysis) 3 else if (isBrowse) 4 else 2, mClassId, mClassInfo, mTxjxMap, mPageNum, mPointId, mType, object : NetCallback<PaperEntity?>() {
            override fun onResponse(resource: NetResource<PaperEntity?>?) {
                when (resource?.status) {
                    1 -> {
                        isDataLoading = false
                        val data = resource.data
                        if (data == null || data.titleTypes.isNullOrEmpty()) {
                            // An empty later page of a list source means there are no more titles.
                            // No progress needs hiding here, because status 2 showed only a toast
                            // in that case.
                            if ((mPaperSource == -447 || mPaperSource == -445) && mPaper != null) {
                                showToast("已经是最后一题了")
                            } else {
                                hideLoadingProgress()
                                showEmptyView()
                            }
                        } else {
                            analysisData(data)
                        }
                    }
                    0 -> {
                        isDataLoading = false
                        if ((mPaperSource == -447 || mPaperSource == -445) && mPaper != null) {
                            showToast("加载失败")
                            // Steps the page back so a retry requests the page that failed.
                            mPageNum -= 1
                        } else {
                            hideLoadingProgress()
                            // Code 552 is reported through dialog 9. Any other failure on a first
                            // load shows the network-error view.
                            if (resource.code == 552) {
                                mDialogLiveData.postValue(9)
                            } else {
                                showNetErrorView()
                            }
                        }
                    }
                    2 -> {
                        if ((mPaperSource == -447 || mPaperSource == -445) && mPaper != null) {
                            showToast("更多试题加载中...")
                        } else {
                            showLoadingProgress()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun showVideoGuide() {
        // The posted 0 serves only as a trigger for the view.
        mVideoGuideLiveData.postValue(0)
    }

}
