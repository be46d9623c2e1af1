/*
 * Runs a screen where the user logs in with a code sent by SMS or voice to the phone number passed
 * in the "phone" intent extra. The MvpActivity hooks bind the views, then wire the listeners, then
 * start a 60-second resend countdown. The presenter sends codes and performs the login, and
 * reports back through the LoginVerifyCodeView callbacks on this class. The countdown label's text
 * also works as state: the voice-code link reads its length to decide whether a new request is
 * allowed. A successful login decodes the mobile number, hands the user to LoginSdkManager, posts
 * LoginSuccessEvent2 and closes the screen.
 */
package duia.duiaapp.login.ui.userlogin.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdanix.tool_core.base.basemvp.MvpActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.tencent.mars.xlog.Log
import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.LoginToastHelper
import duia.duiaapp.login.core.model.UserInfoEntity
import duia.duiaapp.login.core.view.LoginNSendCodeDialog
import duia.duiaapp.login.ui.userlogin.login.presenter.VerifyCodeLoginPresenter
import loginsdk.LoginSdkManager
import lifecycle.ActivityLifecycleProvider
import loginevent.LoginSuccessEvent2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyCodeLoginActivity : MvpActivity<VerifyCodeLoginPresenter>(), LoginVerifyCodeView {

    private lateinit var iv_verify_login_back: AppCompatImageView
    private lateinit var cl_verify_code: ConstraintLayout
    private lateinit var et_verify_code: AppCompatEditText
    private lateinit var iv_verify_clean: AppCompatImageView
    private lateinit var tv_verify_count_down: AppCompatTextView
    private lateinit var btn_verity_login: AppCompatButton
    private lateinit var tv_get_phone_ver: AppCompatTextView

    private lateinit var tv_verify_hint: AppCompatTextView

    /**
     * Counts resend taps on the countdown label, starting at 1. The first tap moves it to 2 and
     * sends an SMS directly. Every later tap sees a value of 2 or more and opens the SMS/voice
     * chooser dialog instead.
     */
    var getcodeTimes = 1
    /**
     * Holds the single active countdown. countDownStart replaces it and stopTimer cancels it.
     */
    private var mTimer: CountDownTimer? = null


    override fun onClick(v: View?) {}

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_verify_code_login
    }

    override fun createPresenter(baseView: ActivityLifecycleProvider?): VerifyCodeLoginPresenter {
        return VerifyCodeLoginPresenter(this)
    }

    override fun findView(view: View?, savedInstanceState: Bundle?) {
        iv_verify_login_back = findViewById(R.id.iv_verify_login_back)
        cl_verify_code = findViewById(R.id.cl_verify_code)
        iv_verify_clean = findViewById(R.id.iv_verify_clean)
        tv_verify_count_down = findViewById(R.id.tv_verify_count_down)
        btn_verity_login = findViewById(R.id.btn_verity_login)
        tv_get_phone_ver = findViewById(R.id.tv_get_phone_ver)
        tv_verify_hint = findViewById(R.id.tv_verify_hint)
        et_verify_code = findViewById(R.id.et_verify_code)
    }

    override fun initDataBeforeView() {

    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // The number comes from the same "phone" extra that getInputPhone returns, formatted only
        // for display.
        tv_verify_hint.text =
            "短信验证码已发送" + CommonUtils2.formatPhone(intent.getStringExtra("phone"))
    }

    override fun initDataAfterView() {
        // Starts the countdown as soon as the screen opens, so the resend label stays unclickable
        // for the first 60 seconds.
        countDownStart(60)
    }


    override fun initListener() {
        cl_verify_code.setOnClickListener {
            CommonUtils2.hideSoftInput(this@VerifyCodeLoginActivity)
        }
        btn_verity_login.setOnClickListener {
            checkCode()
        }

        iv_verify_clean.setOnClickListener {
            et_verify_code.setText("")
        }

        et_verify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Enables login only once at least 6 characters are entered. For example, 5
                    // characters leave the button disabled and a 6th enables it. The clear icon
                    // shows for any non-empty input.
                    if (s.length >= 6) {
                        btn_verity_login?.isEnabled = true
                    } else {
                        btn_verity_login?.isEnabled = false
                    }
                    iv_verify_clean.visibility = if (s.length > 0) View.VISIBLE else View.GONE
                }
            }
        })
        try {
            // Focus and the keyboard request are posted to run 200 ms later instead of during
            // listener setup. Any exception thrown while posting is ignored.
            et_verify_code.postDelayed(Runnable {
                et_verify_code.requestFocus()
                var imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(et_verify_code, 0)
            }, 200)
        } catch (e: Exception) {

        }

        iv_verify_login_back.setOnClickListener {
            finish()
        }

        tv_verify_count_down.setOnClickListener {
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.show(
                    AppContextHelper.get().getString(R.string.toast_d_login_nonetwork)
                )
            } else {
                // From the second request on, let the user pick SMS or voice code
                if (getcodeTimes >= 2) {
                    getcodeTimes++
                    LoginNSendCodeDialog.getInstance().loginDialogOnClick(object :
                        LoginNSendCodeDialog.loginDialogClick {
                        override fun msgSend() {
                            // Both dialog choices send with scene key 11. The first argument is 1
                            // for an SMS and 2 for a voice code, which matches the type that
                            // sendSucess later receives.
                            presenter.sendCode(1, 11)
                        }

                        override fun voiceSend() {
                            presenter.sendCode(2, 11)
                        }
                    }).show(supportFragmentManager, "forgetpwd")
                } else {
                    getcodeTimes++
                    presenter.sendCode(1, 11)
                }
            }

        }

        tv_get_phone_ver.setOnClickListener {
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.show(
                    AppContextHelper.get().getString(R.string.toast_d_login_nonetwork)
                )
            } else {
                // A short label means the countdown is over
                if (tv_verify_count_down.text.length <= 4) {
                    presenter.sendCode(2, 11)
                } else {
                    ToastHelper.show("请在验证码倒计时结束后获取")
                }

            }

        }

    }

    private fun checkCode() {
        if (!CommonUtils2.isNetworkAvailable()) {
            ToastHelper.show(
                AppContextHelper.get().getString(R.string.toast_d_login_nonetwork)
            )
        } else {
            // The presenter reads the code and phone back through getInputCode and getInputPhone,
            // so nothing is passed here.
            presenter.login()
        }
    }


    /**
     * Cancels any running timer before creating a new one, so two timers never write to the label
     * at once. With time = 60 the timer runs 60000 ms and ticks every 1000 ms.
     */
    private fun countDownStart(time: Int) {
        stopTimer()
        mTimer = object :
            CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_verify_count_down.setTextColor(
                    ContextCompat.getColor(
                        AppContextHelper.get(),
                        R.color.cl_888A8B
                    )
                )
                // Shows whole seconds left, rounded down. For example, 59400 ms becomes 59.
                tv_verify_count_down.text = "重新获取" + millisUntilFinished / 1000 + "s"
                // The label can't be clicked while ticking, so a resend tap only reaches the
                // listener after onFinish.
                tv_verify_count_down.isClickable = false
            }

            override fun onFinish() {
                tv_verify_count_down.text = "重新获取"
                tv_verify_count_down.setTextColor(
                    ContextCompat.getColor(
                        AppContextHelper.get(),
                        R.color.cl_00c693
                    )
                )
                tv_verify_count_down.isClickable = true
            }
        }
        mTimer?.start()
    }

    private fun stopTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            // Calling onFinish by hand after cancel puts the label back into its finished state:
            // it reads "重新获取", turns green and becomes clickable. This happens on every restart
            // and on destroy.
            mTimer?.onFinish()
        }
    }

    override fun getInputCode(): String {
        return et_verify_code.text.toString()
    }

    override fun getInputPhone(): String {
        // Returns an empty string when there is no intent or no "phone" extra.
        return intent?.getStringExtra("phone") ?: ""
    }

    override fun singleSignOn(code: Int, entity: UserInfoEntity?) {
        // Only code -4 is handled; every other code does nothing here. The identity check screen
        // gets the mobile number trimmed and with all spaces removed, so " 138 0000 " becomes
        // "1380000". The extra is null when the entity or its mobile number is null.
        if (code == -4) {
            val intent = Intent(this, LoginIdentityVerifyActivity::class.java)
            var s: String? = null
            if (entity != null) {
                entity.mobile?.trim()?.also {
                    s = it.replace(" ".toRegex(), "")
                }
            }
            intent.putExtra("phone", s)
            startActivity(intent)
        }
    }

    /**
     * Runs on the main thread for any LoginSuccessEvent2, including the one this screen posts
     * itself in codeLoginSucess. Either way the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginInSuccess(event: LoginSuccessEvent2?) {
        Log.e("登录", "登录成功之后关闭验证码登录页面")
        finish()
    }

    override fun codeLoginSucess(result: UserInfoEntity?) {
        try {
            // The mobile number arrives Base64-encoded and is stored back into the entity as UTF-8
            // text before the entity goes to LoginSdkManager. If decoding or any later step
            // throws, only the stack trace is printed and the screen stays open.
            val decoded: ByteArray = Base64.decode(result?.mobile.toString(), Base64.NO_WRAP)
            var text = String(decoded, Charsets.UTF_8)
            result?.mobile = text
            ToastHelper.show("登录成功")
            LoginSdkManager.getInstance().loginSuccess(this, result)
            LoginToastHelper.show("验证码登录成功")
            EventBusHelper.post(LoginSuccessEvent2())
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // stopTimer runs after super.onDestroy, so the forced onFinish still updates the label's
        // views.
        stopTimer()

    }

    fun sendError(type: Int, sceneKey: Int) {
        TODO("Not yet implemented")
    }

    override fun sendSucess(type: Int, sceneKey: Int) {
        if (type == 1) {
            ToastHelper.show(
                AppContextHelper.get().getString(R.string.toast_d_sucessToObtainVCode)
            )
        } else if (type == 2) {
            ToastHelper.show(
                AppContextHelper.get().getString(R.string.toast_d_sucessVoiceCode)
            )
        }
        // The countdown restarts at 60 seconds after either kind of code has been sent.
        countDownStart(60)
    }
}
