/*
 * Shows a spinner image that turns counterclockwise while the dialog is visible. Every constructor
 * runs initView, which builds one rotation that is reused across shows. show attaches and starts
 * the rotation, and dismiss cancels it.
 */
package com.evdanix.qbank.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.annotation.StyleRes
import com.evdanix.qbank.R

/**
 * loading框
 */
class QbankLoadingDialog : Dialog {
    /**
     * 上下文对象
     */
    internal var mContext: Context? = null
    /**
     * ImageView
     */
    internal var mLoadingImage: ImageView? = null
    /**
     * 旋转动画
     */
    internal var mRotateAnimation: RotateAnimation? = null
    //RepeatCount越大每轮所转的圈数越多
    /**
     *重复数
     */
    internal var mRepeatCount = 10000


    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        initView(context)

    }

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
        
    }

    private fun initView(context: Context){
        mContext = context
        setContentView(R.layout.nqbank_loading_dialog)
        mLoadingImage = findViewById<View>(R.id.qbank_loading_image) as ImageView?
        mRotateAnimation = RotateAnimation( //这是一个逆时针旋转的动画类
                (mRepeatCount * 360).toFloat(),//起始角度
                0f, //停止角度
                Animation.RELATIVE_TO_SELF, 0.5f, //x旋转,相对自己
                Animation.RELATIVE_TO_SELF, 0.5f) //y旋转,相对自己
        mRotateAnimation!!.setInterpolator(LinearInterpolator())
        mRotateAnimation?.repeatCount = -1
        // 10000 turns over 10000*2000 ms gives 2 seconds per turn at constant speed from the
        // linear interpolator. A repeatCount of -1 restarts it after the long cycle ends.
        mRotateAnimation?.duration = (mRepeatCount * 2000).toLong()
        mRotateAnimation?.fillAfter = true
        mLoadingImage?.setImageResource(R.drawable.nqbank_loading_iv)
    }
    /**
     * 隐藏
     */
    override fun dismiss() {
        super.dismiss()
        // Cancels the animation, because its repeat count never ends it by itself.
        mRotateAnimation?.cancel()
    }
    /**
     * 展示
     */
    override fun show() {
        super.show()
        // Attaches the animation before starting it, so each show replays the same rotation from
        // its start angle.
        mLoadingImage?.setAnimation(mRotateAnimation)
        mRotateAnimation?.start()

    }
}
