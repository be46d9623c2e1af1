/*
 * Shows a live-class tip as a full-width, top-anchored, non-modal banner built from a
 * PublicClassBean passed in the fragment arguments. show starts a 5-second auto-dismiss on a
 * main-looper Handler and posts LiveTipsDrawerEvent(1); onDismiss cancels that timeout, posts
 * LiveTipsDrawerEvent(2) and then calls onDismissListener. Tapping the banner opens the live
 * broadcast and sets isClick, while an upward swipe only dismisses it. When the current activity's
 * class name matches RecordActivity, the tap finishes that activity first and delays the jump by
 * 150 ms through handler message 2. View lookups all go through findViewByIdCached.
 */
package com.android.duia.courses.ui.livetips

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.android.duia.courses.R
import com.android.duia.courses.event.LiveTipsDrawerEvent
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.uitls.JumpOpenFreeLiving
import com.android.duia.courses.widget.ShadowDrawable
import com.bumptech.glide.Glide
import com.evdanix.tool_core.helper.AppConfig
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl
import com.umeng.analytics.MobclickAgent
import utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class TipsDialog : DialogFragment() ,AndroidExtensions{
    companion object {

        /**
         * Stores the bean under the key "data", which onViewCreated reads back.
         */
        private fun newInstance(bean: PublicClassBean): TipsDialog {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            val dialog = TipsDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Uses the class's simple name as the fragment tag and returns the instance that was
         * shown.
         */
        fun show(manager: FragmentManager, bean: PublicClassBean): TipsDialog {
            val dialog = newInstance(bean)
            dialog.show(manager, dialog::class.java.simpleName)
            return dialog
        }
    }
      /**
       * Filled from the arguments in onViewCreated; handler message 2 skips the jump while it is
       * null.
       */
      private  var liveBean: PublicClassBean ?=null
      /**
       * Called from onDismiss after the timeout is cancelled and the close event is posted.
       */
      var onDismissListener: DialogInterface.OnDismissListener?=null
    /**
     * Created lazily by ensureHandler; what 1 auto-dismisses, what 2 runs a delayed jump and then
     * discards the handler.
     */
    private var mHandler: Handler? = null
    /**
     * Reset to false by each show and set to true only by a tap on the banner, just before
     * dismiss.
     */
    var isClick: Boolean=false
        private set
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog=dialog!!
        val window=dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must be called before content is added to the window, so it sits here
            // before inflation rather than in onStart.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
            dialog.setCanceledOnTouchOutside(false)
            // The listener always returns false and consumes no key, so back presses still reach
            // the dialog's default handling.
            dialog.setOnKeyListener { _, _, _ -> false }
        return inflater.inflate(R.layout.ssx_public_class_live_tips, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only message 1 is cancelled, so a pending message 2 still opens the broadcast after the
        // dialog closes.
        mHandler?.removeMessages(1)
        EventBus.getDefault().post(LiveTipsDrawerEvent(2))
        onDismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window!!.run {
            val params = attributes
            params.windowAnimations = R.style.TipsDialogAnimation
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.TOP
            // Assigning flags replaces every flag set earlier instead of adding to them;
            // NOT_TOUCH_MODAL lets touches outside the banner reach the window underneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            setAttributes(params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orientation()
        // After a state restore the show override does not run, so the 5-second auto-dismiss is
        // armed here instead; the null check keeps it from being armed twice.
        if (savedInstanceState != null && mHandler == null) {
            ensureHandler()
            mHandler?.sendEmptyMessageDelayed(1, 5000L)
        }
        liveBean = arguments?.getSerializable("data") as PublicClassBean
        val defaultRadius = DensityUtils.dip2px(context, 8f)
        // Draws a white card with an 8 dp corner radius and a translucent shadow behind the banner
        // container.
        ShadowDrawable.setShadowDrawable(
                findViewByIdCached(this,R.id.cl_home_live_tips, ConstraintLayout::class.java)!!,
                Color.parseColor("#ffffff"), defaultRadius,
                Color.parseColor("#294C605F"), 8, 0, 2)
        findViewByIdCached(this,R.id.iv_live_tag, ImageView::class.java)?.let {
              Glide.with(it).asGif().load(R.drawable.ssx_public_class_living_white).into(it)
        }
        // The red-packet animation plays, looping forwards and back indefinitely, only when
        // redpackNotice is 1; otherwise the view is hidden.
        if (findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!=null){
            val isOpenBox = liveBean?.redpackNotice==1
            if (isOpenBox) {
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.visibility = View.VISIBLE
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.imageAssetsFolder = "img/images"
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.setAnimation("img/tips_live_red_package.json")
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.repeatMode = android.animation.ValueAnimator.REVERSE
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.repeatCount = android.animation.ValueAnimator.INFINITE
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.playAnimation()
            } else {
                findViewByIdCached(this,R.id.iv_red_package, LottieAnimationView::class.java)!!.visibility = View.GONE
            }
        }
        // For example, subscribeNum 120 becomes "120人在看", and start "19:00" with end "20:00"
        // becomes "19:00-20:00".
        val peopleNum = String.format(Locale.CHINA, "%1\$d人在看", liveBean?.subscribeNum)
        val time = String.format(Locale.CHINA, "%1\$s-%2\$s", liveBean?.startTime, liveBean?.endTime)
        findViewByIdCached(this,R.id.tv_people_num, TextView::class.java)?.text=peopleNum
        findViewByIdCached(this,R.id.tv_content, TextView::class.java)?.text=liveBean?.title
        findViewByIdCached(this,R.id.tv_time, TextView::class.java)?.text=time
        findViewByIdCached(this,R.id.cl_home_live_tips, ConstraintLayout::class.java)?.setOnClickListener {
            MobclickAgent.onEvent(context, "zbk_push")
            var flag = false
            val activity = AppConfig.getInstance().getCurrentActivity()
            if (activity != null) {
                // A current activity named RecordActivity is finished, and the jump waits 150 ms
                // in message 2; otherwise the jump runs at once with this fragment's context.
                if (activity.javaClass.name == "duia.living.sdk.record.play.view.RecordActivity") {
                    activity.finish()
                    mHandler?.sendEmptyMessageDelayed(2, 150)
                    flag = true
                }
            }
            if (!flag)
                context?.let { it1 -> JumpOpenFreeLiving.jump2LivingBroadCast(it1,liveBean!!) }
            Log.e("liveTips", "isRecordActivity：$flag")
            // Set before dismiss, so onDismissListener can already read it.
            isClick=true
            dismiss()
        }
        // Only an upward swipe acts, using dismissAllowingStateLoss so that it can run after state
        // is saved; swipes in the other directions still make onTouch return true, so they are
        // swallowed without a click.
        findViewByIdCached(this,R.id.cl_home_live_tips, ConstraintLayout::class.java)?.setOnTouchListener(object :ExtendedTouchListener(){
            override fun onLeftTouch(event: MotionEvent?) {
            }

            override fun onRightTouch(event: MotionEvent?) {
            }

            override fun onTopTouch(event: MotionEvent?) {
                dismissAllowingStateLoss()
            }

            override fun onBottomTouch(event: MotionEvent?) {
            }
        })
    }

    /**
     * Resets isClick and restarts the 5-second timer, removing any earlier message 1 so repeated
     * shows don't stack dismiss timers.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isClick=false
        ensureHandler()
        mHandler?.removeMessages(1)
        mHandler?.sendEmptyMessageDelayed(1, 5000L)
        EventBus.getDefault().post(LiveTipsDrawerEvent(1))
    }

    private fun ensureHandler() {
        if (mHandler == null) {
            // Bound to the main looper, so both messages are handled on the UI thread whoever
            // sends them.
            mHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    when (msg.what) {
                        1 -> {
                            dismissAllowingStateLoss()
                        }
                        // Opens the broadcast from whichever activity is current once the delay
                        // has passed, then clears both message types and drops the handler so that
                        // ensureHandler builds a new one next time.
                        2 -> {
                            val activity = AppConfig.getInstance().getCurrentActivity()
                            if (liveBean!=null){
                                JumpOpenFreeLiving.jump2LivingBroadCast(activity!!,liveBean!!)
                            }
                            removeMessages(1)
                            removeMessages(2)
                            mHandler = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Landscape gives a 96 dp tall banner inset 156 dp on each side and 22 dp from the top;
     * portrait keeps the 96 dp height with 13 dp side insets and no top gap. Any other orientation
     * value leaves the layout params unchanged.
     */
    private fun orientation(){
        val config = resources.configuration
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 96f))
            params.marginStart=DensityUtils.dip2px(context,156f)
            params.marginEnd=DensityUtils.dip2px(context,156f)
            params.topMargin= DensityUtils.dip2px(context,22f)
            findViewByIdCached(this,R.id.cl_home_live_tips, ConstraintLayout::class.java)!!.layoutParams = params
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 96f))
            params.marginStart=DensityUtils.dip2px(context,13f)
            params.marginEnd=DensityUtils.dip2px(context,13f)
            params.topMargin= DensityUtils.dip2px(context,0f)
            findViewByIdCached(this,R.id.cl_home_live_tips, ConstraintLayout::class.java)!!.layoutParams = params
        }
    }

    private val androidExtensionsImpl: AndroidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Every lookup in this fragment goes through one AndroidExtensionsImpl instance that the
     * fragment holds.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner,id, viewClass)
    }
}
