/*
 * A two-style home-page entrance card that inflates its own layout and colours its title,
 * description and progress bar from the entrance_type and entrance_icon XML attributes read in the
 * constructor. Callers then call visibleParam to pick single or paired sizing, a background and
 * the VIP badge. bindDescribeEntity fills the HTML description and bindProgressEntity fills the
 * progress bar and its label. The single flag is stored by visibleParam and read by
 * bindDescribeEntity, so visibleParam should run first.
 */
package com.evdanix.qbank.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.home.ChapterProgressEntity
import com.evdanix.qbank.bean.home.HomeDescribeEntity

/**
 * desc   : 新题库首页大卡片View
 */
class QbankBigEntranceView : FrameLayout {

    /**
     * 入口类型
     */
    private var entranceType = 0
    /**
     * Defaults to false until visibleParam sets it, so a description bound before that keeps its
     * "<br/>" tags.
     */
    private var isSingle = false
    private var mEntranceIcon: Drawable? = null

    lateinit var qbank_container : ConstraintLayout
    lateinit var qbank_iv_vip_icon : ImageView
    lateinit var qbank_tv_title : TextView
    lateinit var qbank_tv_des : TextView
    lateinit var qbank_progress : ProgressBar
    lateinit var nqbank_tv_progress_title : TextView

    @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr: Int = 0):super(context,attrs,defStyleAttr){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QbankBigEntranceView, defStyleAttr, 0)
        // Missing attribute gives 0; any other value selects the second colour and drawable set in
        // initView.
        entranceType = ta.getInteger(R.styleable.QbankBigEntranceView_entrance_type, 0)
        with(ta){
            (0 until indexCount).forEach {
                when(val attr = getIndex(it)){
                    R.styleable.QbankBigEntranceView_entrance_icon ->{
                        mEntranceIcon = getDrawable(attr)
                        // setCompoundDrawables draws with the bounds already on the drawable, so
                        // they are set here to its minimum size; without them the title icon would
                        // not appear.
                        mEntranceIcon?.setBounds(0,0,mEntranceIcon!!.minimumWidth, mEntranceIcon!!.minimumHeight)
                    }
                }
            }
            recycle()
        }
        initView(context)
    }


    /**
     * Runs once, after the attributes are read, so entranceType and mEntranceIcon already hold
     * their final values. The colours chosen here are not reapplied if entranceType changes later.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.nqbank_layout_home_big_entrance,this,true)
        qbank_container = findViewById(R.id.qbank_container)
        qbank_iv_vip_icon = findViewById(R.id.qbank_iv_vip_icon)
        qbank_tv_title = findViewById(R.id.qbank_tv_title)
        qbank_tv_des = findViewById(R.id.qbank_tv_des)
        qbank_progress = findViewById(R.id.qbank_progress)
        nqbank_tv_progress_title = findViewById(R.id.nqbank_tv_progress_title)
        qbank_tv_title.setCompoundDrawables(null,null,mEntranceIcon,null)
        qbank_tv_title.compoundDrawablePadding = SizeUtils.dp2px(5f)
        if(entranceType == 0){
            qbank_tv_title.setTextColor(Color.parseColor("#0D366E"))
            qbank_tv_des.setTextColor(Color.parseColor("#3366AB"))
            nqbank_tv_progress_title.setTextColor(Color.parseColor("#6192CA"))
            qbank_progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.nqbank_home_zjlx_progress)
        }else{
            qbank_tv_title.setTextColor(Color.parseColor("#85360D"))
            qbank_tv_des.setTextColor(Color.parseColor("#D47D4B"))
            nqbank_tv_progress_title.setTextColor(Color.parseColor("#E8AF8D"))
            qbank_progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.nqbank_home_kdst_progress)
        }
    }

    fun bindDescribeEntity(entity : HomeDescribeEntity?){
        entity?.let {
            // A null entity or a null or empty describe leaves the previous text in place.
            if(!it.describe.isNullOrEmpty()){
                // Only the exact "<br/>" spelling is stripped, so "<br>" or "<br />" still break
                // lines in single mode.
                qbank_tv_des.text = HtmlCompat.fromHtml(if(isSingle) it.describe.replace("<br/>","") else it.describe, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Worked case with entranceType 0, chapterCount 10 and doChapterCount 3: the bar max is 10,
     * progress is 3 and the label reads "章节进度 : 3/10".
     */
    fun bindProgressEntity(entity : ChapterProgressEntity){
        StringBuilder().apply {
            if(entranceType == 0) {
                qbank_progress.max = entity.chapterCount
                qbank_progress.progress = entity.doChapterCount.toInt()
                append("章节进度 : ").append(entity.doChapterCount).append("/").append(entity.chapterCount)
            }else{
                qbank_progress.max = entity.titleCount
                qbank_progress.progress = entity.doTitleCount
                append("做题进度 : ").append(entity.doTitleCount).append("/").append(entity.titleCount)
            }
            nqbank_tv_progress_title.text = toString()
        }
    }

    /**
     * Only isVip equal to 2 shows the VIP icon, so the default of 1 hides it. moduleName becomes
     * the title.
     */
    fun visibleParam(single : Boolean = false,isVip : Int = 1,moduleName : String){
        isSingle = single
        qbank_tv_title.text = moduleName
        qbank_progress.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                // The margin is set to a fixed dp value converted to px, so repeated calls replace
                // it rather than add to it. Assigning layoutParams back requests a new layout.
                it.marginEnd = SizeUtils.dp2px(if(single) 85f else 68.5f)
                layoutParams = it
            }
        }
        qbank_tv_title.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = SizeUtils.dp2px(if(single) 22f else 10f)
                layoutParams = it
            }
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(qbank_container)

        val fontSize: Float
        // single and entranceType together pick one of four backgrounds. fontSize is 13 when
        // single and 11 otherwise.
        val bgId: Int = if (single){
            fontSize = 13f
            if(entranceType == 0){
                R.drawable.nqbank_home_zjlx_full_bg
            }else{
                R.drawable.nqbank_home_kdst_full_bg
            }
        }else{
            fontSize = 11f
            if(entranceType == 0) R.drawable.nqbank_home_zjlx_bg else R.drawable.nqbank_home_kdst_bg
        }
        constraintSet.applyTo(qbank_container)
        qbank_container.setBackgroundResource(bgId)
        // The textSize setter takes the value in sp.
        qbank_tv_des.textSize = fontSize
        qbank_iv_vip_icon.visibility = if(2 == isVip) View.VISIBLE else View.GONE
    }
}
