/*
 * Drives a password-reset screen for a phone-bound account, where the user requests a verification
 * code, types it with a new password, and submits both. findView binds the layout views, initView
 * fills the labels, and initListener wires the text watchers and taps. A code request goes to
 * presenter.sendCode, and the sendSucce callback starts a 60-second countdown on the request
 * label. Done checks the password, then calls presenter.resetPassword, and forgetSuccess closes
 * the screen. The getcodeTimes counter and the mTimer countdown are the state that persists across
 * taps.
 */
package duia.duiaapp.login.ui.getpw

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdanix.tool_core.base.basemvp.MvpActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.util.SendCodeCountdown
import duia.duiaapp.login.core.view.LoginNSendCodeDialog
import lifecycle.ActivityLifecycleProvider

/**
 * 更新密码页面 duia.duiaapp.login.ui.getpw
 */
class LoginUpdatePwdActivity : MvpActivity<ForgetPasswordPresenter>(), ForgetPasswordView, AndroidExtensions {

    override fun initDataBeforeView() {}
    override fun createPresenter(provider: ActivityLifecycleProvider?) = ForgetPasswordPresenter(this)
    /**
     * Left empty because each view gets its own listener in initListener.
     */
    override fun onClick(view: View?) {}
    // 发送验证码次数统计
    var getcodeTimes: Int = 1
    /**
     * These lateinit views are assigned only in findView, so reading them before findView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cl_update_pwd: ConstraintLayout
    private lateinit var iv_update_pwd_back: AppCompatImageView
    private lateinit var tv_verify_hint: AppCompatTextView
    private lateinit var et_update_pwd_ver: AppCompatEditText
    private lateinit var iv_update_pwd_clean: AppCompatImageView
    private lateinit var tv_update_pwd_count_down: AppCompatTextView
    private lateinit var et_update_new_pwd: AppCompatEditText
    private lateinit var iv_update_new_pwd_clean: AppCompatImageView
    private lateinit var iv_update_new_pwd_show: AppCompatImageView
    private lateinit var btn_update_pwd_Done: AppCompatButton

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_update_pwd
    }

    override fun findView(view: View?, savedInstanceState: Bundle?) {
        cl_update_pwd = findViewById(R.id.cl_update_pwd)
        iv_update_pwd_back = findViewById(R.id.iv_update_pwd_back)
        tv_verify_hint = findViewById(R.id.tv_verify_hint)
        et_update_pwd_ver = findViewById(R.id.et_update_pwd_ver)
        iv_update_pwd_clean = findViewById(R.id.iv_update_pwd_clean)
        tv_update_pwd_count_down = findViewById(R.id.tv_update_pwd_count_down)
        et_update_new_pwd = findViewById(R.id.et_update_new_pwd)
        iv_update_new_pwd_clean = findViewById(R.id.iv_update_new_pwd_clean)
        iv_update_new_pwd_show = findViewById(R.id.iv_update_new_pwd_show)
        btn_update_pwd_Done = findViewById(R.id.btn_update_pwd_Done)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        tv_update_pwd_count_down.text = "获取验证码"
        // Reads the same "phone" extra that getInputPhone returns, so the masked number shown
        // matches the one sent with the reset.
        tv_verify_hint.text = "已绑定手机号${CommonUtils2.maskPhone(intent.getStringExtra("phone"))}"
        et_update_new_pwd.hint = "请输入新密码"
    }

    override fun initDataAfterView() {
    }

    override fun initListener() {
        cl_update_pwd.setOnClickListener {
            CommonUtils2.hideKeyboardOf(this)
        }
        iv_update_pwd_clean.setOnClickListener {
            et_update_pwd_ver.setText("")
        }
        iv_update_new_pwd_clean.setOnClickListener {
            et_update_new_pwd.setText("")
        }

        iv_update_new_pwd_show.setOnClickListener {
            // The check compares against the same text-class VISIBLE_PASSWORD value that the else
            // branch sets, so each tap toggles between showing and hiding the text.
            et_update_new_pwd.inputType = if (et_update_new_pwd.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                iv_update_new_pwd_show.setImageDrawable(getDrawable(R.drawable.login_not_show_pwd))
                InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                iv_update_new_pwd_show.setImageDrawable(getDrawable(R.drawable.login_show_pwd))
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back at the trimmed length.
            // That index is never past the text end, but any trailing spaces end up after the
            // cursor.
            et_update_new_pwd.setSelection(et_update_new_pwd.text.toString().trim { it <= ' ' }.length)
        }
        et_update_pwd_ver.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    iv_update_pwd_clean.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                    // Both watchers apply one rule, each reading the other field: code length at
                    // least 6 and a non-empty new password. For example, code "12345" with
                    // password "abc" stays disabled until a sixth digit is typed.
                    btn_update_pwd_Done.isEnabled = editable.length >= 6 && et_update_new_pwd.text!!.length >= 1
                }
            }
        })

        et_update_new_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    iv_update_new_pwd_clean.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                    iv_update_new_pwd_show.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                    // Mirrors the rule in the code watcher, so the button state is right whichever
                    // field changes last.
                    btn_update_pwd_Done.isEnabled = editable.isNotEmpty() && et_update_pwd_ver.text!!.length >= 6
                }
            }
        })
        iv_update_pwd_back.setOnClickListener {
            finish()
        }

        tv_update_pwd_count_down.setOnClickListener {
            // The network check comes before the counter, so offline taps do not advance
            // getcodeTimes.
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.showToast(AppContextHelper.getApp().getString(R.string.toast_d_login_nonetwork))
                return@setOnClickListener
            }
            // Trace: a tap at 1 sends an SMS and gives 2, a tap at 2 sends and gives 3, and a tap
            // at 3 shows the dialog and gives 4, after which the dialog keeps appearing.
            if (getcodeTimes >= 3) {
                getcodeTimes++
                var loginNSendCodeDialog = LoginNSendCodeDialog.getInstance()
                loginNSendCodeDialog.loginDialogOnClick(object : LoginNSendCodeDialog.loginDialogClick {
                    override fun msgSend() {
                        // Type 1 is the SMS request and type 2 the voice request, the same values
                        // sendSucce uses to pick its toast.
                        presenter.sendCode(1)
                    }

                    override fun voiceSend() {
                        presenter.sendCode(2)
                    }
                }).show(supportFragmentManager, "updatepwd")
                return@setOnClickListener
            }
            getcodeTimes++
            presenter.sendCode(1)
        }

        btn_update_pwd_Done.setOnClickListener {
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.showToast(AppContextHelper.getApp().getString(R.string.toast_d_login_nonetwork))
                return@setOnClickListener
            }
            CommonUtils2.hideKeyboardOf(this)
            // The trimmed new password must be 8 to 20 characters inclusive and also pass
            // isValidPassword. Failing either shows the same toast and returns, so 7 or 21
            // characters never reach the presenter. The code field is not rechecked here beyond
            // the button's enable rule.
            if (!TextUtils.isEmpty(et_update_new_pwd.text.toString().trim()) && et_update_new_pwd.text.toString().trim().length >= 8 && et_update_new_pwd.text.toString().trim().length <= 20) {
                if (!CommonUtils2.isValidPassword(et_update_new_pwd.text.toString().trim())) {
                    ToastHelper.showToast(AppContextHelper.getApp().resources.getString(R.string.str_duia_d_erronlength))
                    return@setOnClickListener

                }
            } else {
                ToastHelper.showToast(AppContextHelper.getApp().resources.getString(R.string.str_duia_d_erronlength))
                return@setOnClickListener
            }
            // inputPhone is the Kotlin property form of getInputPhone, so it is an empty string
            // when the intent has no phone extra.
            presenter.resetPassword(
                inputPhone,
                et_update_new_pwd.text.toString().trim(),
                et_update_pwd_ver.text.toString().trim()
            )

        }
    }

    /**
     * Empty, so an error leaves the screen unchanged, and the countdown, which only sendSucce
     * starts, does not run.
     */
    override fun onError() {
    }

    /**
     * 验证码
     */
    override fun sendSucce(smsKey: String?, type: Int) {
        // A type other than 1 or 2 shows no toast but still runs the countdown and saves below.
        if (type == 1) {
            ToastHelper.showToast(
                AppContextHelper.getApp().getString(R.string.toast_d_sucessToObtainVCode)
            )
        } else if (type == 2) {
            ToastHelper.showToast(AppContextHelper.getApp().getString(R.string.toast_d_sucessVoiceCode))
        }
        // Starts SendCodeCountdown and stores smsKey and the 60 seconds in UserInfoHelper before
        // starting this screen's own timer.
        SendCodeCountdown.start(60)
        UserInfoHelper.saveSmsKey(smsKey)
        UserInfoHelper.saveCountdownSeconds(60)
        countDownStart(60)
    }

    /**
     * The safe call and elvis yield an empty string when the intent or the extra is null.
     */
    override fun getInputPhone(): String =
        intent?.getStringExtra("phone") ?: ""


    private var mTimer: CountDownTimer? = null

    // 开启倒计时
    @SuppressLint("SetTextI18n")
    private fun countDownStart(seconds: Int) {
        // Cancels any running timer first so only one countdown drives the label. stopTimer also
        // resets the label through onFinish before the new timer takes over.
        stopTimer()
        // 60 seconds becomes 60000 ms with a tick every 1000 ms. Integer division of
        // millisUntilFinished gives whole seconds, so a tick at 59400 ms shows "重新获取59s".
        mTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_update_pwd_count_down.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.cl_888A8B))
                tv_update_pwd_count_down.text = "重新获取" + millisUntilFinished / 1000 + "s"
                // Set on every tick so the label cannot be tapped again while the countdown runs.
                tv_update_pwd_count_down.isClickable = false
            }

            override fun onFinish() {
                tv_update_pwd_count_down.text = "重新获取"
                tv_update_pwd_count_down.setTextColor(ContextCompat.getColor(AppContextHelper.getApp(), R.color.cl_00c693))
                // Makes the label tappable again, which allows the next getcodeTimes step.
                tv_update_pwd_count_down.isClickable = true
            }
        }.start()
    }

    /**
     * Shows a fixed success toast and closes the screen after the reset.
     */
    override fun forgetSuccess() {
        ToastHelper.showToast("修改密码成功")
        finish()
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to restore the
            // label text, color and clickability.
            mTimer?.onFinish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks do not keep updating views of a destroyed activity.
        stopTimer()
    }
    private val androidExtensionsImpl = AndroidExtensionsImpl()
    /**
     * Delegates cached view lookup to the single androidExtensionsImpl instance held by this
     * activity.
     */
    override fun <T : View> findViewByIdCached(owner: ViewContainer, id: Int, viewClass: Class<T>) = androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
}
