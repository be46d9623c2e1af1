/*
 * Shows one material-style question: the paper name, a position counter, the question type, the
 * stem text and an optional audio player, with a ViewPager below holding one child answer page per
 * child title. initBeforeView loads titleEntity from the "index" argument. The other setup hooks
 * dereference titleEntity with !!, so they depend on it being set first. Visibility
 * (userVisibleHint) decides when audio plays or pauses and when the selected child index is passed
 * to answerViewModle so that child title loads. A sticky CurrentTitleIdVo event can move the pager
 * to the child with a given titleId.
 */
package com.evdanix.qbank.ui.answer

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SpanUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.CurrentTitleIdVo
import com.evdanix.qbank.view.QbankAnswerVoiceView
import com.evdanix.qbank.view.QbankSizeChangeTextView
import com.evdanix.qbank.view.richtext.QbankRichTextView
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.ToastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yi.ViewClicks
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class QbankAnswerCaiLiaoVPFragment : QbankBaseAnswerFragment() {
    /**
     * Position of this question, read from the "index" argument and passed to every child page as
     * "fatherIndex".
     */
    var index: Int = 0
    /**
     * Selected child position, updated by onPageSelected and jumpToCurrentPage and read by
     * loadPaperTitle and changePageToNext.
     */
    private var currentPage: Int = 0
    lateinit var rl_paper: RelativeLayout
    lateinit var tv_papername: TextView
    lateinit var tv_part: TextView
    lateinit var tv_title_count: TextView
    lateinit var tv_question_types_container: LinearLayout
    lateinit var tv_question_types: QbankSizeChangeTextView
    lateinit var tv_question_types_app: QbankSizeChangeTextView
    lateinit var btn_question_copy: TextView
    lateinit var tv_questions_stems: QbankRichTextView
    lateinit var qbank_video: QbankAnswerVoiceView
    lateinit var vp_child_title: ViewPager
    lateinit var ll_part: LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.nqbank_fragment_answer_cailiao_vp
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Throws if the fragment has no arguments; newInstance always sets them. A missing "index"
        // key reads as 0.
        val arguments = arguments!!
        index = arguments.getInt("index")
        initTitleEntity(index)

    }

    override fun initAfterView() {
        initPaperTitle()
        initQuestionStem()
        initVideoState()
    }

    /**
     * 初始化视频状态
     */
    private fun initVideoState() {
        // TextUtils.isEmpty treats both null and "" as empty, so the player shows only when there
        // is an audio source.
        if (TextUtils.isEmpty(titleEntity!!.desAudio)) {
            qbank_video.visibility = View.GONE

        } else {
            qbank_video.visibility = View.VISIBLE
            qbank_video.setVoiceData(
                titleEntity!!,
                paperMode,
                paperState
            )
        }
    }

    /**
     * 初始化题干
     */
    private fun initQuestionStem() {
        tv_question_types.text = titleEntity!!.typeName

        val des = titleEntity!!.des


        tv_questions_stems.setTitleDes(des)

    }

    /**
     * 初始化题目头部信息
     */

    private fun initPaperTitle() {
        tv_part.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv_part.setTextColor(activity!!.resources.getColor(R.color.qbank_c_909399))
        ll_part.gravity = Gravity.CENTER_VERTICAL
        tv_papername.text = paper.name
        // For typeModel 4 the counter row is hidden; otherwise it shows this title's position and
        // the total from answerViewModle.
        if (titleEntity!!.typeModel != 4) {
            ll_part.visibility = View.VISIBLE
            tv_part.text = answerViewModle!!.getTitleIndex(titleEntity!!.titleId).toString()
            tv_title_count.text = answerViewModle!!.getTitleSum().toString()

        } else {
            ll_part.visibility = View.GONE
        }
    }

    /**
     * 加载题目试卷
     */
    private fun loadPaperTitle() {
        // typeModel 9 never loads a child here. For other types currentPage must be a valid index
        // into childTitles.
        if (titleEntity!!.typeModel != 9) {
            if (titleEntity!!.childTitles != null && titleEntity!!.childTitles.isNotEmpty()) {


                answerViewModle!!.loadTitle(titleEntity!!.childTitles[currentPage])
            }
        }
    }

    override fun initListener() {
        vp_child_title.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {


            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // This runs even while the fragment is off screen; then only currentPage is recorded,
            // and setUserVisibleHint loads that child later.
            override fun onPageSelected(position: Int) {

                currentPage = position

                if (userVisibleHint) {
                    answerViewModle!!.setChildIndex(currentPage)
                    loadPaperTitle()
                }
            }
        })
        // The pager starts on page 0 without firing onPageSelected, so the first child is reported
        // here if the fragment is already visible.
        if (currentPage == 0 && userVisibleHint) {
            answerViewModle!!.setChildIndex(currentPage)
            loadPaperTitle()
        }
    }

    /**
     * Lazy, so the system service is looked up on the first copy tap, when the activity is
     * attached.
     */
    private val clipboardManager: ClipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View) {
        rl_paper = view!!.findViewById(R.id.rl_paper)
        tv_papername = view.findViewById(R.id.tv_papername)
        tv_part = view.findViewById(R.id.tv_part)
        tv_title_count = view.findViewById(R.id.tv_title_count)
        ll_part = view.findViewById(R.id.ll_part)
        tv_question_types_container = view.findViewById(R.id.tv_question_types_container)
        tv_question_types = view.findViewById(R.id.tv_question_types)
        tv_question_types_app = view.findViewById(R.id.tv_question_types_app)
        btn_question_copy = view.findViewById(R.id.btn_question_copy)
        tv_questions_stems = view.findViewById(R.id.tv_questions_stems)
        qbank_video = view.findViewById(R.id.qbank_video)
        vp_child_title = view.findViewById(R.id.vp_child_title)
        // Child pages use this fragment's own child manager, so they follow its lifecycle.
        val childFragmentManager = childFragmentManager
        val adapter = ViewPagerAdapter(childFragmentManager)
        vp_child_title.adapter = adapter
        adapter.setNewData(getChildTitle())
        // Paired with the unregister in onDestroy. Because the subscriber is sticky, EventBus
        // delivers the last posted CurrentTitleIdVo as soon as registration happens.
        EventBusHelper.register(this)
        val typeface =
            Typeface.createFromAsset(activity!!.assets, "fonts/dinpro_midium.otf")
        //s设置了自定义字体
        SpanUtils.with(tv_question_types_app!!).append("示例网校APP").setTypeface(typeface).append("-").appendLine()
            .append("题库").setTypeface(typeface).append("-").appendLine().create()
        btn_question_copy.visibility = View.VISIBLE
        // throttleFirst keeps the first tap and drops any further taps within the next 1000 ms.
        ViewClicks.clicks(btn_question_copy).throttleFirst(
            1000,
            TimeUnit.MILLISECONDS
        ).subscribe {
            // Copies the stem's displayed text as plain text with the label "text".
            val clipData = ClipData.newPlainText(
                "text",
                tv_questions_stems.text
            )
            clipboardManager.setPrimaryClip(clipData)
            ToastHelper.show("复制成功")
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun jumpToCurrentPage(vo: CurrentTitleIdVo) {
        if (userVisibleHint) {
            // The event stays sticky, so a page registered later still receives it; it is not
            // posted again from here, which would deliver it back to this handler without end.
            if (titleEntity == null) {
                return
            }
            // The loop keeps the last matching index, and it stays 0 if nothing matches. Example:
            // child ids [a, b, c] and vo.titleId b give index 1. Changing currentItem also fires
            // onPageSelected.
            if (titleEntity!!.typeModel == 4) {
                var index = 0;
                for (i in 0 until titleEntity!!.childTitles.size) {
                    if (titleEntity!!.childTitles[i].titleId == vo.titleId) {
                        index = i
                    }
                }
                vp_child_title.currentItem = index
                currentPage = index

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Adds one new QbankAnswerFragment per child title but passes no entity; each page learns only
     * its position, through getItem. A null or empty list gives an empty pager.
     */
    private fun getChildTitle(): MutableList<Fragment> {


        val list = mutableListOf<Fragment>()
        val childTitles = titleEntity!!.childTitles
        if (childTitles != null && !childTitles.isNullOrEmpty()) {
            for (entity in childTitles) {
                list.add(QbankAnswerFragment())
            }
        }

        return list
    }

    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        var mFragments: MutableList<Fragment> = mutableListOf()

        override fun getCount(): Int {
            return mFragments.size
        }

        /**
         * Arguments are attached when the pager asks for a page. They carry the child position,
         * the parent index and flags that mark the page as a child.
         */
        override fun getItem(positon: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("index", positon)
            bundle.putInt("typePage", 1)
            bundle.putInt("fatherIndex", index)
            bundle.putBoolean("isChild", true)
            mFragments[positon].arguments = bundle
            return mFragments[positon]
        }

        /**
         * Replaces the whole list and tells the pager to rebuild its page count.
         */
        fun setNewData(list: MutableList<Fragment>) {
            mFragments = list
            notifyDataSetChanged()
        }
    }


    /**
     * Only the visible page pauses its audio, so off-screen pages in the outer pager do nothing
     * here.
     */
    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            stopAnswerVoice()
        }
    }

    /**
     * Resuming is limited to the visible page, mirroring onPause.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            continueVoice()
        }
    }

    private fun continueVoice() {

        if (titleEntity != null) {
            if (!TextUtils.isEmpty(titleEntity!!.desAudio)) {
                // Playback resumes only when progress is strictly between 0 and 1000, paperMode is
                // 3 and paperState is -1, 0 or 2. Example: progress 500, mode 3, state 2 calls
                // playerStart; progress 0 does nothing.
                if (titleEntity!!.currentProgress > 0) {
                    if (titleEntity!!.currentProgress < 1000) {
                        if (paperMode == 3) {
                            if (paperState == -1 || paperState == 2 || paperState == 0) {
                                qbank_video.playerStart()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            continueVoice()
            // The null checks matter because this can be called before titleEntity or the view
            // model has been set up.
            if (answerViewModle != null && titleEntity != null) {
                answerViewModle!!.setChildIndex(currentPage)
                loadPaperTitle()
            }
        } else {
            stopAnswerVoice()
        }
    }

    private fun stopAnswerVoice() {
        if (titleEntity != null) {
            if (!TextUtils.isEmpty(titleEntity!!.desAudio)) {
                // A progress below 1 means playback has not really started, so the loading state
                // is paused; otherwise playback of desAudio is paused.
                if (titleEntity!!.currentProgress < 1) {

                    qbank_video.pauseOnLoading()
                } else {

                    qbank_video.pause(titleEntity!!.desAudio)
                }
            }
        }
    }

    fun changePageToNext() {
        // On the last child the activity moves to the next question, otherwise the pager moves to
        // the next child. Example: with 3 children and currentPage 2, 2 <= 2 calls nextPage. The
        // cast throws if the host activity is not a QbankAnswerActivity.
        if (titleEntity!!.childTitles.size - 1 <= currentPage) {
            (activity as QbankAnswerActivity).nextPage()
        } else {
            vp_child_title.currentItem = currentPage + 1
        }
    }

    companion object {


        /**
         * Stores the position under "index", the key initBeforeView reads back.
         */
        fun newInstance(
            position: Int
        ): QbankAnswerCaiLiaoVPFragment {
            val answerFragment = QbankAnswerCaiLiaoVPFragment()
            val bundle = Bundle()
            bundle.putInt("index", position)
            answerFragment.arguments = bundle
            return answerFragment
        }
    }
}
