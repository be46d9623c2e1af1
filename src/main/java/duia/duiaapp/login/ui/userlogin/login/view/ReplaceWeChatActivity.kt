/*
 * Shows the currently signed-in account and the older account already bound to a phone number,
 * then lets the user confirm or decline a WeChat rebinding. initView reads the phone, both
 * nicknames, a replace flag and the user info from the launching intent, so it relies on findView
 * having bound the views first. When the flag is set, clickReplace immediately animates the layout
 * into its success state. Otherwise onClick either returns result 10 or simply finishes. In the
 * success state, the back paths report login success through LoginSdkManager with the intent's
 * user info.
 */
package duia.duiaapp.login.ui.userlogin.login.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.base.basemvp.MvpActivity
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import duia.duiaapp.login.R
import duia.duiaapp.login.core.model.UserInfoEntity
import duia.duiaapp.login.ui.userlogin.login.presenter.ReplaceWeChatPresenter
import loginsdk.LoginSdkManager
import lifecycle.ActivityLifecycleProvider

class ReplaceWeChatActivity : MvpActivity<ReplaceWeChatPresenter>(), ReplaceWeChatView {

    private var cl1: ConstraintLayout? = null
    var cl2: ConstraintLayout? = null
    private var btnReplace: AppCompatTextView? = null
    private var btnNotReplace: AppCompatTextView? = null
    private var tvHint: AppCompatTextView? = null
    private var tvReplaceTv1: AppCompatTextView? = null
    private var tvReplaceTv3: AppCompatTextView? = null
    private var tvReplaceTv2: AppCompatTextView? = null
    private var btnReplaceWxBack: AppCompatTextView? = null
    private var tvReplaceNowState: AppCompatTextView? = null
    private var tvReplaceWxTitle: AppCompatTextView? = null
    private
    var ivReplaceWxBack: AppCompatImageView? = null
    private var tvReplaceNowAccount: AppCompatTextView? = null
    private var tvReplaceOldAccount: AppCompatTextView? = null
    /**
     * True once the rebinding has already happened; it selects the success layout in initView and
     * makes the image back button and system back report login success.
     */
    var replaceStatus = false
    var userInfo: UserInfoEntity? = null
    var nowNickName: String? = ""
    var oldNickName: String? = ""
    var unionId: String? = ""
    var openId: String? = ""
    var phone: String? = ""

    override fun createPresenter(provider: ActivityLifecycleProvider?): ReplaceWeChatPresenter {
        return ReplaceWeChatPresenter(this)
    }

    override fun findView(view: View?, bundle: Bundle?) {
        // Each lookup is cast to a nullable type, so a missing view stays null and later uses go
        // through ?. calls, except the two layouts that clickReplace dereferences.
        cl1 = FBIA(R.id.cl_replace_wx) as ConstraintLayout?
        cl2 = FBIA(R.id.cl_replace_wx2) as ConstraintLayout?
        btnReplace = FBIA(R.id.btn_replace_wx) as AppCompatTextView?
        btnNotReplace = FBIA(R.id.btn_no_replace_wx) as AppCompatTextView?
        tvHint = FBIA(R.id.tv_replace_wx_account) as AppCompatTextView?
        tvReplaceTv1 = FBIA(R.id.tv_replace_tv1) as AppCompatTextView?
        tvReplaceTv3 = FBIA(R.id.tv_replace_tv3) as AppCompatTextView?
        tvReplaceTv2 = FBIA(R.id.tv_replace_tv2) as AppCompatTextView?
        btnReplaceWxBack = FBIA(R.id.btn_replace_wx_back) as AppCompatTextView?
        tvReplaceNowState = FBIA(R.id.tv_replace_now_state) as AppCompatTextView?
        tvReplaceWxTitle = FBIA(R.id.tv_replace_wx_title) as AppCompatTextView?
        ivReplaceWxBack = FBIA(R.id.iv_replace_wx_back) as AppCompatImageView?
        tvReplaceNowAccount = FBIA(R.id.tv_replace_now_account) as AppCompatTextView?
        tvReplaceOldAccount = FBIA(R.id.tv_replace_old_account) as AppCompatTextView?
    }


    override fun initDataBeforeView() {
    }

    override fun initView(view: View?, state: Bundle?) {
        oldNickName = intent.getStringExtra("nickName")
        phone = intent.getStringExtra("phone")
        // Missing string extras come back as null, while this flag defaults to false, so an intent
        // without it shows the confirmation layout.
        replaceStatus = intent.getBooleanExtra("replaceStatus", false)
        nowNickName = intent.getStringExtra("nowNickName")
        // A missing extra gives null, which is passed unchanged to loginSuccess.
        userInfo = intent.getSerializableExtra("userInfo") as UserInfoEntity?
        tvReplaceNowAccount?.text = nowNickName
        tvReplaceOldAccount?.text = oldNickName
        if (replaceStatus) {
            clickReplace()
        } else {
            tvHint?.text = "你的手机号 $phone 已被下方账号绑定"
        }

    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null) {
            when (id) {
                R.id.btn_replace_wx -> {
                    // Result code 10 separates a confirmed rebinding from the decline path, which
                    // finishes without setting any result.
                    setResult(10)
                    finish()
                }
                R.id.btn_no_replace_wx -> {
                    finish()
                }
                // This back control also appears in the confirmation state, so it reports success
                // only after a rebinding.
                R.id.iv_replace_wx_back -> {
                    if (replaceStatus) {
                      LoginSdkManager.getInstance().loginSuccess(this,userInfo)
                    }
                    finish()
                }
                // This button is shown only by clickReplace, so reaching it means the rebinding
                // succeeded.
                R.id.btn_replace_wx_back -> {
                    LoginSdkManager.getInstance().loginSuccess(this, userInfo)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The super call finishes the activity first, and success is reported afterwards, matching
        // the image back button.
        super.onBackPressed()
        if (replaceStatus) {
            LoginSdkManager.getInstance().loginSuccess(this,userInfo)
        }
    }

    fun ReplaceSuccess() {

    }

    fun ReplaceError() {

    }


    override fun initDataAfterView() {
    }

    /**
     * <p>初始化监听</p>
     */
    override fun initListener() {
        // All four controls share onClick, which dispatches on the view id.
        ViewClickHelper.setClickListener(btnNotReplace,this)
        ViewClickHelper.setClickListener(btnReplace,this)
        ViewClickHelper.setClickListener(btnReplaceWxBack,this)
        ViewClickHelper.setClickListener(ivReplaceWxBack,this)

    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_replace_wechat
    }

    /**
     * Fades run for 500 ms, which is longer than the 200 ms slide in clickReplace.
     */
    private fun alphaAnim(target: View?, start: Float, end: Float) {
        val objectAnimator = ObjectAnimator.ofFloat(target, "alpha", start, end)
        objectAnimator.setDuration(500).start()
    }

    /**
     * Needs both layouts bound, since their y values are force-unwrapped.
     */
    private fun clickReplace() {
        val cl1Y = cl1?.y
        val cl2Y = cl2?.y
        // For example, cl1 at y 600 and cl2 at y 400 give 200, which is negated so cl2 moves up
        // 200 px. If cl2 sits at or above cl1, or neither has been laid out yet (both y at 0), the
        // difference is at most 0 and a fixed 174 dp is used instead.
        var diffY = cl1Y?.minus(cl2Y!!)
        if (diffY!! <= 0) {
            diffY = CommonUtils2.dpToPx(174f)
        }
        diffY = -diffY
        val objectAnimator = ObjectAnimator.ofFloat(cl2, "translationY", 0f, diffY)
        objectAnimator.setDuration(200).start()
        alphaAnim(cl1, 1f, 0f)
        alphaAnim(tvReplaceTv1, 1f, 0f)
        alphaAnim(tvReplaceTv3, 1f, 0f)
        alphaAnim(btnReplace, 1f, 0f)
        alphaAnim(btnNotReplace, 1f, 0f)
        // The button must be made visible before its 0-to-1 fade, or the fade would not be seen.
        btnReplaceWxBack?.visibility = View.VISIBLE
        alphaAnim(btnReplaceWxBack, 0f, 1f)
        tvHint?.text = "你的手机号 $phone 已成功绑定至当前微信号"
        tvReplaceTv2?.text = "换绑成功后自动解除之前账号绑定关系"
        tvReplaceWxTitle?.text = "换绑成功"
        tvReplaceNowState?.text = "当前微信"
        // Restyles the current-account label with a green outline and a matching text colour to
        // mark the active WeChat account.
        tvReplaceNowState?.background = resources.getDrawable(R.drawable.shape_green_line)
        tvReplaceNowState?.setTextColor(resources.getColor(R.color.cl_47c88a))

    }

}
