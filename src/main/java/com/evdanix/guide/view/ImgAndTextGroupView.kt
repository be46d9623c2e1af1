/*
 * Builds a card that shows a title and an image loaded from a URL, with a pressed-state background
 * whose colours are read from stored settings. The card stays invisible until a slide-up animation
 * starts, so a caller must call initView, which also calls initAnimation, and then start
 * objectAnimator. Reading objectAnimator before initAnimation has run throws, because the property
 * is backed by Delegates.notNull.
 */
package com.evdanix.guide.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import util.ImagePathHelper
import utils.LoginUtils

import com.blankj.utilcode.util.SizeUtils
import com.evdanix.guide.R
import com.facebook.drawee.view.SimpleDraweeView

import kotlin.properties.Delegates

class ImgAndTextGroupView constructor(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    /**
     * Assigned only in initAnimation, and each call replaces the previous animator without
     * cancelling it.
     */
    var objectAnimator:ObjectAnimator by Delegates.notNull()
    /**
     * Because inflate attaches to this with attachToRoot set to true, it returns this FrameLayout
     * itself, so changing rootview's visibility hides or shows the whole group.
     */
    val rootview:View by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_img_text,this,true)
    }
    fun initAnimation(){
        // Slides the view from 200dp below its laid-out position up to 0 over 300 ms; nothing here
        // starts it.
        objectAnimator = ObjectAnimator.ofFloat(this,"translationY",  SizeUtils.dp2px(200f).toFloat(), 0f);
        objectAnimator.setDuration(300)
        objectAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
               // The view is made visible only when the slide begins, so the card never flashes in
               // its final position first.
               rootview.visibility = View.VISIBLE
            }

        })
    }
    constructor(context: Context,img:String,title:String) : this(context,null){
        initView(img,title)
    }
    fun initView(url:String,title:String){
        rootview.findViewById<TextView>(R.id.text_university).text = title
        rootview.findViewById<SimpleDraweeView>(R.id.image_university).setImageURI(url)
        // Hidden here so the card stays unseen until the animation's start callback shows it.
        rootview.visibility = View.INVISIBLE
        initAnimation()
        var stateList = StateListDrawable()
        var normal = GradientDrawable()
        var press = GradientDrawable()
        try {
            // Any stored value that parseColor rejects lands in the catch, and the normal colour
            // falls back to black.
            normal.setColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(),"paramColorButton","#000")))
        }catch (e:Exception){
            normal.setColor(Color.BLACK)
        }

        normal.cornerRadius = SizeUtils.dp2px(5f).toFloat()
        try {
            press.setColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(),"paramColorButtonClick","#000")))
        }catch (e:Exception){
            press.setColor(Color.BLACK)
        }
        press.cornerRadius = SizeUtils.dp2px(5f).toFloat()
        stateList.addState(intArrayOf(-android.R.attr.state_pressed),normal)
        stateList.addState(intArrayOf(android.R.attr.state_pressed),press)
        // The pressed and normal backgrounds go on the image's container, not on the whole card.
        var imaView = rootview.findViewById<RelativeLayout>(R.id.image_university_layout)
        imaView.background = stateList
    }

}
