/*
 * Shows a modal dialog built from a fixed layout whose optional parts (title, content text, bottom
 * button, image, paired left/right buttons) stay hidden until the chained setters that touch them
 * make them visible. Each setter returns the same dialog, so callers configure it in one chain and
 * then show it. The init block binds every view and makes every button only dismiss. The
 * onClickListener overloads replace those handlers so a caller's callback runs as well.
 * setBottomType chooses between the two-button bottom and a single-button bottom styled for night
 * or green.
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
 *  desc  :弹框
 */

class QbankNightCommonDialog(var mContext: Context) : Dialog(mContext, R.style.qbank_dialogTheme) {

    /**
     * Assigned in init right after the content view is set, then only their visibility, text and
     * colors change.
     */
    var title: TextView
    var close: ImageView
    var content: TextView
    var iv: ImageView
    var btnLl: LinearLayout
    var btn: TextView
    var line: View
    var line2: View
    var leftTv: TextView
    var rightTv: TextView

    init {

        // Must come before the findViewById calls below, because they search this content view.
        setContentView(R.layout.nqbank_dialog_night_common)

        //设置弹出动画
        window?.setWindowAnimations(R.style.qbank_popAnimTop)

        title = findViewById<TextView>(R.id.qbank_dialog_common_title)
        close = findViewById<ImageView>(R.id.qbank_dialog_common_close)
        content = findViewById<TextView>(R.id.qbank_dialog_common_content)
        iv = findViewById<ImageView>(R.id.qbank_dialog_common_iv)
        btnLl = findViewById<LinearLayout>(R.id.qbank_dialog_common_btn_ll)
        btn = findViewById<TextView>(R.id.qbank_dialog_common_btn_tv)
        line = findViewById(R.id.qbank_dialog_common_line)
        line2 = findViewById(R.id.qbank_dialog_common_line2)
        leftTv = findViewById<TextView>(R.id.qbank_dialog_common_left_tv)
        rightTv = findViewById<TextView>(R.id.qbank_dialog_common_right_tv)


        //下方按钮
        btnLl.setOnClickListener {
            dismiss()
        }

        //关闭按钮
        close.setOnClickListener {
            dismiss()
        }

        leftTv.setOnClickListener { dismiss() }
        rightTv.setOnClickListener { dismiss() }

    }


    /**
     * 设置标题
     */
    fun setTitle(text: String): QbankNightCommonDialog {
        title.visibility = View.VISIBLE
        title.text = text
        return this
    }

    /**
     * 内容
     */
    fun setContent(text: String): QbankNightCommonDialog {
        content.visibility = View.VISIBLE
        content.text = text
        return this
    }

    fun setBottomText(text: String): QbankNightCommonDialog {
        btn.visibility = View.VISIBLE
        btn.text = text
        return this
    }

    /**
    底部类型  1夜间底色 2显示左右两个按钮 其他绿色底
     */
    fun setBottomType(type: Int): QbankNightCommonDialog {
        // Type 2 only reveals the side buttons and second divider without recoloring them; any
        // other value restyles the single bottom, for example 1 gives the night background with
        // main-color text and 0 or 3 gives the green background with white text and divider.
        if (type == 2) {
            leftTv.visibility = View.VISIBLE
            rightTv.visibility = View.VISIBLE
            line2.visibility = View.VISIBLE
        } else {
            // Drawables and colors are resolved through the content view's resources.
            btnLl.background = content.resources.getDrawable(if (type == 1) R.drawable.nqbank_dialog_bg_night_bottom else R.drawable.nqbank_dialog_bg_green_bottom)
            btn.setTextColor(content.resources.getColor(if (type == 1) R.color.qbank_color_main else R.color.qbank_c_ffffff))
            line.setBackgroundColor(content.resources.getColor(if (type == 1) R.color.nqbank_daynight_dialog_line else R.color.qbank_c_ffffff))
            leftTv.setTextColor(content.resources.getColor(if (type == 1) R.color.qbank_color_main else R.color.qbank_c_ffffff))
            rightTv.setTextColor(content.resources.getColor(if (type == 1) R.color.qbank_color_main else R.color.qbank_c_ffffff))
        }
        return this
    }


    /**
     * img is a drawable resource id.
     */
    fun setBottomImg(img: Int): QbankNightCommonDialog {
        iv.visibility = View.VISIBLE
        iv.setImageResource(img)
        return this
    }


    fun onClickListener(listener: QbankDialogOnlyClickListener): QbankNightCommonDialog {
        // The callback runs before the dialog closes, while the two-button version below closes
        // first and then calls back.
        btnLl.setOnClickListener {
            listener.onClick()
            dismiss()
        }
        return this
    }


    interface QbankDialogOnlyClickListener {
        fun onClick()
    }


    /**
     * Selected by the listener type; it overwrites the default dismiss-only handlers on both side
     * buttons.
     */
    fun onClickListener(listener: QbankDialogClicksListener): QbankNightCommonDialog {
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

    interface QbankDialogClicksListener {
        fun onClickLeft()
        fun onClickRight()
    }

    /**
     * Changes text only; the side buttons stay hidden unless setBottomType(2) was called.
     */
    fun setLeftText(text: String): QbankNightCommonDialog {
        leftTv.text = text
        return this
    }

    fun setRightText(text: String): QbankNightCommonDialog {
        rightTv.text = text
        return this
    }

    /**
     * Takes a color value, not a resource id; a later setBottomType with a type other than 2
     * overwrites it.
     */
    fun setleftTvTextColor(i: Int): QbankNightCommonDialog {
        leftTv.setTextColor(i)
        return this
    }

    fun showClose(show: Boolean): QbankNightCommonDialog {
        close.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Passing false keeps the back key from closing the dialog.
     */
    fun onCancelable(boo: Boolean): QbankNightCommonDialog {
        this.setCancelable(boo)
        return this
    }


}
