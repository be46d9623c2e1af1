/*
 * Runs the second step of a password reset. It shows the masked phone number from the "phone"
 * intent extra, collects the SMS code and a new password, and hands them to
 * ForgetPasswordPresenter.resetPassword. A 60-second CountDownTimer held in mTimer locks the
 * resend label; tapping the label after the countdown asks the presenter for a new code, and the
 * presenter's sendSucce callback restarts the countdown. Both text watchers enable the done button
 * only while the code has at least 6 characters and the password is non-empty. stopTimer runs
 * before each new timer and on destroy, so only one countdown created here updates the label at a
 * time.
 */
package duia.duiaapp.login.ui.getpw

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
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
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.utils.CommonUtils2
import duia.duiaapp.login.R
import duia.duiaapp.login.core.util.SendCodeCountdown
import duia.duiaapp.login.core.view.LoginNSendCodeDialog
import lifecycle.ActivityLifecycleProvider

class LoginForgetPasswordDoneActivity : MvpActivity<ForgetPasswordPresenter>(), ForgetPasswordView {


    private lateinit var cl_forget_pwd_done: ConstraintLayout
    private lateinit var iv_forget_pwd_done_back: AppCompatImageView
    private lateinit var tv_forget_pwd_hint: AppCompatTextView
    private lateinit var et_update_pwd_ver: AppCompatEditText
    private lateinit var iv_update_pwd_clean: AppCompatImageView
    private lateinit var tv_update_pwd_count_down: AppCompatTextView
    private lateinit var et_update_new_pwd: AppCompatEditText
    private lateinit var iv_update_new_pwd_clean: AppCompatImageView
    private lateinit var iv_update_new_pwd_show: AppCompatImageView
    private lateinit var btn_update_pwd_Done: AppCompatButton

    /**
     * Holds the current resend countdown so stopTimer can cancel it before a new one starts or
     * when the screen is destroyed.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Counts resend taps, starting at 1. The first tap on the resend label sends an SMS code
     * directly and raises the count to 2, and every later tap opens the SMS-or-voice dialog.
     */
    var getcodeTimes = 1

    /**
     * Locks the resend label for 60 seconds as soon as the screen is shown, without sending a code
     * from here.
     */
    override fun initDataAfterView() {
        //开始倒计时
        countDownStart(60)
    }

    override fun createPresenter(mvpActivityLifecycleProvider: ActivityLifecycleProvider?): ForgetPasswordPresenter {
        return ForgetPasswordPresenter(this)
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_forget_password_done
    }

    override fun onClick(v: View?) {

    }

    override fun initDataBeforeView() {

    }

    override fun initView(view: View?, bundle: Bundle?) {
    }

    override fun findView(view: View?, bundle: Bundle?) {

        cl_forget_pwd_done = findViewById(R.id.cl_forget_pwd_done)
        iv_forget_pwd_done_back = findViewById(R.id.iv_forget_pwd_done_back)
        tv_forget_pwd_hint = findViewById(R.id.tv_forget_pwd_hint)
        et_update_pwd_ver = findViewById(R.id.et_update_pwd_ver)
        iv_update_pwd_clean = findViewById(R.id.iv_update_pwd_clean)
        tv_update_pwd_count_down = findViewById(R.id.tv_update_pwd_count_down)
        et_update_new_pwd = findViewById(R.id.et_update_new_pwd)
        iv_update_new_pwd_clean = findViewById(R.id.iv_update_new_pwd_clean)
        iv_update_new_pwd_show = findViewById(R.id.iv_update_new_pwd_show)
        btn_update_pwd_Done = findViewById(R.id.btn_update_pwd_Done)


        // When the extra is absent, maskPhone receives null. The text is set once and is not
        // refreshed after a resend.
        tv_forget_pwd_hint.text =
            "短信验证码已发送" + CommonUtils2.maskPhone(intent.getStringExtra("phone"))

    }

    //初始化监听事件
    override fun initListener() {
        cl_forget_pwd_done.setOnClickListener {
            CommonUtils2.hideKeyboard(this) //失去焦点 关闭键盘
        }

        iv_forget_pwd_done_back.setOnClickListener {
            finish()
        }

        // The network is checked first, so an offline tap only shows a toast and leaves the
        // keyboard and fields untouched.
        btn_update_pwd_Done.setOnClickListener {

            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.show(
                    AppContextHelper.getApplication().getString(
                        R.string.toast_d_login_nonetwork
                    )
                )
            } else {
                CommonUtils2.hideKeyboard(this) //失去焦点 关闭键盘

                val pwdString = et_update_new_pwd.text.toString().trim()
                // The trimmed password must have 8 to 20 characters and pass isValidPassword, and
                // the trimmed text is what gets sent to resetPassword below.
                if (pwdString.isEmpty() || pwdString.length < 8 || pwdString.length > 20 || !CommonUtils2.isValidPassword(
                        pwdString
                    )
                ) {
                    ToastHelper.show(AppContextHelper.getApplication().resources.getString(R.string.str_duia_d_erronlength))
                } else {
                    // inputPhone resolves to getInputPhone(), so an absent "phone" extra sends an
                    // empty string. The code is sent untrimmed, unlike the password.
                    presenter.resetPassword(
                        inputPhone,
                        pwdString,
                        et_update_pwd_ver.text.toString()
                    )
                }
            }

        }
        iv_update_pwd_clean.setOnClickListener {
            //清空验证码
            et_update_pwd_ver.setText("")
        }
        iv_update_new_pwd_clean.setOnClickListener {
            //清空密码
            et_update_new_pwd.setText("")
        }
        // Any inputType other than exactly TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // is treated as hidden, so a tap on a field with any other type makes it visible.
        iv_update_new_pwd_show.setOnClickListener {
            // Each tap switches between showing the password and masking it.
            if (et_update_new_pwd.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                et_update_new_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                iv_update_new_pwd_show.setImageDrawable(getDrawable(R.drawable.login_not_show_pwd))
            } else {
                et_update_new_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                iv_update_new_pwd_show.setImageDrawable(getDrawable(R.drawable.login_show_pwd))
            }
            // The cursor position uses the trimmed length, so with trailing spaces it lands before
            // them: "abc  " puts it at index 3. The index never exceeds the text length, so
            // setSelection stays in range.
            et_update_new_pwd.setSelection(et_update_new_pwd.text.toString().trim().length) //将光标移至文字末尾
        }
        //监听验证码输入框文本改变时间
        et_update_pwd_ver.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The done button needs both fields filled, so this watcher also checks the
                // password field. The !! relies on the EditText returning non-null text.
                if (s != null) {
                    //判断是否展示清空按钮
                    iv_update_pwd_clean.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                    //判断按钮是否不可用
                    btn_update_pwd_Done.isEnabled =
                        s.length >= 6 && et_update_new_pwd.text!!.isNotEmpty()
                }
            }
        })

        //延迟弹出软键盘
        try {
            // The keyboard request is deferred 200 ms on the view's message queue. The try covers
            // only the scheduling, not the delayed block itself.
            et_update_pwd_ver.postDelayed({
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(et_update_pwd_ver, 0)
            }, 200)
        } catch (e: Exception) {

        }

        // This mirrors the code watcher from the password side. The clean and show icons appear
        // only while text exists, and the same two conditions gate the button, so an edit in
        // either field re-evaluates it.
        et_update_new_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (s != null) {
                    //判断是否展示清空按钮
                    iv_update_new_pwd_clean.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                    //判断是否展示开启明文的按钮
                    iv_update_new_pwd_show.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                    //判断按钮是否不可用
                    btn_update_pwd_Done.isEnabled =
                        s.isNotEmpty() && et_update_pwd_ver.text!!.length >= 6
                }
            }
        })


        // While a countdown runs, each onTick makes the label unclickable, so taps reach this
        // listener only after onFinish restores it.
        tv_update_pwd_count_down.setOnClickListener { //重发验证码
            if (!CommonUtils2.isNetworkAvailable()) {
                ToastHelper.show(
                    AppContextHelper.getApplication().getString(
                        R.string.toast_d_login_nonetwork
                    )
                )
            } else {
                // The counter is raised before the dialog is shown, so a dismissed dialog still
                // counts as an attempt. Type 1 is passed for SMS and type 2 for voice.
                if (getcodeTimes >= 2) {
                    getcodeTimes++
                    LoginNSendCodeDialog.getInstance()
                        .loginDialogOnClick(object : LoginNSendCodeDialog.loginDialogClick {
                            override fun msgSend() {
                                presenter.sendCode(1)
                            }

                            override fun voiceSend() {
                                presenter.sendCode(2)
                            }
                        })
                        .show(supportFragmentManager, "forgetpwd")
                } else {
                    getcodeTimes++
                    //发验证码
                    presenter.sendCode(1)
                }
            }

        }
    }


    /**
     * 倒计时开始
     */
    private fun countDownStart(millonSeconds: Int) {
        // Cancelling first keeps two timers from writing to the same label. stopTimer also calls
        // onFinish, which briefly restores the clickable label until the new timer's first tick
        // locks it again.
        stopTimer()
        mTimer = object : CountDownTimer((millonSeconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv_update_pwd_count_down.setTextColor(
                    ContextCompat.getColor(
                        AppContextHelper.getApplication(),
                        R.color.cl_888A8B
                    )
                )
                // The seconds shown come from integer division: 42500 ms left reads "重新获取42s".
                tv_update_pwd_count_down.text = "重新获取" + millisUntilFinished / 1000 + "s"
                tv_update_pwd_count_down.isClickable = false
            }

            override fun onFinish() {
                //恢复点击
                tv_update_pwd_count_down.text = "重新获取"
                tv_update_pwd_count_down.setTextColor(
                    ContextCompat.getColor(
                        AppContextHelper.getApplication(),
                        R.color.cl_00c693
                    )
                )
                tv_update_pwd_count_down.isClickable = true
            }
        }.start()

    }

    /**
     * Nothing happens when no timer has been started. mTimer is not cleared, so a second call
     * cancels and finishes the same timer again.
     */
    private fun stopTimer() {
        mTimer?.let {
            it.cancel() //取消倒计时
            // cancel() alone does not trigger onFinish, so onFinish is called by hand to put the
            // label back in its clickable green state.
            it.onFinish() //执行倒计时结束的方法
        }
    }

    /**
     * Returns an empty string rather than null when the activity has no intent or no "phone"
     * extra.
     */
    override fun getInputPhone(): String {
        var inputPhone = ""
        intent?.let {
            inputPhone = it.getStringExtra("phone") ?: ""
        }
        return inputPhone
    }

    override fun onError() {
        //出现错误
        TODO("Not yet implemented")
    }

    /**
     * Posts RetrieveSuccessEvent through EventBusHelper, then closes this screen. The toast text
     * is fixed here rather than taken from a string resource.
     */
    override fun forgetSuccess() {
        ToastHelper.show("修改密码成功")
        EventBusHelper.post(RetrieveSuccessEvent())
        finish()
    }

    /**
     * Code 1 means an SMS code and 2 a voice code, matching the values passed to sendCode. Any
     * other value skips the toast but still restarts the 60-second countdown.
     */
    override fun sendSucce(phone: String?, code: Int) {
        if (code == 1) {
            ToastHelper.show(
                AppContextHelper.getApplication()
                    .getString(R.string.toast_d_sucessToObtainVCode)
            )
        } else if (code == 2) {
            ToastHelper.show(
                AppContextHelper.getApplication()
                    .getString(R.string.toast_d_sucessVoiceCode)
            )
        }
        // The same 60 seconds goes to SendCodeCountdown and UserInfoHelper along with the phone,
        // and separately drives this screen's own timer.
        SendCodeCountdown.start(60)
        UserInfoHelper.savePhone(phone)
        UserInfoHelper.saveCountdown(60)
        countDownStart(60)
    }

    /**
     * Stops the countdown so no further ticks reach this screen's views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }
}
