/*
 * Runs the code-verification screen for the phone number passed in the "phone" intent extra, and
 * starts a 60-second resend countdown as soon as its data is set up. The presenter reads the typed
 * code and the phone through getInputCode and getInputPhone, and reports back through the
 * LoginView callbacks. Those callbacks restart the countdown after a resend or hand the login
 * result to LoginSdkManager. mTimer and the lateinit view fields are shared state, and findView
 * must assign the views before any listener, timer or initView touches them. The screen closes on
 * a successful login or on a LoginSuccessEvent2.
 */
package duia.duiaapp.login.ui.userlogin.login.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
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
import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.LoginToastHelper
import duia.duiaapp.login.core.model.UserInfoEntity
import duia.duiaapp.login.ui.userlogin.login.presenter.LoginPresenter
import loginsdk.LoginSdkManager
import lifecycle.ActivityLifecycleProvider
import loginevent.LoginSuccessEvent2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceVerifyActivity() :
    MvpActivity<LoginPresenter>(), LoginView {
    /**
     * Holds the single running countdown; countDownStart replaces it and stopTimer cancels it.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * Converts seconds to milliseconds and ticks once per second, with integer division for the
     * label; for example, 45500 ms left shows 重新获取45s.
     */
    private fun countDownStart(time: Int) {
        // Clears any earlier timer first, so two timers never write to the same label.
        stopTimer()
        val totalTimer = time * 1000
        mTimer = object : CountDownTimer(totalTimer.toLong(), 1000) {
            //为间隔时间
            override fun onTick(millisUntilFinished: Long) {

                tv_verify_count_down.setTextColor(
                    ContextCompat.getColor(
                        AppContextHelper.getAppContext(),
                        R.color.cl_888A8B
                    )
                )
                tv_verify_count_down.text ="重新获取" + millisUntilFinished / 1000 + "s"
                // Blocks a new SMS request while the countdown runs.
                tv_verify_count_down.isClickable = false
            }

            override fun onFinish() {
                // 倒计时完毕时的操作
                tv_verify_count_down.text ="重新获取"
                tv_verify_count_down.setTextColor(
                    ContextCompat.getColor(
                        AppContextHelper.getAppContext(),
                        R.color.cl_00c693
                    )
                )
                // Makes the label clickable again so the user can ask for another code.
                tv_verify_count_down.isClickable = true
            }
        }.start()
    }

    private fun stopTimer() {
        mTimer?.cancel()
        // CountDownTimer.cancel does not call onFinish, so it is called here by hand to reset the
        // label's text, color and clickability.
        mTimer?.onFinish()
    }


    /**
     * Delivered on the main thread, and closes this screen when a login succeeds, unless it is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginInSuccess(data: LoginSuccessEvent2?) {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Passes this activity as the LoginView the presenter reports back to.
     */
    override fun createPresenter(lifecycleProvider: ActivityLifecycleProvider?): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun findView(rootView: View?, savedInstanceState: Bundle?) {
        et_verify_code = findViewById(R.id.et_verify_code)
        iv_verify_clean = findViewById(R.id.iv_verify_clean)
        tv_verify_count_down = findViewById(R.id.tv_verify_count_down)
        btn_verity_login = findViewById(R.id.btn_verity_login)
        tv_get_phone_ver = findViewById(R.id.tv_get_phone_ver)
        iv_device_verify_back = findViewById(R.id.iv_device_verify_back)
        tv_verify_hint = findViewById(R.id.tv_verify_hint)
        cl_decive_verify = findViewById(R.id.cl_decive_verify)

    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_device_verify
    }

    override fun changeLoginError() {
        ToastHelper.show("登录失败")
    }

    /**
     * Hides the keyboard, passes the result to LoginSdkManager, then closes the screen.
     */
    override fun changeLoginSucess(result: UserInfoEntity?) {
        //隐藏键盘
        CommonUtils2.hideKeyboard(this)
        LoginSdkManager.getInstance().loginSuccess(this, result)
        LoginToastHelper.show("验证码登录成功")
        finish()
    }

    override fun getInputCode(): String {
        return et_verify_code.text.toString()
    }


    override fun getInputPhone(): String {
        // Yields an empty string when the extra is missing.
        return intent?.getStringExtra("phone")?: ""
    }

    override fun initDataAfterView() {
        countDownStart(60)
    }

    override fun initDataBeforeView() {}

    override fun initListener() {
        //隐藏键盘
        cl_decive_verify.setOnClickListener {
            CommonUtils2.hideKeyboard(
                this@DeviceVerifyActivity
            )
        }
        // Asks the presenter for an SMS code, which is type 1, only when the network is available.
        tv_verify_count_down.setOnClickListener {
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.show(AppContextHelper.getAppContext().getString(R.string.toast_d_login_nonetwork))
            } else {
                //点击获取验证码 请求服务器
                presenter.sendCode(1)
            }
        }
        iv_device_verify_back.setOnClickListener { finish() }
        // Builds the hint from the raw phone extra, not from getInputPhone.
        tv_verify_hint.setText("短信验证码已发送" + CommonUtils2.formatPhone(intent?.getStringExtra("phone")))
        btn_verity_login.setOnClickListener {
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.show(AppContextHelper.getAppContext().getString(R.string.toast_d_login_nonetwork))
            } else {
                presenter.submitVerifyCode()
            }
        }
        iv_verify_clean.setOnClickListener { et_verify_code.setText("") }
        // Keeps the confirm button and the clear icon in step with what is typed.
        et_verify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // A code needs at least 6 characters; for example, "12345" keeps the button
                    // disabled.
                    btn_verity_login.setEnabled(s.length >= 6)
                    iv_verify_clean.setVisibility(if (s.isNotEmpty()) View.VISIBLE else View.GONE)
                }
            }
        })
        tv_get_phone_ver.setOnClickListener {
            // The idle label 重新获取 has exactly 4 characters, and a running label such as 重新获取59s is
            // longer, so a voice request is refused while the countdown runs.
            if (tv_verify_count_down.getText().toString().length > 4) {
                ToastHelper.show("请在验证码倒计时结束后获取")
            } else {
                /**
                 * 获取语音验证码
                 */
                presenter.sendCode(2)
            }
        }
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        btn_verity_login.text = "确定"
    }

    /**
     * Back always just closes the screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick fires after the screen is gone.
        stopTimer()
    }

    override fun sendCodeError() {

    }

    override fun sendCodeSucess(resultCode: Int) {
        // Code 1 shows the SMS toast and code 2 shows the voice toast; any other code shows no
        // toast but still saves the phone and restarts the countdown.
        if (resultCode == 1) {
            ToastHelper.show(AppContextHelper.getAppContext().getString(R.string.toast_d_sucessToObtainVCode))
        } else if (resultCode == 2) {
            ToastHelper.show(AppContextHelper.getAppContext().getString(R.string.toast_d_sucessVoiceCode))
        }
        UserInfoHelper.savePhone(inputPhone)
        // Stores the same 60 seconds that the restarted countdown below uses.
        UserInfoHelper.setVerifyTime(60)
        countDownStart(60)

    }

    private lateinit var et_verify_code: AppCompatEditText
    private lateinit var iv_verify_clean: AppCompatImageView
    private lateinit var tv_verify_count_down: AppCompatTextView
    private lateinit var btn_verity_login: AppCompatButton
    private lateinit var tv_get_phone_ver: AppCompatTextView
    private lateinit var iv_device_verify_back: AppCompatImageView
    private lateinit var tv_verify_hint: AppCompatTextView
    private lateinit var cl_decive_verify: ConstraintLayout
}
