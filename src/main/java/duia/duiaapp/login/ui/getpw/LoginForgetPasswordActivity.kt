/*
 * Runs the forgot-password screen: a phone field that inserts spaces as digits are typed, and a
 * button that asks the presenter to send a verification code. The code is not sent when offline,
 * or when a countdown is still running for the same stored phone. After a successful send,
 * sendSucce starts a shared 60-second countdown, stores the phone and opens the follow-up screen.
 * The screen closes on forgetSuccess or on a RetrieveSuccessEvent, and findView must run before
 * initListener because the listeners use views it assigns.
 */
package duia.duiaapp.login.ui.getpw

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.base.basemvp.MvpActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import duia.duiaapp.login.R
import duia.duiaapp.login.core.util.SendCodeCountdown
import lifecycle.ActivityLifecycleProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginForgetPasswordActivity : MvpActivity<ForgetPasswordPresenter>(), ForgetPasswordView, AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var et_phone: AppCompatEditText
    private lateinit var iv_forget_pw: AppCompatImageView
    private lateinit var iv_phone_clean: AppCompatImageView
    private lateinit var btn_get_verify_code: AppCompatButton
    private lateinit var ll_verify_read_hint: LinearLayout
    private lateinit var cl_forget_pwd: ConstraintLayout

    override fun getCreateViewLayoutId(): Int = R.layout.activity_forget_password

    override fun createPresenter(lifecycleProvider: ActivityLifecycleProvider?): ForgetPasswordPresenter {
        return ForgetPasswordPresenter(this)
    }

    override fun onError() {

    }

    override fun findView(v: View?, savedInstanceState: Bundle?) {
        et_phone = findViewById(R.id.et_phone)
        iv_forget_pw = findViewById(R.id.iv_forget_pw)
        iv_phone_clean = findViewById(R.id.iv_phone_clean)
        btn_get_verify_code = findViewById(R.id.btn_get_verify_code)
        ll_verify_read_hint = findViewById(R.id.ll_verify_read_hint)
        cl_forget_pwd = findViewById(R.id.cl_forget_pwd)
        ll_verify_read_hint.visibility = View.GONE
    }

    /**
     * EventBus calls this on the main thread whenever a RetrieveSuccessEvent is posted, closing
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRetrieveSucuss(retrieveSucussEvent: RetrieveSuccessEvent) {
        finish()
    }

    override fun initListener() {
        cl_forget_pwd.setOnClickListener {
            CommonUtils2.hideSoftInput(this@LoginForgetPasswordActivity)
        }
        //获取验证码
        btn_get_verify_code.setOnClickListener {

            CommonUtils2.hideSoftInput(this@LoginForgetPasswordActivity)

            val message: String
            if (CommonUtils2.isNetworkAvailable()) {
                // A request is refused only while the countdown is above zero and the stored phone
                // is non-empty and equals the digits now typed. A different number sends at once.
                if (SendCodeCountdown.getRemainingSeconds() > 0 && UserInfoHelper.getCodePhone() != null && !TextUtils.isEmpty(UserInfoHelper.getCodePhone())) {
                    if (getInputPhone() == UserInfoHelper.getCodePhone()) {
                        // Saves the still-running remaining seconds into UserInfoHelper before
                        // showing the too-frequent toast.
                        UserInfoHelper.setCodeCountdown(SendCodeCountdown.getRemainingSeconds())
                        message = "你发送的过于频繁了请稍后重试"
                    } else {
                        presenter.sendVerifyCode(1)
                        return@setOnClickListener
                    }
                } else {
                    presenter.sendVerifyCode(1)
                    return@setOnClickListener
                }
            } else {
                message = AppContextHelper.getApplication().getString(R.string.toast_d_login_nonetwork)
            }

            ToastHelper.show(message)
        }
        //返回
        iv_forget_pw.setOnClickListener { finish() }
        //清除手机号码
        iv_phone_clean.setOnClickListener { et_phone.setText("") }
        et_phone.addTextChangedListener(object : TextWatcher {
            // Length from the previous call, used to tell whether this change grew the text or
            // shrank it.
            var lastSLength = 0

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence == null || charSequence.isEmpty()) {
                    return
                }

                val sb = StringBuilder()
                val add = lastSLength < charSequence.length
                lastSLength = charSequence.length
                if (add) {
                    val length = charSequence.length
                    for (idx in 0 until length) {
                        // Keeps a space only at source index 3 or 8 and drops all others. When the
                        // rebuilt text reaches length 4 or 9, a space goes before its last digit,
                        // so "1381" becomes "138 1" and eleven digits end as "138 1234 5678".
                        if (idx == 3 || idx == 8 || charSequence[idx] != ' ') {
                            sb.append(charSequence[idx])
                            if (sb.length == 4 || sb.length == 9) {
                                if (sb[sb.length - 1] != ' ') {
                                    sb.insert(sb.length - 1, ' ')
                                }
                            }
                        }
                    }
                    val finalStr = sb.toString()
                    // setText below re-enters this method. On that pass the rebuilt string equals
                    // the text, so the loop stops here.
                    if (finalStr == charSequence.toString()) {
                        return
                    }
                    // i is where the change starts and i1 is how many chars it replaced. Typing
                    // "1" after "138" gives i=3, i1=0, and sb[3] is the inserted space, so the
                    // cursor goes to 5, after "138 1".
                    var newIndex = i + 1
                    if (i < sb.length && sb[i] == ' ') {
                        if (i1 == 0) {
                            newIndex++
                        } else {
                            newIndex--
                        }
                    } else {
                        if (i1 == 1) {
                            newIndex--
                        }
                    }
                    et_phone.setText(finalStr)
                    // Clamped so the cursor never passes the end of the rebuilt text.
                    et_phone.setSelection(minOf(newIndex, sb.length))
                } else {
                    // When shrinking, a trailing separator is removed too, so deleting from "138
                    // 1" down to "138 " leaves "138" with the cursor at the end.
                    if (charSequence[charSequence.length - 1] == ' ') {
                        et_phone.setText(StringBuilder(charSequence.subSequence(0, charSequence.length - 1)).toString())
                        et_phone.setSelection(charSequence.length - 1)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.apply {
                    // Thirteen chars is eleven digits plus the two inserted spaces, so the button
                    // is enabled only for a full number.
                    btn_get_verify_code.isEnabled = editable.length >= 13
                    iv_phone_clean.visibility = if (editable.length > 0) View.VISIBLE else View.GONE
                }
            }
        })
    }

    override fun getInputPhone(): String {
        // Strips all whitespace, so the throttle check and the presenter see digits only.
        return et_phone.text.toString().replace("\\s".toRegex(), "")
    }

    override fun initDataBeforeView() {

    }

    override fun initView(v: View?, savedInstanceState: Bundle?) {

    }

    override fun initDataAfterView() {

    }

    override fun forgetSuccess() {
        finish()
    }

    override fun onClick(v: View?) {

    }

    override fun sendSucce(userPhone: String?, type: Int) {
        // Type 1 and type 2 show different success toasts. Any other type shows none, but the
        // countdown and navigation below still run.
        if (type == 1) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessToObtainVCode))
        } else if (type == 2) {
            ToastHelper.show(AppContextHelper.getApplication().getString(R.string.toast_d_sucessVoiceCode))
        }
        // The countdown and UserInfoHelper's stored phone and seconds are what the click handler
        // checks to throttle repeat requests.
        SendCodeCountdown.start(60)
        UserInfoHelper.setCodePhone(userPhone)
        UserInfoHelper.setCodeCountdown(60)
        // Passes the phone without spaces, the same form getInputPhone returns.
        startActivity(Intent(this@LoginForgetPasswordActivity, LoginForgetPasswordDoneActivity::class.java).putExtra("phone", et_phone.text.toString().replace("\\s".toRegex(), "")))
    }

}
