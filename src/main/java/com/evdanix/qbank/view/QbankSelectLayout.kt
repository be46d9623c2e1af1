/*
 * A LinearLayout that shows one question as a RecyclerView of options from
 * QbankSelectOptionAdapter, plus a label, an edit box and a read-only rich text view for written
 * answers. setTieleEntity must run before any tap or text change, because it sets the lateinit
 * titleEntity and chooses which views are visible from typeModel, paperMode and the analyze and
 * clickable flags. Option taps and typed text both change the shared userAnswer list and then call
 * updateUserAnswer, which recomputes titleEntity.status and stores the list back on the entity.
 * Option taps also push the list to the adapter through refreshData, and onAnswerClick fires only
 * after taps on types 1 and 3.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.QbankSelectOptionAdapter
import com.evdanix.qbank.bean.answer.TitleEntity
import com.evdanix.qbank.utils.QbankJudgeUtil
import com.evdanix.qbank.view.richtext.QbankRichTextView

class QbankSelectLayout: LinearLayout{

    lateinit var rcl_selects: RecyclerView
    lateinit var qbankSelectOptionAdapter: QbankSelectOptionAdapter
    lateinit var tv_judge: QbankSizeChangeTextView
    lateinit var et_judgereason: QbankRichEditTextForScrollView
    lateinit var tv_judgereason_analyze: QbankRichTextView
    lateinit var titleEntity: TitleEntity //当前题目对象
    /**
     * Stays -1 until setTieleEntity runs; the value 6 hides the label and the edit box in
     * initEditTextState.
     */
    var paperMode = -1
    /**
     * For type 10, index 0 holds the chosen option's sortStr and index 1 holds the reason text.
     * For type 6, index 0 holds the typed answer. For type 2, the list holds every selected
     * sortStr in sorted order.
     */
    var userAnswer: MutableList<String> = mutableListOf() //用户答案
    var answers: List<String> = mutableListOf() //正确答案
    var onAnswerClick:(()->Unit)? = null
    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initView(context)
    }

    fun getEt():EditText{
        return et_judgereason
    }

    fun setOnAnswerClickLis(lis:()->Unit){
        onAnswerClick=lis
    }

    /**
     * For type 10 only the first entry goes to the adapter, so the reason text at index 1 is never
     * matched against an option; subList gives a view of userAnswer, not a copy.
     */
    private fun initAdapter(anlyzeState:Boolean,clickAble:Boolean){
        qbankSelectOptionAdapter.answers = answers
        //这里根据题型，如果是判断题就只显示判断对或判断错误
        var userAnswers=if(titleEntity.typeModel ==10&&userAnswer.isNotEmpty()){
            userAnswer.subList(0,1)
        }else{
            userAnswer
        }
        qbankSelectOptionAdapter.userAnswer = userAnswers!!
        qbankSelectOptionAdapter.answerType = titleEntity.typeModel
        qbankSelectOptionAdapter.ananlyzeState = anlyzeState
        qbankSelectOptionAdapter.clickAble = clickAble
        qbankSelectOptionAdapter.setNewData(titleEntity!!.options)

    }

    /**
     * With paperMode 6, the label, the edit box and the analyze text are all hidden. In analyze or
     * non-clickable mode, the early return keeps the analyze text visible in place of the edit
     * box; in editable mode, the edit box replaces it.
     */
    private fun initEditTextState(anlyzeState:Boolean,clickAble: Boolean){
        if(paperMode==6){
            tv_judge.visibility=View.GONE
            et_judgereason.visibility=View.GONE
        }else{
            if(anlyzeState||!clickAble){
                tv_judge.visibility=View.VISIBLE
                tv_judgereason_analyze.visibility=View.VISIBLE
                et_judgereason.visibility=View.GONE
                return
            }
            et_judgereason.visibility=View.VISIBLE
            tv_judge.visibility=View.VISIBLE
        }
        tv_judgereason_analyze.visibility=View.GONE
    }

    private fun initListener(){
        qbankSelectOptionAdapter.setonOptionItemClickLis { pos, vo ->
            //单选和多选
            if(2==titleEntity.typeModel){
                if(userAnswer.contains(vo.sortStr)){
                    userAnswer.remove(vo.sortStr)
                }else{
                    userAnswer.add(vo.sortStr)
                }
                userAnswer.sort()
                updateUserAnswer()

            }else if(1==titleEntity.typeModel||3==titleEntity.typeModel){
                // Types 1 and 3 keep one choice: with ["B"], tapping "B" gives [] and tapping "D"
                // gives ["D"].
                if(userAnswer.size>0){
                    if(userAnswer.contains(vo.sortStr)){
                        userAnswer.remove(vo.sortStr)
                    }else{
                        userAnswer[0] =  vo.sortStr
                    }
                }else{
                    userAnswer.add(vo.sortStr)
                }
                updateUserAnswer()
                onAnswerClick?.invoke()
            }else if(10==titleEntity.typeModel){
                // Tapping the current choice sets index 0 to "" instead of removing it, so the
                // reason text stays at index 1.
                if(userAnswer.size>0){
                    userAnswer[0]=if(userAnswer[0]==vo.sortStr){
                        ""
                    }else{
                        vo.sortStr
                    }
                }else{
                    userAnswer.add(vo.sortStr)
                }
                updateUserAnswer()
            }
            // This uses the same type-10 trimming as initAdapter, so the adapter only ever sees
            // the option slot.
            var userAnswers=if(titleEntity.typeModel ==10&&userAnswer.isNotEmpty()){
                userAnswer.subList(0,1)
            }else{
                userAnswer
            }
            qbankSelectOptionAdapter.refreshData(userAnswers)
        }
        et_judgereason.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Type 10 pads the list to two entries so that index 1 exists. When the list is empty,
            // a new list replaces userAnswer and is no longer the entity's list until
            // updateUserAnswer stores it. Other types only call updateUserAnswer.
            override fun afterTextChanged(s: Editable?) {
                var str= et_judgereason.text.toString().trim()
                if(titleEntity.typeModel ==10){
                    if(userAnswer.size==0){
                        userAnswer= mutableListOf("","")
                    }
                    if(userAnswer.size==1){
                        userAnswer.add("")
                    }
                    userAnswer[1] = str
                }else if(titleEntity.typeModel == 6){
                    if(userAnswer.size>0){
                        userAnswer[0] = str
                    }else{
                        userAnswer.add(str)
                    }
                }
                updateUserAnswer()
            }
        })
    }

    /**
     * The view is inflated without attaching and then added with addView. initListener runs last
     * because it uses the adapter and et_judgereason, which must already be assigned.
     */
    private fun initView(context: Context) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.nqbank_select_layout, this, false)
        rcl_selects=view.findViewById(R.id.rcl_selects)
        rcl_selects!!.layoutManager=LinearLayoutManager(context)
        qbankSelectOptionAdapter= QbankSelectOptionAdapter()
        rcl_selects!!.adapter=qbankSelectOptionAdapter
        tv_judge=view.findViewById(R.id.tv_judge)
        et_judgereason=view.findViewById(R.id.et_judgereason)
        tv_judgereason_analyze = view.findViewById(R.id.tv_judgereason_analyze)
        // This turns off focus and nested scrolling for the option list.
        rcl_selects!!.isFocusable = false
        rcl_selects!!.isNestedScrollingEnabled = false
        addView(view)
        initListener()
    }

    /**
     * All three flags change together, so the edit box is either fully interactive or fully inert.
     */
    fun setEditState(state:Boolean){
        et_judgereason.isFocusable=state
        et_judgereason.isFocusableInTouchMode=state
        et_judgereason.isClickable=state
    }

    /**
     * Requests focus on the edit box whatever value state has.
     */
    fun setEtFocus(state: Boolean){
        et_judgereason.requestFocus()
    }

    /**
     * clickAble defaults to true. answers is replaced only when vo.answers is non-null; otherwise
     * the value from an earlier call stays.
     */
    fun setTieleEntity(vo: TitleEntity,paperMode:Int,anlyzeState:Boolean,clickAble: Boolean = true){
        titleEntity=vo
        this.paperMode=paperMode
        // userAnswer takes the entity's own list, not a copy, so taps and typed text change
        // vo.userAnswers directly. If it is null, a new empty list is used.
        userAnswer = vo.userAnswers ?: mutableListOf()
        vo.answers?.let {
            answers = it
        }

        // A list of size 2 means a reason slot exists. Editable mode puts the reason in the edit
        // box, and otherwise the analyze view shows it, or "未作答" when it is blank. This branch
        // then falls through to initAdapter.
        if(titleEntity!!.typeModel ==10){
            //判断不定项
            rcl_selects!!.visibility=View.VISIBLE
            tv_judge.text="判断理由"
            et_judgereason.hint="请填写理由"
            initEditTextState(anlyzeState,clickAble)
            if(userAnswer.size==2){
                if(!anlyzeState&&clickAble){
                    et_judgereason.setEditDes(userAnswer[1])
                }else{
                    if(TextUtils.isEmpty(userAnswer[1])){
                        tv_judgereason_analyze.setTitleDes("未作答")
                    }else{
                        tv_judgereason_analyze.setTitleDes(userAnswer[1])
                    }
                }
            }else{
                if(anlyzeState || !clickAble){
                    tv_judgereason_analyze.setTitleDes("未作答")
                }
            }
        }else{
            // Type 6 returns before initAdapter because its option list is hidden.
            if(titleEntity!!.typeModel ==6){
                //简答题
                rcl_selects!!.visibility=View.GONE
                tv_judge.text="我的答案"
                et_judgereason.hint="请输入答案"
                initEditTextState(anlyzeState,clickAble)
                if(userAnswer.size>0){
                    if(!anlyzeState&&clickAble){
                        et_judgereason.setEditDes(userAnswer[0])
                    }else{
                        if(TextUtils.isEmpty(userAnswer[0])){
                            tv_judgereason_analyze.setTitleDes("未作答")
                        }else{
                            tv_judgereason_analyze.setTitleDes(userAnswer[0])
                        }
                    }
                }else{
                    if(anlyzeState || !clickAble){
                        tv_judgereason_analyze.setTitleDes("未作答")
                    }
                }
                return
            }else{
                // Any other type shows only the option list and then loads the adapter below.
                rcl_selects!!.visibility=View.VISIBLE
                et_judgereason.visibility=View.GONE
                tv_judge.visibility=View.GONE
            }
        }
        initAdapter(anlyzeState,clickAble)
    }

    /**
     * Types 1 and 3 are graded on each change: -1 when empty, 1 when JudgeToDanXuan matches, and 0
     * otherwise. Types 10, 6 and 2 change status only when it is neither 0 nor 1. The status
     * becomes -1 when every entry is empty, which includes an empty list, and 5 otherwise. For
     * example, ["",""] gives -1 and ["A",""] gives 5.
     */
    fun updateUserAnswer(){
        if(1==titleEntity!!.typeModel||3==titleEntity!!.typeModel){
            if(userAnswer.isEmpty()){
                titleEntity!!.status=-1   //未作答
            }else{
                if(QbankJudgeUtil.JudgeToDanXuan(titleEntity.answers, userAnswer)){
                    titleEntity!!.status=1  //回答正确
                }else{
                    titleEntity!!.status=0  //回答失败
                }
            }
        }
        if(10==titleEntity!!.typeModel||6==titleEntity!!.typeModel||2==titleEntity!!.typeModel){
            if(titleEntity!!.status!=0&&titleEntity!!.status!=1){
                titleEntity!!.status=if(userAnswer.all { it.isEmpty() }){
                    //未作答
                    -1
                }else{
                    //已作答
                    5
                }
            }
        }
        // Writes the list back to the entity each time; after setTieleEntity this is the same list
        // the entity passed in, or a new one if it had none, unless afterTextChanged replaced it.
        titleEntity.userAnswers=userAnswer
    }

}
