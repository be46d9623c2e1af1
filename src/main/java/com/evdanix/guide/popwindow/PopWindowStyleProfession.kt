/*
 * Builds a bottom-anchored card dialog that shows an icon, two title lines and a row of
 * equal-width image-and-text items from a PopWindowBean, then reports the tapped item's index to a
 * PopWindowPositionListener and dismisses itself. onCreateDialog inflates the layout and calls
 * initContentView, which colours the card and passes each item to addAndShow. addAndShow appends
 * the item's view, collects its animator and schedules staggered starts. onSaveInstanceState
 * writes the bean as JSON along with the first item's class name, and onCreate reads both back so
 * data survives recreation. onStart reapplies the dim and bottom offset whenever the dialog
 * becomes visible.
 */
package com.evdanix.guide.popwindow

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import utils.ImageLoader
import util.ImagePathHelper
import utils.LoginUtils

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.guide.R
import com.evdanix.guide.bean.ItemTextInterface
import com.evdanix.guide.bean.PopWindowBean
import com.evdanix.guide.view.ImgAndTextGroupView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.properties.Delegates

/**
 * data and listener are constructor properties with defaults, so a fragment recreated by the
 * system starts with both null; only data is read back from saved state in onCreate.
 */
class PopWindowStyleProfession<T : ItemTextInterface>(
        var data: PopWindowBean<T>? = null,
        var listener: PopWindowPositionListener? = null
) : DialogFragment() {

    private fun initContentView(view: View) {
        val simpleImg: SimpleDraweeView = view.findViewById(R.id.sdv_img)
        simpleImg.setImageURI(ImageLoader.getSSJPicUrl(data?.icon))
        view.findViewById<TextView>(R.id.tv_cn_desc).text = data?.titleCn
        view.findViewById<TextView>(R.id.tv_en_desc).text = data?.titleEn

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // colour lookup is wrapped and falls back to black, or to white for the background.
        try {
            view.findViewById<TextView>(R.id.tv_cn_desc).setTextColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorCardCn", "#000")))
        } catch (e: Exception) {
            view.findViewById<TextView>(R.id.tv_cn_desc).setTextColor(Color.BLACK)
        }

        try {
            view.findViewById<TextView>(R.id.tv_en_desc).setTextColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorCardEn", "#000")))
        } catch (e: Exception) {
            view.findViewById<TextView>(R.id.tv_en_desc).setTextColor(Color.BLACK)
        }

        // The cast requires the layout's background to be a GradientDrawable, otherwise
        // ClassCastException; it gets a 25dp corner radius and a colour, then is assigned back.
        val drawable: GradientDrawable = view.findViewById<LinearLayout>(R.id.profess_layout_background).background as GradientDrawable
        drawable.cornerRadius = SizeUtils.dp2px(25f).toFloat()
        try {
            drawable.setColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorCardBackground", "#ffffff")))
        } catch (e: Exception) {
            drawable.setColor(Color.parseColor("#ffffff"))
        }
        view.findViewById<LinearLayout>(R.id.profess_layout_background).background = drawable

        // This must be set before the loop below, because addAndShow adds every item view to it.
        llcontainer = view.findViewById(R.id.ll_container)
        // A null bean or null list adds no items; otherwise element i of datas is shown at
        // position i and reported as i when clicked.
        data?.datas?.let {
            it.indices.forEach { index ->
                addAndShow(ImageLoader.getSSJPicUrl(it[index].url), it[index].text, index)
            }
        }
    }

    /**
     * Each item has width 0 and weight 1, so n items split the row equally; with three items each
     * takes a third of the width.
     */
    fun addAndShow(url: String,title: String,position: Int){
        context?.let {
            val item = ImgAndTextGroupView(it,url, title)
            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            param.weight = 1f
            item.layoutParams = param
            llcontainer.addView(item)
            //准备动画列表
            animators.add(item.objectAnimator)
            item.setOnClickListener {
                listener?.selectCallBackInt(position)
                this.dismiss()
            }
        }
        //依次播放动画
        val handler = Handler()
        handler.postDelayed({
            for (index in 0 until animators.size){
                Handler().postDelayed({
                    animators[index].start()
                },100*index.toLong())
            }
        },300)
    }


    /**
     * Filled in addAndShow in the same order the items are added, so list order is the order of
     * the staggered start.
     */
    var animators: MutableList<ObjectAnimator> = arrayListOf()
    /**
     * Delegates.notNull makes any read before initContentView assigns it throw
     * IllegalStateException, so addAndShow must not run before onCreateDialog.
     */
    var llcontainer: LinearLayout by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The element class saved in onSaveInstanceState gives Gson the concrete item type.
            val itemClass = savedInstanceState.getString("PopWindowBeanItemClass")
            // With no items, no class name is saved, and the fallback token carries only T, whose
            // concrete class is erased at runtime.
            val type = if (itemClass != null) TypeToken.getParameterized(PopWindowBean::class.java, Class.forName(itemClass)).type else object : TypeToken<PopWindowBean<T>?>() {}.type
            data = Gson().fromJson(savedInstanceState.getString("PopWindowBean"), type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is built.
        val mDialog = Dialog(activity!!, R.style.BottomDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_style_profession, null, false)
        mDialog.setContentView(view)

        initContentView(view)

        mDialog.setCanceledOnTouchOutside(false)
        mDialog.window?.apply {
            setWindowAnimations(R.style.GuidePopAnimStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Consuming KEYCODE_BACK, together with setCanceledOnTouchOutside(false), leaves an item
        // click as the way this class dismisses the dialog.
        mDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                false
            }
        })
        val window: Window = mDialog.window!!
        val params: WindowManager.LayoutParams = window.attributes
        params.gravity = Gravity.BOTTOM
        // Width is ScreenUtils.getScreenWidth() less SizeUtils.dp2px(30f).
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        window.attributes = params
        return mDialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PopWindowBean", Gson().toJson(data))
        // Only the first element's runtime class is recorded, and onCreate uses it as the element
        // type for the whole list.
        outState.putString("PopWindowBeanItemClass", data?.datas?.firstOrNull()?.javaClass?.name)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window: Window = dialog!!.window!!
        val params: WindowManager.LayoutParams = window.attributes
        params.dimAmount = 0.2f
        // With BOTTOM gravity, y lifts the dialog 15dp above the bottom edge; dim and offset are
        // reapplied on every onStart.
        params.y = SizeUtils.dp2px(15f)
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)
    }
}
