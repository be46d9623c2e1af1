/*
 * Overlay view that holds four guide images and positions one of them vertically against another
 * view on screen. The layout is inflated and its images are looked up once, during construction.
 * After that, a caller picks an image with one of the four type constants: setImageResource sets
 * that image's picture, and setPositionY makes it visible and moves it. Any other type value is
 * ignored by both methods.
 */
package com.evdanix.qbank.ui.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R

class QbankReportGuidView : FrameLayout {
    /**
     * Type keys that select which guide image a call acts on: the two "RATE" types and the two
     * plain types each come in a right-aligned and a centered form.
     */
    companion object {
        val QBANK_TYPE_RATE_RIGHT = 0
        val QBANK_TYPE_RATE_CENTER = 1
        val QBANK_TYPE_RIGHT = 2
        val QBANK_TYPE_CENTER = 3
    }

    lateinit var mContext:Context
    lateinit var view: View

    lateinit var rateRightImg:ImageView
    lateinit var rateCenterImg:ImageView
    lateinit var rightImg:ImageView
    lateinit var centerImg:ImageView


    constructor(context: Context) : super(context){
        mContext = context
        init()
    }
    constructor(context: Context,attr:AttributeSet?) : super(context,attr){
        mContext = context
        init()
    }
    constructor(context: Context,attr:AttributeSet?,defStyle:Int) : super(context,attr,defStyle){
        mContext = context
        init()
    }


    /**
     * Every constructor calls this, so the four image fields are always set before any setter
     * runs; the inflated layout is then added as this frame's only child.
     */
    fun init(){
        view = LayoutInflater.from(mContext).inflate(R.layout.nqbank_view_reportguid,null)

        rateRightImg = view.findViewById(R.id.qbank_report_guid_rate_right)
        rateCenterImg = view.findViewById(R.id.qbank_report_guid_rate_center)
        rightImg = view.findViewById(R.id.qbank_report_guid_right)
        centerImg = view.findViewById(R.id.qbank_report_guid_center)

        addView(view)
    }

    /**
     * Only changes the picture. Visibility and position are left to setPositionY.
     */
    fun setImageResource(type:Int,resID:Int){
        when(type){
            QBANK_TYPE_RATE_RIGHT -> rateRightImg.setImageResource(resID)
            QBANK_TYPE_RATE_CENTER -> rateCenterImg.setImageResource(resID)
            QBANK_TYPE_RIGHT -> rightImg.setImageResource(resID)
            QBANK_TYPE_CENTER -> centerImg.setImageResource(resID)
        }
    }

    /**
     * Reads the on-screen Y of the given view and places the chosen image 37dp above it, using
     * top-to-top constraints on qbank_fl_guid. Right types also get an end constraint and a 26dp
     * end margin, so the image hugs the right edge. Center types get both start and end
     * constraints, which centers the image horizontally. For example, with the view at y = 500px
     * on a 2x density screen, 37dp = 74px, so the top margin is 426px.
     */
    fun setPositionY(view: View,type: Int){
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val params =  ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        when(type){
            QBANK_TYPE_RATE_RIGHT -> {
                params.endToEnd =R.id.qbank_fl_guid
                params.topToTop = R.id.qbank_fl_guid
                params.setMargins(0, location[1] -SizeUtils.dp2px(37.0f), SizeUtils.dp2px(26.0f), 0)
                rateRightImg.visibility = View.VISIBLE
                rateRightImg.layoutParams = params
            }
            QBANK_TYPE_RATE_CENTER -> {
                params.topToTop = R.id.qbank_fl_guid
                params.endToEnd = R.id.qbank_fl_guid
                params.startToStart = R.id.qbank_fl_guid
                params.setMargins(0, location[1] -SizeUtils.dp2px(37.0f), 0,0)
                rateCenterImg.visibility = View.VISIBLE
                rateCenterImg.layoutParams = params
            }
            QBANK_TYPE_RIGHT -> {
                params.endToEnd =R.id.qbank_fl_guid
                params.topToTop = R.id.qbank_fl_guid
                params.setMargins(0, location[1] -SizeUtils.dp2px(37.0f), SizeUtils.dp2px(26.0f),0)
                rightImg.visibility = View.VISIBLE
                rightImg.layoutParams = params
            }
            QBANK_TYPE_CENTER -> {
                params.topToTop = R.id.qbank_fl_guid
                params.endToEnd = R.id.qbank_fl_guid
                params.startToStart = R.id.qbank_fl_guid
                params.setMargins(0, location[1] -SizeUtils.dp2px(37.0f), 0,0)
                centerImg.visibility = View.VISIBLE
                centerImg.layoutParams = params
            }
        }


    }




}
