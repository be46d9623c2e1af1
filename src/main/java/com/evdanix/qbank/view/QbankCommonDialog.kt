/*
 * Builds a large dialog from a fixed layout and lets callers configure it through chained setters
 * that each return the same instance. The constructor inflates the layout, looks up every view
 * once and wires default listeners that only dismiss. Later calls change visibility, text, colors
 * and listeners on those same view references. Title, content, image and single-button text appear
 * only when their setter is called. setBottomType chooses between a two-button footer and the
 * styling of the single-button footer, and the onClickListener overloads replace the default
 * listeners, so they belong after construction and before show.
 */
package com.evdanix.qbank.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.qbank.R

/**
 * 大弹窗
 */
class QbankCommonDialog(var mContext: Context) : Dialog(mContext, R.style.qbank_dialogTheme) {
    var title: TextView///标题
    var close: ImageView///关闭
    var content: TextView///内容
    var iv: ImageView///内容图片
    var btnLl: LinearLayout///底部按钮布局
    var btn: TextView///底部按钮内容
    var line: View///底部按钮上面分割线
    var line2: View///底部按钮上面中间分割线
    var leftTv: TextView///左侧按钮内容
    var rightTv: TextView///右侧按钮内容
    init {
        setContentView(R.layout.nqbank_dialog_common)
        val win = window
        win?.setWindowAnimations(R.style.qbank_popAnimTop)
        title = findViewById(R.id.qbank_dialog_common_title)
        close = findViewById(R.id.qbank_dialog_common_close)
        content = findViewById(R.id.qbank_dialog_common_content)
        iv = findViewById(R.id.qbank_dialog_common_iv)
        btnLl = findViewById(R.id.qbank_dialog_common_btn_ll)
        btn = findViewById(R.id.qbank_dialog_common_btn_tv)
        line = findViewById(R.id.qbank_dialog_common_line)
        line2 = findViewById(R.id.qbank_dialog_common_line2)
        leftTv = findViewById(R.id.qbank_dialog_common_left_tv)
        rightTv = findViewById(R.id.qbank_dialog_common_right_tv)
        // Until onClickListener replaces them, the footer container, the close icon and both side
        // buttons only dismiss. A tap anywhere on btnLl counts as the single-button tap.
        btnLl.setOnClickListener { dismiss() }
        ///关闭
        close.setOnClickListener { dismiss() }
        leftTv.setOnClickListener { dismiss() }
        rightTv.setOnClickListener { dismiss() }
    }
    /**
     * 设置标题
     * @param text String
     * @return QbankCommonDialog
     */
    fun setTitle(text:String): QbankCommonDialog {
        // The title becomes visible only through this setter; without it the layout's own
        // visibility stays in effect.
        title.visibility = View.VISIBLE
        title.text = text
        return this
    }
    /**
     * 设置页面是否可以取消
     * @param boo Boolean
     * @return QbankCommonDialog
     */
    fun onCancelable(boo: Boolean): QbankCommonDialog {
        setCancelable(boo)
        return this
    }
    /**
     * 设置关闭是否显示
     * @param show Boolean
     * @return QbankCommonDialog
     */
    fun showClose(show: Boolean): QbankCommonDialog {
        // GONE rather than INVISIBLE, so a hidden close icon takes no space in the layout.
        close.visibility = if (show){ View.VISIBLE} else View.GONE
        return this
    }
    /**
     * 设置内容文字
     * @param text String
     * @return QbankCommonDialog
     */
    fun setContent(text: String): QbankCommonDialog {
        content.visibility = View.VISIBLE
        content.text = text
        return this
    }
    /**
     * 底部类型
     * @param type Int
     * @return QbankCommonDialog
     */
    fun setBottomType(type:Int): QbankCommonDialog {
        // Type 2 shows the left and right buttons and their middle divider, and leaves the
        // single-button colors untouched. Any other value restyles the footer: 1 gives a white
        // bottom background, main-color text and a light divider. Every other value, such as 0 or
        // 3, gives a green bottom background with white text and a white divider.
        if (type == 2){
            leftTv.visibility = View.VISIBLE
            rightTv.visibility = View.VISIBLE
            line2.visibility = View.VISIBLE
        }else{
            // Resources are read through the content view, so they come from the dialog's context.
            btnLl.background = content.resources.getDrawable(if (type == 1){
                R.drawable.nqbank_dialog_bg_white_bottom}else{
                R.drawable.nqbank_dialog_bg_green_bottom})
            btn.setTextColor(content.resources.getColor(if (type == 1){R.color.qbank_color_main}else{R.color.qbank_c_ffffff}))
            line.setBackgroundColor(content.resources.getColor(if (type == 1){R.color.qbank_c_efefef}else{R.color.qbank_c_ffffff}))
            // Side button colors are set here too, so they already match if type 2 is applied
            // later.
            leftTv.setTextColor(content.resources.getColor(if (type == 1){R.color.qbank_color_main}else{R.color.qbank_c_ffffff}))
            rightTv.setTextColor(if (type==1){
                content.resources.getColor(R.color.qbank_color_main)
            }else{
                content.resources.getColor(R.color.qbank_c_ffffff)
            })
        }
        return this
    }
    /**
     * 设置底部按钮文字
     * @param text String
     * @return QbankCommonDialog
     */
    fun setBottomText(text: String): QbankCommonDialog {
        btn.visibility = View.VISIBLE
        btn.text = text
        return this
    }
    /**
     * 设置底部按钮图片
     * @param img Int
     * @return QbankCommonDialog
     */
    fun setBottomImg(img: Int): QbankCommonDialog {
        iv.visibility = View.VISIBLE
        // img is a drawable resource id loaded into iv, the image view listed with the content.
        iv.setImageResource(img)
        return this
    }
    /**
     * 设置左右点击事件
     * @param listener QbankDialogClicksListener
     * @return QbankCommonDialog
     */
    fun onClickListener(listener: QbankDialogClicksListener): QbankCommonDialog {
        // Replaces the default dismiss-only listeners. dismiss runs first, so the callback runs
        // after the dialog has begun closing.
        leftTv.setOnClickListener {
            dismiss()
            listener.onClickLeft()
        }
        rightTv.setOnClickListener {
            dismiss()
            listener.onClickRight()
        }
        return this
    }
    /**
     * 底部按钮点击事件
     * @return QbankCommonDialog
     */
    fun onClickListener(listener: QbankDialogOnlyClickListener): QbankCommonDialog {
        // The order is the reverse of the two-button overload: the callback runs first, then the
        // dialog dismisses.
        btnLl.setOnClickListener {
            listener.onClick()
            dismiss()
        }
        return this
    }
    /**
     * 设置左边按钮文字
     * @return QbankCommonDialog
     */
    fun setLeftText(text:String):QbankCommonDialog{
        // Visibility is not changed here; the side buttons appear only after setBottomType(2).
        leftTv.text = text
        return this
    }
    /**
     * 设置左边按钮文字颜色
     * @return QbankCommonDialog
     */
    fun setleftTvTextColor(i : Int) : QbankCommonDialog
    {
        // i is passed to setTextColor as an ARGB color value, not a color resource id.
        leftTv.setTextColor(i)
        return this
    }
    /**
     * 设置右边按钮文字
     * @return QbankCommonDialog
     */
    fun setRightText(text:String):QbankCommonDialog{
        rightTv.text = text
        return this
    }
    /**
     * 替换布局
     * @return QbankCommonDialog
     */
    fun setVideoContentView():QbankCommonDialog{
        setContentView(R.layout.nqbank_dialog_video_answer)
        return this
    }
    /**
     * 点击事件
     */
    interface QbankDialogClicksListener{
        fun onClickLeft()
        fun onClickRight()
    }
    /**
     * 点击事件
     */
    interface QbankDialogOnlyClickListener{
        fun onClick()
    }

}
