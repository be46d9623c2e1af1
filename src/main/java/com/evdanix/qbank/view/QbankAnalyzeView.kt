/*
 * Renders the answer and explanation panel for one question inside a FrameLayout that inflates its
 * own layout. Construction inflates the layout, binds every child view and wires the click
 * listeners once. setAnalyzeData then stores the question and three paper flags, runs at most one
 * type-specific branch keyed on typeModel, and finishes with the sections every type shares:
 * voice, video, text explanation and knowledge points. Each type branch first resets the answer
 * views through hidenAllAnswerView, so the same instance can be refilled for another question.
 * Voice playback goes through the AudioPlayerManager singleton, whose callbacks drive the spinner,
 * the frame animation and the time label, while point clicks open a dialog through
 * fragmentManager, which the caller must assign first.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.QbankAnalyzePointAdapter
import com.evdanix.qbank.adpater.QbankXctkAnswerAdapter
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.ui.answer.QbankVideoActivity
import com.evdanix.qbank.utils.AudioPlayerManager
import com.evdanix.qbank.utils.TimeFormatter
import com.evdanix.qbank.view.richtext.QbankRichTextView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Every child view is a lateinit field, and all three constructors run initView, so each field is
 * bound before setAnalyzeData or any listener can touch it.
 */
class QbankAnalyzeView : FrameLayout {

    /**
     * Assigned in initView, but the methods below read the View's own context and resources
     * instead.
     */
    lateinit var mContext: Context
    //考点
    lateinit var ll_point: LinearLayout
    lateinit var rcv_point: RecyclerView
    lateinit var analyzePointAdapter: QbankAnalyzePointAdapter
    /**
     * One dialog instance serves every point click; the click handler removes it if it is already
     * added under its tag, then shows it again with fresh arguments.
     */
    lateinit var qbankPointInfoDialog: QbankPointInfoDialog

    //	训练题库题型展示控制
    lateinit var tv_ckjx_text: QbankSizeChangeTextView

    //训练题库填空题答案显示
    lateinit var rc_xctk: RecyclerView
    /**
     * Receives the raw answers list as its data for the typeModel 7 and 8 branches.
     */
    lateinit var qbankXctkAnswerAdapter: QbankXctkAnswerAdapter

    //判断题，选择题答案
    lateinit var ll_danx_duox_answer: LinearLayout
    lateinit var tv_answer: QbankSizeChangeTextView
    lateinit var v_answer_lin: View
    lateinit var tv_my_answer_text: QbankSizeChangeTextView
    lateinit var tv_my_answer: QbankSizeChangeTextView
    /**
     * Stats panel filled with useTime, errorCount and doCount converted to Long; only
     * showDanXuanView and showXctk show it, and only under their paper-flag conditions.
     */
    lateinit var anserinfo_danxuan: QbankAnswerInfoView

    //自我评价和自我判分的显示
    lateinit var rl_zwpj: RelativeLayout
    lateinit var iv_zzpf_state: ImageView
    /**
     * Second stats panel, belonging to the self-assessment block, and controlled only by
     * initZiPingPart.
     */
    lateinit var anserinfo_zizhupanfen: QbankAnswerInfoView
    lateinit var tv_grade: QbankSizeChangeTextView
    lateinit var tv_zwpj_text: QbankSizeChangeTextView

    //判断说明
    lateinit var tv_panduan_reason: QbankRichTextView

    //语音解析
    lateinit var tv_voice_text: TextView
    lateinit var rl_voice: RelativeLayout
    lateinit var iv_voice_end_view: ImageView
    lateinit var iv_voice_anim: ImageView
    /**
     * Frame animation taken from iv_voice_anim's background; frame 2 is selected whenever playback
     * is idle, stopped or failed, so the icon always rests on that frame.
     */
    lateinit var analyzeVoiceAnim: AnimationDrawable
    lateinit var tv_analyze_voice_time: TextView
    lateinit var iv_voice_analyze_loading: ImageView
    /**
     * Rotation applied to the loading spinner by loading() and removed by finishLoading().
     */
    lateinit var operatingAnim: Animation
    lateinit var lin: LinearInterpolator

    //视频解析
    lateinit var tv_video_text: QbankSizeChangeTextView
    lateinit var iv_video_pic: ImageView

    //文本解析
    lateinit var tv_answer_analyze_text: QbankSizeChangeTextView
    lateinit var tv_answer_analyze_content: QbankRichTextView

    //模考解析
    lateinit var tv_bm_answer: QbankSizeChangeTextView

    //模考解析布局
    lateinit var ll_bm_layout: LinearLayout

    lateinit var tv_bm_jx_text: QbankSizeChangeTextView


    /**
     * Current question. The video and voice listeners read it, so tapping them before the first
     * setAnalyzeData fails on the uninitialized lateinit.
     */
    lateinit var titleEntity: TitleEntity
    /**
     * Scratch list that getIntentBundle clears and refills on each point click with the chain from
     * the clicked point down through its first children.
     */
    var point: MutableList<TitleEntity.PointsEntity> = ArrayList()

    /**
     * Not assigned in this class; the host must set it before any point item is clicked, because
     * the click handler reads it directly.
     */
    lateinit var fragmentManager: FragmentManager


    /**
     * All three constructors delegate to the matching FrameLayout constructor and then call
     * initView, so every inflation path binds the same views.
     */
    constructor(context: Context):super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        initView(context)
    }
    private fun initView(context: Context){
        mContext = context
        // attachToRoot = true adds the inflated layout as children of this FrameLayout, which is
        // why the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.nqbank_analyze_view, this, true)
        ll_point =  findViewById<LinearLayout>(R.id.ll_point)
        rcv_point = findViewById<RecyclerView>(R.id.rcv_point)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = 1
        layoutManager.flexDirection = 0
        layoutManager.alignItems = 4
        layoutManager.justifyContent = 0

        rcv_point.setLayoutManager(layoutManager)
        analyzePointAdapter = QbankAnalyzePointAdapter(context)
        rcv_point.setAdapter(analyzePointAdapter)
        qbankPointInfoDialog = QbankPointInfoDialog()

        //	训练题库题型展示控制
        tv_ckjx_text = findViewById<QbankSizeChangeTextView>(R.id.tv_ckjx_text)

        //		训练题库填空题答案显示
        rc_xctk = findViewById<RecyclerView>(R.id.rc_xctk)
        rc_xctk.setLayoutManager(LinearLayoutManager(context))
        qbankXctkAnswerAdapter = QbankXctkAnswerAdapter()
        rc_xctk.setAdapter(qbankXctkAnswerAdapter)

        //		判断题，选择题答案
        ll_danx_duox_answer = findViewById<LinearLayout>(R.id.ll_danx_duox_answer)
        tv_answer = findViewById<QbankSizeChangeTextView>(R.id.tv_answer)
        v_answer_lin = findViewById(R.id.v_answer_lin)
        tv_my_answer_text = findViewById<QbankSizeChangeTextView>(R.id.tv_my_answer_text)
        tv_my_answer = findViewById<QbankSizeChangeTextView>(R.id.tv_my_answer)
        anserinfo_danxuan = findViewById<QbankAnswerInfoView>(R.id.anserinfo_danxuan)

        //		自我评价和自我判分的显示
        rl_zwpj = findViewById<RelativeLayout>(R.id.rl_zwpj)
        iv_zzpf_state = findViewById<ImageView>(R.id.iv_zzpf_state)
        anserinfo_zizhupanfen = findViewById<QbankAnswerInfoView>(R.id.anserinfo_zizhupanfen)
        tv_grade = findViewById<QbankSizeChangeTextView>(R.id.tv_grade)
        tv_zwpj_text = findViewById<QbankSizeChangeTextView>(R.id.tv_zwpj_text)

        //		判断说明
        tv_panduan_reason = findViewById<QbankRichTextView>(R.id.tv_panduan_reason)

        //		语音解析
        tv_voice_text = findViewById<TextView>(R.id.tv_voice_text)
        rl_voice = findViewById<RelativeLayout>(R.id.rl_voice)
        iv_voice_end_view = findViewById<ImageView>(R.id.iv_voice_end_view)
        iv_voice_anim = findViewById<ImageView>(R.id.iv_voice_anim)
        // The cast requires the layout to give iv_voice_anim an AnimationDrawable background,
        // otherwise construction throws ClassCastException; frame 2 is then selected as the idle
        // icon.
        analyzeVoiceAnim = iv_voice_anim.getBackground() as AnimationDrawable
        analyzeVoiceAnim.selectDrawable(2)
        tv_analyze_voice_time = findViewById<TextView>(R.id.tv_analyze_voice_time)
        iv_voice_analyze_loading = findViewById<ImageView>(R.id.iv_voice_analyze_loading)
        // The linear interpolator keeps the spinner rotating at a constant speed instead of easing
        // in and out.
        operatingAnim = AnimationUtils.loadAnimation(context,R.anim.nqbank_rotate_anim)
        lin = LinearInterpolator()
        operatingAnim.setInterpolator(lin)
        //		视频解析
        tv_video_text = findViewById<QbankSizeChangeTextView>(R.id.tv_video_text)
        iv_video_pic = findViewById<ImageView>(R.id.iv_video_pic)

        //		文本解析
        tv_answer_analyze_text = findViewById<QbankSizeChangeTextView>(R.id.tv_answer_analyze_text)
        tv_answer_analyze_content =
            findViewById<QbankRichTextView>(R.id.tv_answer_analyze_content)

        //		模考解析
        ll_bm_layout = findViewById<LinearLayout>(R.id.ll_bm_layout)
        tv_bm_jx_text = findViewById<QbankSizeChangeTextView>(R.id.tv_bm_jx_text)
        tv_bm_answer = findViewById<QbankSizeChangeTextView>(R.id.tv_bm_answer)
        // initListener dereferences analyzePointAdapter, iv_video_pic and rl_voice immediately, so
        // it must run after they are bound above.
        initListener()
    }

    /**
     * Copied in by setAnalyzeData and -1 until then. The branches compare paperState with 100,
     * paperModle with 1, 3 and 6, and paperSource with 24 to pick which panels appear.
     */
    var paperState = -1
    var paperModle = -1
    var paperSource = -1


    /**
     * Entry point, called once per question. For example, typeModel 3 goes to showDanXuanView,
     * which hands off to showPanDuanAnswer. A typeModel such as 4 matches no branch, so only the
     * shared sections are refreshed and the answer views keep their previous state.
     */
    fun setAnalyzeData(vo : TitleEntity,paperState:Int,paperModle:Int,paperSource:Int){
        this.titleEntity = vo
        this.paperState = paperState
        this.paperModle = paperModle
        this.paperSource = paperSource
        //		先显示特殊部分
        if(titleEntity.typeModel == 8){
            //			填空题
            showXctk()
        }else if(titleEntity.typeModel == 1 || titleEntity.typeModel == 2|| titleEntity.typeModel == 3 || titleEntity.typeModel == 9){
            //			选择题/判断题
            showDanXuanView()
        }else if(titleEntity.typeModel == 10){
//            判断说明展示
            this.showPanDuanShuoMing()
        }else if(titleEntity.typeModel == 7){
//            填空题展示
            this.showTianKong()
        }else if(titleEntity.typeModel == 6){
//            简答展示
            this.showJianDa()
        }
        //		分别展示共同部分
        initCommonAnlyzeView()
    }

    /**
     * 展示训练题库，自我评价和自我批判分
     */
    private fun initZiPingPart(){
        // The self-assessment block appears only when paperState is 100 and paperModle is not 6.
        // Only the typeModel 10, 7 and 6 branches call this method.
        if(this.paperState == 100 && this.paperModle != 6){
            rl_zwpj.setVisibility(View.VISIBLE)
            anserinfo_zizhupanfen.setVisibility(View.VISIBLE)
            anserinfo_zizhupanfen.setDataInfo(titleEntity.useTime.toLong(),titleEntity.errorCount.toLong(),titleEntity.doCount.toLong())
            showZiwopingjiaOrZiwopanfen()
        }else{
            rl_zwpj.setVisibility(View.GONE)
            anserinfo_zizhupanfen.setVisibility(View.GONE)
        }

    }

    /**
     * 隐藏所有答案的view
     */
    fun hidenAllAnswerView(){
        // Hides every answer-area view so each type branch starts from a known state on a reused
        // view. tv_my_answer_text, v_answer_lin and tv_bm_answer are not reset here.
        tv_ckjx_text.setVisibility(View.GONE)
        rc_xctk.setVisibility(View.GONE)
        tv_answer.setVisibility(View.GONE)
        tv_my_answer.setVisibility(View.GONE)
        anserinfo_danxuan.setVisibility(View.GONE)
        rl_zwpj.setVisibility(View.GONE)
        iv_zzpf_state.setVisibility(View.GONE)
        anserinfo_zizhupanfen.setVisibility(View.GONE)
        tv_panduan_reason.setVisibility(View.GONE)
        ll_danx_duox_answer.setVisibility(View.GONE)
        ll_bm_layout.setVisibility(View.GONE)
    }

    //		判断说明展示
    private fun showPanDuanShuoMing(){
        hidenAllAnswerView()
        // Judgment-with-explanation type: showPanDuanAnswer shows answers[0] as the verdict, and
        // answers[1] supplies the explanation text.
        ll_danx_duox_answer.setVisibility(View.VISIBLE)
        tv_answer.setVisibility(View.VISIBLE)
        tv_my_answer.setVisibility(View.VISIBLE)
        tv_panduan_reason.setVisibility(View.VISIBLE)
        showPanDuanAnswer()
        // The explanation exists only as a second element; with zero or one answers, no text is
        // set.
        if(titleEntity.answers != null && titleEntity.answers.size > 1){
            tv_panduan_reason.setTitleDes(titleEntity.answers[1])
        }
        initZiPingPart()
    }

    /**
     * 填空题展示
     */
    private fun showTianKong(){
        hidenAllAnswerView()
        tv_ckjx_text.setVisibility(View.VISIBLE)
        rc_xctk.setVisibility(View.VISIBLE)
        // The whole answers list becomes the adapter's data.
        qbankXctkAnswerAdapter.setNewData(titleEntity.answers)
        initZiPingPart()
    }

    /**
     * 简答题展示
     */
    private fun showJianDa(){
        hidenAllAnswerView()
        tv_ckjx_text.setVisibility(View.VISIBLE)
        tv_panduan_reason.setVisibility(View.VISIBLE)
        // Only the first answer is rendered; a null or empty list leaves the view visible without
        // setting any text.
        if(!titleEntity.answers.isNullOrEmpty()) {
            tv_panduan_reason.setTitleDes(titleEntity.answers[0])
        }
        initZiPingPart()
    }

    //		判断选择题答案展示
    private fun showDanXuanView(){
        hidenAllAnswerView()
        ll_danx_duox_answer.setVisibility(View.VISIBLE)
        tv_answer.setVisibility(View.VISIBLE)
        tv_my_answer.setVisibility(View.VISIBLE)
        // The stats panel needs all three conditions: paperState 100, paperModle not 6, and
        // paperSource not 24.
        if(paperState == 100 && paperModle != 6 && paperSource != 24){
            anserinfo_danxuan.setVisibility(View.VISIBLE)
            anserinfo_danxuan.setDataInfo(titleEntity.useTime.toLong(),titleEntity.errorCount.toLong(),titleEntity.doCount.toLong())
        }else{
            anserinfo_danxuan.setVisibility(View.GONE)
        }
        // Types 1, 2 and 9 join all answer strings with no separator, so [A, C] displays as AC;
        // type 3 goes through the single-answer path instead.
        if(titleEntity.typeModel == 1 || titleEntity.typeModel == 2|| titleEntity.typeModel == 9) {
            //			显示答案
            if (titleEntity.answers != null) {
                val answers = StringBuilder()
                for(i in titleEntity.answers){
                    answers.append(i)
                }
                tv_answer.setText(answers.toString())
                // The same text goes to the mock-exam view, so whichever layout is chosen below
                // shows it.
                tv_bm_answer.setText(answers.toString())
            }
            //			显示用户答案
            if ((paperModle == 1 && paperState != 100) || paperModle == 6) {
                ll_danx_duox_answer.setVisibility(View.GONE)
                ll_bm_layout.setVisibility(View.VISIBLE)
            } else {
                ll_danx_duox_answer.setVisibility(View.VISIBLE)
                ll_bm_layout.setVisibility(View.GONE)
                // && binds tighter than ||, so the empty-first-answer check applies only to type
                // 9. Unanswered text uses group19, the same color as a wrong answer.
                if (titleEntity.userAnswers.isNullOrEmpty() || titleEntity.typeModel == 9 &&(TextUtils.isEmpty(titleEntity.userAnswers[0]))) {
                    tv_my_answer.setText("未作答")
                    tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group19))
                } else {
                    alreadyAnswered()
                }
            }
        }else if(titleEntity.typeModel == 3){
            showPanDuanAnswer()
        }
    }

    //此题作答啦
    private fun alreadyAnswered() {
        // Joins the user answers like the correct ones, so [B, D] shows as BD. Correctness is then
        // decided by type: type 9 compares only the first user answer with the first correct
        // answer as strings, and other types rely on status == 1.
        val myAnswer = StringBuilder()
        for(i in this.titleEntity.userAnswers){
            myAnswer.append(i)
        }
        //			显示用户答案
        tv_my_answer.setText(myAnswer.toString())
        //			判断用户答案输出显示
        val comparableResult: Boolean = if(this.titleEntity.typeModel == 9) (this.titleEntity.userAnswers[0] as String?).equals(this.titleEntity.answers[0] as String?) else this.titleEntity.status == 1
        //			改变用户答案布局颜色
        if (comparableResult) {
            // group13 marks a correct answer and group19 a wrong one, the same pairing that
            // showPanDuanAnswer uses.
            tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group13))
        } else {
            tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group19))
        }
    }

    /**
     * Single-answer display shared by types 3 and 10. It shows answers[0], then picks the
     * mock-exam or user-answer layout by the same rule as showDanXuanView.
     */
    private fun showPanDuanAnswer() {
        if (!titleEntity.answers.isNullOrEmpty()) {
            tv_answer.setText((titleEntity.answers.get(0) as String?))
            tv_bm_answer.setText((titleEntity.answers.get(0) as String?))
        }
        if ((paperModle == 1 && paperState != 100)|| paperModle == 6) {
            ll_danx_duox_answer.setVisibility(View.GONE)
            ll_bm_layout.setVisibility(View.VISIBLE)
        } else {
            ll_danx_duox_answer.setVisibility(View.VISIBLE)
            ll_bm_layout.setVisibility(View.GONE)
            if (!titleEntity.userAnswers.isNullOrEmpty()) {
                tv_my_answer.setText((titleEntity.userAnswers.get(0) as String?))
                // Type 3 colors by status, while type 10 compares the first user answer with the
                // first correct answer itself and treats an empty first user answer as unanswered.
                if (titleEntity.typeModel != 10) {
                    if (titleEntity.status != 1) {
                        tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group19))
                    } else {
                        tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group13))
                    }
                } else {
                    if (!TextUtils.isEmpty(titleEntity.userAnswers.get(0) as String?)) {
                        // != on String? is structural equality in Kotlin, so this compares
                        // contents, and null equals only null.
                        if (((titleEntity.userAnswers.get(0) as String?) != (titleEntity.answers.get(0) as String?))) {
                            tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group19))
                        } else {
                            tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group13))
                        }
                    } else {
                        tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group19))
                        tv_my_answer.setText("未作答")// 未做题，显示未作答
                    }
                }
            } else {
                // A null or empty userAnswers list counts as unanswered for both types.
                tv_my_answer.setTextColor(context.resources.getColor(R.color.nqbank_daynight_group19))
                tv_my_answer.setText("未作答");
            }
        }
    }


    /**
     * Branch for typeModel 8. It shows the same list as showTianKong, but under paperState 100 and
     * paperModle not 6 it shows the anserinfo_danxuan stats panel instead of the self-assessment
     * block.
     */
    private fun showXctk(){
        hidenAllAnswerView()
        tv_ckjx_text.setVisibility(View.VISIBLE)
        rc_xctk.setVisibility(View.VISIBLE)
        qbankXctkAnswerAdapter.setNewData(titleEntity.answers)
        if(paperState == 100 && paperModle != 6){
            anserinfo_danxuan.setVisibility(View.VISIBLE)
            anserinfo_danxuan.setDataInfo(titleEntity.useTime.toLong(),titleEntity.errorCount.toLong(),titleEntity.doCount.toLong())
        }else{
            anserinfo_danxuan.setVisibility(View.GONE)
        }
    }

    /**
     * Each shared section is shown only when its source data is non-empty and hidden otherwise, so
     * a reused view does not keep the previous question's sections.
     */
    private fun initCommonAnlyzeView(){
//	      语音解析
        if(TextUtils.isEmpty(titleEntity.analyzeVoiceUrl)){
            tv_voice_text.setVisibility(View.GONE)
            rl_voice.setVisibility(View.GONE)
        }else{
            tv_voice_text.setVisibility(View.VISIBLE)
            rl_voice.setVisibility(View.VISIBLE)
            // Returns the speaker icon to its idle frame whenever a question with audio is bound.
            analyzeVoiceAnim.selectDrawable(2)
        }
//	      视频解析
        if (TextUtils.isEmpty(titleEntity.letvVuId)) {
            tv_video_text.setVisibility(View.GONE)
            iv_video_pic.setVisibility(View.GONE)
        } else {
            tv_video_text.setVisibility(View.VISIBLE)
            iv_video_pic.setVisibility(View.VISIBLE)
        }
//		   文本解析
        if(titleEntity.analyzeTexts.isNullOrEmpty()){
            tv_answer_analyze_text.setVisibility(View.GONE)
            tv_answer_analyze_content.setVisibility(View.GONE)
        }else{
            tv_answer_analyze_text.setVisibility(View.VISIBLE)
            tv_answer_analyze_content.setVisibility(View.VISIBLE)
            tv_answer_analyze_content.setTitleDes(titleEntity.analyzeTexts[0])
        }
//        考点
        if(titleEntity.points.isNullOrEmpty()){
            ll_point.setVisibility(View.GONE)
            rcv_point.setVisibility(View.GONE)
        }else{
            ll_point.setVisibility(View.VISIBLE)
            rcv_point.setVisibility(View.VISIBLE)
            // The adapter receives the top-level points; the chain of children is walked only when
            // a point is clicked.
            analyzePointAdapter.setNewData(titleEntity.points)
        }
    }

    private fun showZiwopingjiaOrZiwopanfen(){
        // paperModle 3 shows a numeric self-score. userScore 5 against score 5 is colored group13,
        // userScore 3 against score 5 is colored group7, and a zero or negative userScore shows 0分
        // in group7.
        if(paperModle == 3){
            tv_grade.setVisibility(View.VISIBLE)
            if (titleEntity.userScore > 0) {
                val gradeColor = if((titleEntity.userScore >= titleEntity.score)) R.color.nqbank_daynight_group13 else R.color.nqbank_daynight_group7
                tv_grade.setTextColor(resources.getColor(gradeColor))
                tv_grade.setText((titleEntity.userScore.toString() + "分"))
            }else{
                tv_grade.setText("0分")
                tv_grade.setTextColor(resources.getColor(R.color.nqbank_daynight_group7))
            }
            iv_zzpf_state.setVisibility(View.GONE)
            tv_zwpj_text.setText("自我判分")
        }else{
            tv_grade.setVisibility(View.GONE)
            iv_zzpf_state.setVisibility(View.VISIBLE)
            tv_zwpj_text.setText("自我评价")
            // status 1 and 0 pick the green and red icons. -1 replaces the icon with an unanswered
            // label in tv_grade, and any other value leaves the image as it was last set.
            if(titleEntity.status ==1){
                iv_zzpf_state.setImageResource(R.drawable.nqbank_zwpj_green_daynighht)
            }else if(titleEntity.status ==0){
                iv_zzpf_state.setImageResource(R.drawable.nqbank_zwpj_red_daynighht)
            }else if(titleEntity.status ==-1){
                iv_zzpf_state.setVisibility(View.GONE)
                tv_grade.setVisibility(View.VISIBLE)
                tv_grade.setText("未做题")
                tv_grade.setTextColor(resources.getColor(R.color.nqbank_daynight_group7))
            }
        }
    }


    private fun initListener() {
        analyzePointAdapter.setItemClickListener {
            // Showing a DialogFragment that is already added throws, so the instance registered
            // under this tag is removed first; commitAllowingStateLoss lets the removal go through
            // even after state has been saved.
            if (fragmentManager.findFragmentByTag("qbank_ponit_info") != null) {
                fragmentManager.beginTransaction().remove(qbankPointInfoDialog).commitAllowingStateLoss()
            }
            // Each click replaces the arguments with the path and frequency built from the clicked
            // point.
            qbankPointInfoDialog.arguments = getIntentBundle(it)
            qbankPointInfoDialog.show(fragmentManager, "qbank_ponit_info")
        }
        iv_video_pic.setOnClickListener{
            // The video screen receives only letvVuId, under the videoId extra.
            val intent = Intent(context, QbankVideoActivity::class.java)
            intent.putExtra("videoId", titleEntity.letvVuId)
            context.startActivity(intent)
        }

        rl_voice.setOnClickListener {
            // Tapping while this URL is the player's current track works as a stop toggle.
            if (AudioPlayerManager.getInstance().isCurrent(titleEntity.analyzeVoiceUrl)){
                stopVoicePlayer()
                return@setOnClickListener
            }
            // play takes four callbacks in order. The first updates the time label, the second
            // switches the spinner on or off, the third resets the UI to idle, and the fourth
            // resets it and shows the no-network toast.
            AudioPlayerManager.getInstance().play(titleEntity.analyzeVoiceUrl,
            { progress, currentPosition ->
                val duration = (tv_analyze_voice_time.tag as Int).toLong() // the length is stored as the player's Int duration
                // TimeFormatter.format receives the total duration together with the current
                // position.
                tv_analyze_voice_time.setText(TimeFormatter.format(duration, currentPosition))
            },
            { mp, isLoading ->
                if (isLoading) {
                    loading()
                } else {
                    iv_voice_anim.setVisibility(View.VISIBLE)
                    iv_voice_end_view.setVisibility(View.GONE)
                    analyzeVoiceAnim.start()
                    finishLoading()
                    // Stores the duration on the label's tag, where the first callback reads it
                    // back on each progress update.
                    tv_analyze_voice_time.setTag(mp!!.duration)
                }
            },
            { mp ->
                finishLoading()
                iv_voice_anim.setVisibility(View.GONE)
                iv_voice_end_view.setVisibility(View.VISIBLE)
                // Frame 2 is selected before stopping, so the icon settles on the idle frame
                // rather than wherever the animation paused.
                analyzeVoiceAnim.selectDrawable(2)
                analyzeVoiceAnim.stop()
                tv_analyze_voice_time.setText("")
            }
            ,
            {mp, loadException, extra ->
                iv_voice_anim.setVisibility(View.GONE)
                iv_voice_end_view.setVisibility(View.VISIBLE)
                analyzeVoiceAnim.selectDrawable(2)
                analyzeVoiceAnim.stop()
                finishLoading()
                tv_analyze_voice_time.setText("")
                Toast.makeText(context, R.string.qbank_no_network, Toast.LENGTH_LONG).show()
            })
        }
    }


    /**
     * While loading, both speaker icons are hidden and only the rotating spinner is visible.
     */
    internal fun loading() {
        iv_voice_anim.setVisibility(View.GONE)
        iv_voice_end_view.setVisibility(View.GONE)
        iv_voice_analyze_loading.setVisibility(View.VISIBLE)
        iv_voice_analyze_loading.startAnimation(operatingAnim)
    }

    /**
     * Restores the animated icon; clearAnimation detaches the rotation that loading() started.
     */
    internal fun finishLoading() {
        iv_voice_anim.setVisibility(View.VISIBLE)
        iv_voice_analyze_loading.setVisibility(View.GONE)
        iv_voice_analyze_loading.clearAnimation()
    }

    /**
     * Builds the dialog arguments: getPoints fills point with the first-child chain, and the loop
     * walks it deepest first, joining names with >. If A's first child is B and B's is C, point is
     * [A, B, C], key_point is C>B>A, and frequency comes from the deepest entry, C.
     */
    internal fun getIntentBundle(it: TitleEntity.PointsEntity): Bundle {
        point.clear()
        getPoints(it)

        val pointName = StringBuilder()
        var frequency = 0
        for (i in point.size - 1 downTo 0) {
            pointName.append( if (i == 0) point.get(i).epName else point.get(i).epName + ">")
            if(i == point.size - 1){
                frequency = point.get(i).frequence
            }
        }
        val bundle = Bundle()
        bundle.putString("key_point", pointName.toString())
        bundle.putInt("key_ponitFrequency", frequency)
        return bundle
    }

    /**
     * Recurses only into the first child at each level, so sibling children never appear, and the
     * chain length equals the depth of that first-child path.
     */
    private fun getPoints(point1 : TitleEntity.PointsEntity) {
        point.add(point1)
        if (!point1.childrenPoints.isNullOrEmpty()) getPoints(point1.childrenPoints.get(0) as TitleEntity.PointsEntity)
    }

    /**
     * Always resets the speaker UI, but stops the shared player only when isActive reports this
     * question's URL, so playback of another URL is left running.
     */
    fun stopVoicePlayer(){
        iv_voice_end_view.setVisibility(View.VISIBLE)
        iv_voice_anim.setVisibility(View.GONE)
        analyzeVoiceAnim.selectDrawable(2)
        analyzeVoiceAnim.stop()
        if (AudioPlayerManager.getInstance().isActive(titleEntity.analyzeVoiceUrl)) {
            AudioPlayerManager.getInstance().stop()
        }
    }

}
