/*
 * Binds a list of option buttons whose label comes from each item's text. The button colours are
 * read from stored strings on every bind: normal and pressed backgrounds, plus normal and pressed
 * text colours. Both backgrounds are placed in a StateListDrawable, and both text colours in a
 * ColorStateList built by createColorStateList. Any colour that fails to parse falls back to
 * black.
 */
package com.evdanix.guide.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import util.ImagePathHelper
import utils.LoginUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.guide.R
import com.evdanix.guide.bean.ItemTextInterface

class Style1Adapter<T : ItemTextInterface>(datas: List<T>)
    : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_style1, datas) {


    /**
     * States are matched in order, so a pressed and enabled view takes the pressed colour and any
     * other enabled view takes the normal colour.
     */
    private fun createColorStateList(normal: Int, pressed: Int): ColorStateList {
        val colors = intArrayOf(pressed, normal, normal)
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        states[1] = intArrayOf(android.R.attr.state_enabled)
        return ColorStateList(states, colors)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        // New drawables are built on each bind, so rows never share mutable drawable state.
        val bg = StateListDrawable()
        val normal = GradientDrawable()
        val pressed = GradientDrawable()


        try {
            // The value stored under "paramColorButton" is parsed, and any failure, including a
            // bad default, yields Color.BLACK.
            normal.setColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorButton", "#000")))
        } catch (e: Exception) {
            normal.setColor(Color.BLACK)
        }
        try {
            pressed.setColor(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorButtonClick", "#000")))
        } catch (e: Exception) {
            pressed.setColor(Color.BLACK)
        }
        //添加普通的状态
        bg.addState(intArrayOf(-android.R.attr.state_pressed), normal)
        //添加按下的状态
        bg.addState(intArrayOf(android.R.attr.state_pressed), pressed)
        //设置给一个textview
        helper.getView<TextView>(R.id.tv_option).background = bg
        // Both text colours are parsed in one try, so if either fails both the normal and pressed
        // text colours become black.
        try {
            helper.getView<TextView>(R.id.tv_option).setTextColor(createColorStateList(Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorButtonFont", "#000")),
                    Color.parseColor(LoginUtils.getString(ImagePathHelper.getContext(), "paramColorButtonClickFont", "#000"))))
        } catch (e: Exception) {
            helper.getView<TextView>(R.id.tv_option).setTextColor(createColorStateList(Color.BLACK, Color.BLACK))
        }
        // The label comes from the item's ItemTextInterface.text.
        helper.setText(R.id.tv_option, item.text)
    }
}
