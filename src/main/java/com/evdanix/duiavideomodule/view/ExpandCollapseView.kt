/*
 * Shows a sliding panel on the right that toggles between an expanded and a collapsed state with
 * property animations, and reports each change to an optional OnExpandViewClickListener. Every
 * constructor inflates the layout and wires the clicks, so the child views exist before any
 * animation runs. A click on the right toggle or on its gray copy calls startAnimation, which
 * picks collapse or expand from mIsExpanding. That flag changes only in each animator's end
 * callback, after the views have been swapped and the listener told. When showSend is false, a
 * call with type 0 skips the animation and only fires the callback.
 */
package com.evdanix.duiavideomodule.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.duiavideomiddle.ext.clickNoMultiple
import com.evdanix.duiavideomodule.R

class ExpandCollapseView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors delegate here, so initview runs once per instance
     * whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initview()
    }

    private var mAnimationcollapse: Animation? = null
    private var mAnimationExpand: Animation? = null
    private var mClickListener: OnExpandViewClickListener? = null

    private var mSlowShowanimation: Animation? = null
    private var mSlowHideanimation: Animation? = null
    /**
     * When false, collapse() and expand() called with type 0 skip all animation and only notify
     * the listener.
     */
    private var showSend = true

    /**
     * Starts true because the inflated layout begins expanded, and it is updated only at the end
     * of an animation.
     */
    private var mIsExpanding = true

    interface OnExpandViewClickListener {
        fun leftClick()

        fun onCollapse()

        fun onExpand()
    }

    fun getMAnimationExpand(): Animation? {
        return mAnimationExpand
    }

    fun getMAnimationcollapse(): Animation? {
        return mAnimationcollapse
    }

    fun getMClickListener(): OnExpandViewClickListener? {
        return mClickListener
    }

    fun getMSlowHideanimation(): Animation? {
        return mSlowHideanimation
    }

    fun getMSlowShowanimation(): Animation? {
        return mSlowShowanimation
    }

    fun getShowSend(): Boolean {
        return showSend
    }

    fun initview() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_expandcollapse_tabs, null)
        addView(view)
        // The right toggle and its gray copy both call startAnimation, so either one flips the
        // current state.
        findViewById<RelativeLayout>(R.id.r_danmu_right)?.clickNoMultiple(800L) {
            startAnimation()
        }
        findViewById<TextView>(R.id.tv_sendDanmu)?.clickNoMultiple(800L) {
            mClickListener?.leftClick()
        }

        findViewById<RelativeLayout>(R.id.r_danmu_right_gray)?.clickNoMultiple(800L) {
            startAnimation()
        }

        mAnimationcollapse = AnimationUtils.loadAnimation(context, R.anim.anim_collapse_toright)
        mAnimationExpand = AnimationUtils.loadAnimation(context, R.anim.anim_expand_fromright)

        mSlowShowanimation = AnimationUtils.loadAnimation(context, R.anim.anim_view_show)
        mSlowHideanimation = AnimationUtils.loadAnimation(context, R.anim.anim_view_hide)
    }

    /**
     * A null argument leaves showSend as it was.
     */
    fun openStateChange(showSendView: Boolean?) {
        showSendView?.let {
            this.showSend = showSendView
        }
    }

    fun setMAnimationExpand(mAnimationExpand: Animation?) {
        this.mAnimationExpand = mAnimationExpand
    }

    fun setMAnimationcollapse(mAnimationcollapse: Animation?) {
        this.mAnimationcollapse = mAnimationcollapse
    }

    fun setMClickListener(mClickListener: OnExpandViewClickListener?) {
        this.mClickListener = mClickListener
    }

    fun setMSlowHideanimation(mSlowHideanimation: Animation?) {
        this.mSlowHideanimation = mSlowHideanimation
    }

    fun setMSlowShowanimation(mSlowShowanimation: Animation?) {
        this.mSlowShowanimation = mSlowShowanimation
    }

    fun setOnExpandViewClickListener(lis: OnExpandViewClickListener) {
        mClickListener = lis
    }

    fun setShowSend(showSend: Boolean) {
        this.showSend = showSend
    }

    fun startAnimation() {
        if (mIsExpanding) {
            collapse()
        } else {
            expand()
        }
    }

    private fun collapseRightAnim() {
        mClickListener?.onCollapse()
    }

    /**
     * Adds 0.5 before truncating so the result is rounded, e.g. 136 dp at density 1.33 gives
     * 180.88 + 0.5 = 181.38, which becomes 181 px.
     */
    private fun dip2px(floatVal: Float): Int {
        return (floatVal * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun expandRightAnim() {
        mClickListener?.onExpand()
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun collapse(type: Int = 0) {
        // A non-zero type gets past the showSend check, so callers can force the animation even
        // when sending is hidden.
        if (!showSend && type == 0) {
            mClickListener?.onCollapse()
            return
        }
        // Already collapsed: nothing to animate and no callback.
        if (!mIsExpanding) {
            return
        }
        // Over 500 ms the container slides 136 dp to the right while the colored toggle fades out
        // and the gray toggle fades in, all at the same time.
        val transAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_contain), "translationX", 0f, dip2px(136f).toFloat())
        findViewById<RelativeLayout>(R.id.r_danmu_right_w)?.visibility = View.VISIBLE
        val RightarlphaAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_right), "alpha", 1f, 0f)

        val lRightarlphaAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_right_gray), "alpha", 0f, 1f)

        val set = AnimatorSet()
        set.playTogether(transAnim, RightarlphaAnim, lRightarlphaAnim)
        set.duration = 500

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // The container is hidden and the icons swapped only once the slide has finished, so
            // the slide stays visible while it runs.
            override fun onAnimationEnd(animation: Animator?) {
                findViewById<RelativeLayout>(R.id.r_danmu_contain)?.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_danmu_openclose_gray).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.r_danmu_right_gray)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_danmu_openclose).visibility = View.GONE

                collapseRightAnim()
                // Set after the listener call, so onCollapse still sees mIsExpanding as true.
                mIsExpanding = false
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        // The gray toggle must be visible before the set starts, or its fade-in would not be seen.
        findViewById<RelativeLayout>(R.id.r_danmu_right_gray)?.visibility = View.VISIBLE

        set.start()
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun expand(type: Int = 0) {
        // Same bypass as in collapse: with sending hidden and type 0, only the listener hears of
        // it.
        if (!showSend && type == 0) {
            mClickListener?.onExpand()
            return
        }
        if (mIsExpanding) {
            return
        }
        val set = AnimatorSet()

        val scaleX = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_right), "alpha", 0.2f, 1f)

        // Reverses the 136 dp slide so the container returns to its resting position, speeding up
        // as it goes because of the AccelerateInterpolator set below.
        val transAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_contain), "translationX", dip2px(136f).toFloat(), 0f)

        val alphaAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_contain), "alpha", 0.4f, 1f)

        val rRightarlphaAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_right_gray), "alpha", 0.9f, 0f)

        transAnim.interpolator = AccelerateInterpolator()

        val RightarlphaAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_right), "alpha", 0f, 1f)

        val lRightarlphaAnim = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.r_danmu_right_gray), "alpha", 1f, 0.8f)

        val ivarlphaAnim = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_danmu_openclose), "alpha", 0.7f, 1f)

        findViewById<RelativeLayout>(R.id.r_danmu_right_w)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_danmu_openclose).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_danmu_openclose_gray).visibility = View.GONE

        // The start delays stagger the fades within the set: the gray toggle and the open/close
        // icon begin at 200 ms, the colored toggle at 250 ms.
        RightarlphaAnim.startDelay = 250
        lRightarlphaAnim.startDelay = 200
        ivarlphaAnim.startDelay = 200
        RightarlphaAnim.duration = 100

        set.playTogether(transAnim, alphaAnim, RightarlphaAnim, lRightarlphaAnim, ivarlphaAnim)

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // The gray toggle is hidden only after the fades end; mIsExpanding becomes true after
            // onExpand, mirroring collapse.
            override fun onAnimationEnd(animation: Animator?) {
                findViewById<RelativeLayout>(R.id.r_danmu_right_gray)?.visibility = View.GONE

                expandRightAnim()
                mIsExpanding = true
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        // collapse leaves the container GONE, so it must be made visible again before its slide-in
        // can show.
        findViewById<RelativeLayout>(R.id.r_danmu_contain)?.visibility = View.VISIBLE
        set.duration = 400
        set.start()
    }
}
