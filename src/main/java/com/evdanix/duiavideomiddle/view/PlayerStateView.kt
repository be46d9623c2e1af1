/*
 * Lays one status panel, chosen by PlayerState, over the player and passes its button taps to a
 * host delegate. changeState stores the state and the practice and last-lecture flags, then calls
 * the matching show method. That method sets the visibility of the container, thumbnail, common
 * panel and end panel, and the label text, button text and padding. Taps are routed by the stored
 * currentState, and with no delegate set they do nothing beyond the button hiding in goNext.
 * goNext hides every button through pre2Other before asking the delegate for the next lecture.
 */
package com.evdanix.duiavideomiddle.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.tool_core.utils.AppLogUtils
import kotlinx.android.synthetic.main.layout_player_state.view.*
import com.bumptech.glide.request.RequestOptions

class PlayerStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): FrameLayout(context,attrs,defStyleAttr){
    companion object{
        /**
         * Paddings are converted from dp to pixels once, when the companion first loads, and every
         * instance shares them; the unlock panel reuses the network-error values.
         */
        val unLogin_padding_left_right = SizeUtils.dp2px(30f)
        val unLogin_padding_top_bottom = SizeUtils.dp2px(10f)
        val next_padding_left_right = SizeUtils.dp2px(24f)
        val next_padding_top_bottom = SizeUtils.dp2px(8f)
        val neterror_padding_left_right = SizeUtils.dp2px(24f)
        val neterror_padding_top_bottom = SizeUtils.dp2px(8f)
    }
    /**
     * Playing, Freeze and ChangeSobile show the same hidden overlay as Default and differ only in
     * the value getState returns.
     */
    enum class PlayerState{
        Default,              //默认状态   不显示
        UnLogin,              //未登录
        PortraitNext,         //竖屏状态 下次播放
        LandNext,             //横屏状态 下次播放
        NoNet,                //没有网络了
        OutSide,               //试听模式
        Lock,                // 解锁
        Playing,             // 播放中 (不显示)
        Freeze,              // 冻结: 网络变化时停在当前画面 (不显示)
        ChangeSobile         // 切到移动网络, 等待确认 (不显示)
    }

    /** The buttons of the state view that report a state change, by their tag. */
    enum class StateTag { biz, person }
    /**
     * Read by onCLickCommonBtn to pick what the common button does, and by isUnLock and
     * getLockButton.
     */
    private var currentState: PlayerState =
        PlayerState.Default
    private var hasPractise = false
    private var isLastLeture = false
    private var delegate : IPlayerStateViewDelegate? = null
    /**
     * Every call into the delegate uses a null-safe access, so no callback runs until setDelegate
     * is called.
     */
    interface IPlayerStateViewDelegate{
        fun goPractice()
        fun goRetry()
        fun goLogin()
        fun goNext()
        fun unLock()
    }

    /**
     * Gives empty bodies for every callback except unLock, which subclasses must still implement.
     */
    abstract class AbIPlayerStateViewDelegate : IPlayerStateViewDelegate{
        override fun goPractice() {

        }

        override fun goRetry() {

        }

        override fun goLogin() {

        }

        override fun goNext() {
        }
    }

    init {
        initView()
    }
    private fun initView() {
        // The synthetic accessors look children up inside this view, so they only resolve after
        // the inflated root is added here; that is why addView comes before the click wiring.
        val root = inflate(context, R.layout.layout_player_state, null)
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        //en_click触发响应
        ClickUtils.applySingleDebouncing(tv_common_status_btn, 500L) {
            onCLickCommonBtn()
        }
        //en_click触发响应
        ClickUtils.applySingleDebouncing(tv_end_status_btn1, 500L) {
            goNext()
        }
        //en_click触发响应
        ClickUtils.applySingleDebouncing(tv_end_status_btn2, 500L) {
            delegate?.goPractice()
        }
        // Starts hidden, with both flags false.
        changeState(PlayerState.Default, false)
    }
    private fun onCLickCommonBtn() {
        // In Default, LandNext, OutSide and the three hidden states the common button does
        // nothing; in LandNext the end buttons handle next and practice instead.
        when(currentState){
            PlayerState.Default -> {}
            PlayerState.UnLogin -> {
                //去登陆
                delegate?.goLogin()
            }
            PlayerState.PortraitNext -> {
                goNext()
            }
            PlayerState.LandNext -> {}
            PlayerState.NoNet -> {
                //去重试
                delegate?.goRetry()
            }
            PlayerState.OutSide -> {}
            PlayerState.Lock -> {
                delegate?.unLock()
            }
            PlayerState.Playing, PlayerState.Freeze, PlayerState.ChangeSobile -> {}
        }
    }
    /**
     * 展示 默认 状态
     */
    private fun showDefault() {
        // Only the outer container is hidden; the inner panels keep their last visibility until
        // another show method sets it.
        layout_state_container.visibility = View.GONE
    }

    /**
     * 展示 横屏 状态
     */
    private fun showLandNext(hasPractise : Boolean = false,isLastLeture: Boolean) {
        // The next button shows unless this is the last lecture, and the practice button only with
        // hasPractise; for example, hasPractise=false and isLastLeture=true show the end panel
        // with neither button.
        layout_state_container.visibility = View.VISIBLE
        iv_thumb.visibility = View.GONE
        layout_video_common_status.visibility = View.GONE
        layout_video_end_status.visibility = View.VISIBLE
        if (hasPractise){
            tv_end_status_btn2.visibility = View.VISIBLE
        }else{
            tv_end_status_btn2.visibility = View.GONE
        }
        if (isLastLeture){
            //最后一集
            tv_end_status_btn1.visibility = View.GONE
        }else{
            tv_end_status_btn1.visibility = View.VISIBLE
        }
    }

    /**
     * 展示 竖屏 状态
     */
    private fun showPortraitNext(isLastLeture: Boolean) {
        // Reuses the common panel with no label; on the last lecture the panel has no button at
        // all.
        layout_state_container.visibility = View.VISIBLE
        iv_thumb.visibility = View.GONE
        layout_video_common_status.visibility = View.VISIBLE
        layout_video_end_status.visibility = View.GONE
        tv_common_status_label.visibility = View.GONE
        if(isLastLeture){
            tv_common_status_btn.visibility = View.GONE
        }else{
            tv_common_status_btn.visibility = View.VISIBLE
            tv_common_status_btn.text = "播放下一集"
            tv_common_status_btn.setPadding(
                next_padding_left_right,
                next_padding_top_bottom,
                next_padding_left_right,
                next_padding_top_bottom
            )
        }
    }

    /**
     * 展示 未登录 状态
     */
    private fun showUnLogin() {
        layout_state_container.visibility = View.VISIBLE
        iv_thumb.visibility = View.VISIBLE
        layout_video_common_status.visibility = View.VISIBLE
        layout_video_end_status.visibility = View.GONE
        tv_common_status_label.visibility = View.VISIBLE
        tv_common_status_btn.visibility = View.VISIBLE
        tv_common_status_label.text = "登录后学习全部视频"
        tv_common_status_btn.text = "登录"
        tv_common_status_btn.setPadding(
            unLogin_padding_left_right,
            unLogin_padding_top_bottom,
            unLogin_padding_left_right,
            unLogin_padding_top_bottom
        )
    }
    /**
     * 展示 无网络 状态
     */
    private fun showNoNet() {
        layout_state_container.visibility = View.VISIBLE
        iv_thumb.visibility = View.GONE
        layout_video_common_status.visibility = View.VISIBLE
        layout_video_end_status.visibility = View.GONE
        tv_common_status_label.visibility = View.VISIBLE
        tv_common_status_btn.visibility = View.VISIBLE
        tv_common_status_label.text = "网络未连接，请检查网络设置"
        tv_common_status_btn.text = "刷新重试"
        tv_common_status_btn.setPadding(
            neterror_padding_left_right,
            neterror_padding_top_bottom,
            neterror_padding_left_right,
            neterror_padding_top_bottom
        )
    }
    /**
     * 展示 试听模式 状态
     */
    private fun showOutSide() {
        // iv_thumb is not touched here, so it keeps whatever visibility the previous state left.
        layout_state_container.visibility = View.VISIBLE
        layout_video_common_status.visibility = View.GONE
        layout_video_end_status.visibility = View.GONE
    }


    /**
     * 展示 锁定 状态
     */
    private fun showLock() {
        layout_state_container.visibility = View.VISIBLE
        iv_thumb.visibility = View.GONE
        layout_video_common_status.visibility = View.VISIBLE
        layout_video_end_status.visibility = View.GONE
        tv_common_status_label.visibility = View.VISIBLE
        tv_common_status_btn.visibility = View.VISIBLE
        tv_common_status_label.text = "添加老师企业微信，解锁视频权限"
        tv_common_status_btn.text = "立即解锁"
        tv_common_status_btn.setPadding(
            neterror_padding_left_right,
            neterror_padding_top_bottom,
            neterror_padding_left_right,
            neterror_padding_top_bottom
        )
    }
    /**
     * 功能描述：显示视频结束后的dialog或者login
     */
    fun changeState(
        state: PlayerState,
        isHasPractise: Boolean = false,
        isLastLeture: Boolean = false
    ) {
        AppLogUtils.log("PlayerStateView", "changeState  : ${state.name}")
        this.currentState = state
        // Both flags are stored even for states that ignore them, and a later call without them
        // resets both to false.
        this.hasPractise = isHasPractise
        this.isLastLeture = isLastLeture
        when (state) {
            PlayerState.Default -> {
                showDefault()
            }
            PlayerState.UnLogin -> {
                showUnLogin()
            }
            PlayerState.PortraitNext -> {
                showPortraitNext(isLastLeture)
            }
            PlayerState.LandNext -> {
                // hasPractise here is the field just assigned from isHasPractise.
                showLandNext(hasPractise, isLastLeture)
            }
            PlayerState.NoNet -> {
                showNoNet()
            }
            PlayerState.OutSide -> {
                showOutSide()
            }
            PlayerState.Lock -> {
                showLock()
            }
            PlayerState.Playing, PlayerState.Freeze, PlayerState.ChangeSobile -> {
                showDefault()
            }
        }
    }

    /**
     * getState and playerState both return currentState unchanged.
     */
    fun getState(): PlayerState {
        return currentState
    }

    val playerState: PlayerState
        get() = currentState

    /**
     * The button that reports a state change to the host, by its tag: this state view has none of
     * its own (its common and end buttons report through the delegate, set in initView), so null.
     */
    fun getTextView(tag: StateTag): android.widget.TextView? = null

    /** The common button while the Lock state shows, else null. */
    fun getLockButton(): android.widget.TextView? =
        if (currentState == PlayerState.Lock) tv_common_status_btn else null
    /**
     * 功能描述：播放下一集
     */
    fun goNext() {
        // Buttons are hidden first so they cannot be tapped again while the host moves on;
        // INVISIBLE keeps their layout space, and they return only when a later show method makes
        // them visible.
        pre2Other()
        delegate?.goNext()
    }

    fun isUnLock() :Boolean{
        // True in every state except Lock, including Default and NoNet.
        return currentState != PlayerState.Lock
    }

    /**
     * 功能描述：跳转到其他界面前准备
     */
    fun pre2Other() {
        tv_common_status_label.visibility = View.INVISIBLE
        tv_common_status_btn.visibility = View.INVISIBLE
        tv_end_status_btn1.visibility = View.INVISIBLE
        tv_end_status_btn2.visibility = View.INVISIBLE
    }

    fun setDelegate(delegate : IPlayerStateViewDelegate){
        this.delegate = delegate
    }
    //设置封面图
    fun setThumbUrl(thumbUrl: String?) {
        // A slash is put before thumbUrl before UrlManager.toPicUrl builds the address;
        // Glide.with(iv_thumb) ties the load to the lifecycle of the screen holding iv_thumb, and
        // the CouponUtils transformation is applied to the bitmap before it is shown.
        Glide.with(iv_thumb)
            .load(UrlManager.toPicUrl("/$thumbUrl"))
            .apply(RequestOptions.bitmapTransform(CouponUtils(context)))
            .into(iv_thumb)
    }
}
