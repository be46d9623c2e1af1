/*
 * Runs the phone-number step of verification-code login: it formats the typed number, makes the
 * user accept the agreements, asks the presenter to send a code and then hands the number on to
 * VerifyCodeLoginActivity. Before the views are set up, initDataBeforeView stores the incoming
 * "scheme" bundle in LoginParamsHolder and may send the user to OneKeyLoginActivity instead. The
 * wauthloginback flag it sets decides, in findView, whether the authorized-login entry is shown.
 * Presenter results come back through sendSucess, singleSignOn and codeLoginSucess, and a
 * LoginSuccessEvent2 closes the screen.
 */
package duia.duiaapp.login.ui.userlogin.login.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.base.basemvp.MvpActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.tencent.mars.xlog.Log
import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.EnvConfig
import duia.duiaapp.login.core.helper.LoginFlagHelper
import duia.duiaapp.login.core.helper.LoginHelper
import duia.duiaapp.login.core.helper.LoginParamsHolder
import duia.duiaapp.login.core.helper.LoginToastHelper
import duia.duiaapp.login.core.model.UserInfoEntity
import duia.duiaapp.login.core.util.SendCodeCountdown
import duia.duiaapp.login.core.util.WAuthLoginHelper
import duia.duiaapp.login.core.view.LoginPrivacyDialog
import duia.duiaapp.login.core.view.NormalWebViewActivity
import duia.duiaapp.login.ui.userinfo.view.DuiaAuthLoginActivity
import duia.duiaapp.login.ui.userlogin.login.presenter.VerifyCodeLoginPresenter
import lifecycle.ActivityLifecycleProvider
import loginevent.LoginSuccessEvent2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import loginconfig.LoginConfig
import loginsdk.LoginSdkManager

/**
 * Serves as the LoginVerifyCodeView for VerifyCodeLoginPresenter, which reads the phone through
 * getInputPhone and reports results through the override callbacks below.
 */
class LoginActivity :
    MvpActivity<VerifyCodeLoginPresenter>(), LoginVerifyCodeView {


    private lateinit var tv_verify_changing_mode: AppCompatTextView
    private lateinit var btn_get_verify_code: AppCompatButton
    private lateinit var iv_get_verify_back: AppCompatImageView
    /**
     * Whether the user has accepted the agreements. It is toggled by the hint text and the check
     * icon, and set to true when the privacy dialog is accepted. While it is false, sending a code
     * goes through the dialog first.
     */
    var isAgreement = false


    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_get_verify_code
    }

    private lateinit var cl_get_verify: ConstraintLayout
    var tv_verify_hint: AppCompatTextView? = null
    private lateinit var iv_phone_clean: AppCompatImageView
    private lateinit var et_phone: AppCompatEditText
    private lateinit var tv_verify_read_hint1: AppCompatTextView
    private lateinit var iv_verify_read_state: AppCompatImageView
    private lateinit var tv_verify_read_hint2: AppCompatTextView
    private lateinit var tv_verify_read_hint4: AppCompatTextView


    var tv_wauthlogin: AppCompatTextView? = null
    var im_wauthlogin: AppCompatImageView? = null
    /**
     * Stays false unless the scheme or onekey extras change it. When it is true, findView hides
     * the authorized-login icon and text and uses the alternate hint string.
     */
    var wauthloginback: Boolean? = false

    /**
     * Read from the scheme bundle and forwarded to OneKeyLoginActivity only when it is non-empty.
     */
    var sjjFastLogin: String? = null

    /**
     * Strips every whitespace character, so the formatted "138 1234 5678" reaches the presenter as
     * 11 digits.
     */
    override fun getInputPhone(): String =
        et_phone.text.toString().replace("\\s".toRegex(), "")
    /**
     * Returns an empty string because this screen has no code field.
     */
    override fun getInputCode(): String =
        ""


    override fun findView(view: View?, bundle: Bundle?) {
        im_wauthlogin = findViewById(R.id.im_wauthlogin)
        tv_verify_hint = findViewById(R.id.tv_verify_hint)
        tv_wauthlogin = findViewById(R.id.tv_wauthlogin)
        cl_get_verify = findViewById(R.id.cl_get_verify)
        iv_phone_clean = findViewById(R.id.iv_phone_clean)
        et_phone = findViewById(R.id.et_phone)
        tv_verify_changing_mode = findViewById(R.id.tv_verify_changing_mode)
        iv_get_verify_back = findViewById(R.id.iv_get_verify_back)
        tv_verify_read_hint1 = findViewById(R.id.tv_verify_read_hint1)
        iv_verify_read_state = findViewById(R.id.iv_verify_read_state)
        tv_verify_read_hint2 = findViewById(R.id.tv_verify_read_hint2)
        tv_verify_read_hint4 = findViewById(R.id.tv_verify_read_hint4)
        btn_get_verify_code = findViewById(R.id.btn_get_verify_code)
        // Reads wauthloginback, so initDataBeforeView must have run first for the scheme value to
        // take effect.
        if (wauthloginback == false) {
            im_wauthlogin?.visibility = View.VISIBLE
            tv_wauthlogin?.visibility = View.VISIBLE
            tv_verify_hint?.text = resources.getString(R.string.login_verifyCode_text)
        } else {
            im_wauthlogin?.visibility = View.GONE
            tv_wauthlogin?.visibility = View.GONE
            tv_verify_hint?.text = resources.getString(R.string.login_verifyCode_text_wauth)
        }
    }


    override fun initListener() {
        cl_get_verify.setOnClickListener { CommonUtils2.hideSoftInput(this) }

        iv_phone_clean.setOnClickListener { et_phone.setText("") }

        tv_verify_changing_mode.setOnClickListener { startActivity(Intent(this@LoginActivity, AccountLoginActivity::class.java)) }

        iv_get_verify_back.setOnClickListener { finish() }

        // The hint text and the icon share one toggle, so tapping either flips the same flag and
        // redraws the icon.
        tv_verify_read_hint1.setOnClickListener {
            isAgreement = !isAgreement
            iv_verify_read_state.setImageDrawable(if (isAgreement) getDrawable(R.drawable.v3_0_login_icon_checked) else getDrawable(R.drawable.v3_0_login_icon_nochecked))
        }

        iv_verify_read_state.setOnClickListener {
            isAgreement = !isAgreement
            iv_verify_read_state.setImageDrawable(if (isAgreement) getDrawable(R.drawable.v3_0_login_icon_checked) else getDrawable(R.drawable.v3_0_login_icon_nochecked))
        }

        // 用户注册协议
        tv_verify_read_hint2.setOnClickListener {
            // The environment is matched case-insensitively against rdtest, test and release. Any
            // other value leaves the url empty.
            var userAgreementUrl = ""
            if (EnvConfig.environment.equals("rdtest", ignoreCase = true)) {
                userAgreementUrl = "https://rd.portal.example/userAgreement"
            } else if (EnvConfig.environment.equals("test", ignoreCase = true)) {
                userAgreementUrl = "https://test.portal.example/userAgreement"
            } else if (EnvConfig.environment.equals("release", ignoreCase = true)) {
                userAgreementUrl = "https://portal.example/userAgreement"
            }

            val intent = Intent(this@LoginActivity, NormalWebViewActivity::class.java)
            intent.putExtra("title", "《用户注册协议》")
            intent.putExtra("url", userAgreementUrl)
            startActivity(intent)
        }

        //隐私协议
        tv_verify_read_hint4.setOnClickListener {
            var urlPolicy = ""
            if (EnvConfig.environment.equals("rdtest", ignoreCase = true)) {
                urlPolicy = "https://rd.portal.example/policy"
            } else if (EnvConfig.environment.equals("test", ignoreCase = true)) {
                urlPolicy = "https://test.portal.example/policy"
            } else if (EnvConfig.environment.equals("release", ignoreCase = true)) {
                urlPolicy = "https://portal.example/policy"
            }
            val intent = Intent(this@LoginActivity, NormalWebViewActivity::class.java)
            intent.putExtra("title", "《隐私条款》")
            intent.putExtra("url", urlPolicy)
            startActivity(intent)
        }

        //监听输入框
        et_phone.addTextChangedListener(object : TextWatcher {

            // Length of the text on the previous callback. It is compared with the new length to
            // tell whether the text grew or shrank.
            var lastSLength = 0
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before:
            Int, count: Int) {
                if (charSequence == null || charSequence.isEmpty()) {
                    return
                }
                val empty = StringBuilder()
                // True when the text got longer, so the grow branch reformats the number and the
                // else branch handles shortening or same-length edits.
                val isDelete = lastSLength < charSequence.length
                // Updated before the setText calls below, so the nested callback they trigger
                // compares against the new length.
                lastSLength = charSequence.length

                if (isDelete) {
                    // 按 3-4-4 的格式在手机号中插入空格
                    for (i in 0 until charSequence.length) {
                        // Positions 3 and 8 are kept even when they hold a space, because those
                        // are the separator slots; spaces anywhere else are dropped.
                        if (i == 3 || i == 8 || charSequence[i] != ' ') {
                            empty.append(charSequence[i])

                            // Worked example: typing the 4th digit of "1381" builds "1381",
                            // reaches length 4 with no space at the end, and becomes "138 1". The
                            // same happens at length 9 for the second gap.
                            if ((empty.length == 4 || empty.length == 9) && empty[empty.length - 1] != ' ') {
                                empty.insert(empty.length - 1, ' ')

                            }
                        }
                    }
                    // setText below re-enters this watcher, and that nested call lands here with
                    // already-formatted text and returns, which stops the recursion.
                    if (empty.toString() == charSequence.toString()) {
                        return
                    }
                    // Cursor placement: in the "1381" case start is 3 and before is 0. empty[3] is
                    // a space, so index goes from 4 to 5, just after the new digit. A replaced
                    // separator (before is 1) moves it back one instead.
                    var index = start + 1
                    if (start < empty.length && empty[start] == ' ') {
                        if (before == 0) {
                            index++
                        } else {
                            index--
                        }
                    } else {
                        if (before == 1) {
                            index--
                        }
                    }

                    et_phone.setText(empty.toString())
                    // Clamped because spaces dropped from the middle can leave empty shorter than
                    // index.
                    et_phone.setSelection(minOf(index, empty.length))
                } else {
                    // When the text shrank and now ends in a space, that trailing separator is
                    // removed too. For example, "138 1" losing its last digit gives "138 ", which
                    // becomes "138" with the cursor at 3.
                    if (charSequence[charSequence.length - 1] != ' ') return
                    et_phone.setText(StringBuilder(charSequence.subSequence(0, charSequence.length - 1)).toString())

                    et_phone.setSelection(charSequence.length - 1)
                }


            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // 13 characters means 11 digits plus the two separators of the 3-4-4 format.
                    btn_get_verify_code.isEnabled = editable.length >= 13
                    iv_phone_clean.visibility = if (editable.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })


        //获取验证码点击事件
        btn_get_verify_code.setOnClickListener {
            // A missing network stops here with a toast, before either the agreement check or the
            // presenter runs.
            if (!CommonUtils2.hasNetwork()) {
                ToastHelper.show(AppContextHelper.context().getString(R.string.toast_d_login_nonetwork))
            } else {
                if (!isAgreement) {
                    // If getInstance yields no dialog, the click does nothing.
                    val loginPrivacyDialog = LoginPrivacyDialog.getInstance("同意并获取验证码", "不同意") ?: return@setOnClickListener
                    loginPrivacyDialog.setPrivacyCallBack(object : OnekeyLoginCallback {
                        // Accepting marks the agreement, checks the icon, and sends the code in
                        // one step. Declining leaves everything unchanged.
                        override fun agreeLogin() {
                            isAgreement = true
                            iv_verify_read_state.setImageDrawable(getDrawable(R.drawable.v3_0_login_icon_checked))
                            presenter.sendVerifyCode(1, 11)
                        }

                        override fun unagree() {

                        }
                    })?.show(supportFragmentManager, "loginprivacy")
                } else {
                    presenter.sendVerifyCode(1, 11)
                }
            }

        }

        //授权登录
        im_wauthlogin?.setOnClickListener {
            val mWAuthLoginHelper = WAuthLoginHelper()
            mWAuthLoginHelper.doAuthResult(this@LoginActivity, 1, null)
        }
    }


    override fun onClick(view: View?) {

    }

    override fun initDataBeforeView() {

        if (intent.getBundleExtra("scheme") != null) {
            // Both extras come from the same "scheme" bundle that is later stored in
            // LoginParamsHolder.
            wauthloginback = intent.getBundleExtra("scheme")?.getBoolean("wauthloginback", false)
            sjjFastLogin = intent.getBundleExtra("scheme")?.getString("sjjFastLogin")
        }
        Log.e("一键登录", ">>>>login onCreat:")
        //获取进入登录页面的场景位置
        if (intent.getBundleExtra("scheme") != null) {
            // The stored bundle is what onResume later reads for DUIA_AUTH_LOGIN. The else branch
            // only logs params left from an earlier entry.
            LoginParamsHolder.getInstance().setParams(intent.getBundleExtra("scheme"))
            Log.e("登录", "登录-开始取进入登录的场景位置")
            if (intent.getBundleExtra("scheme")?.getString("position") != null) {
                Log.e("登录", "登录-Position：${intent.getBundleExtra("scheme")?.getString("position")}")
            }
            if (intent.getBundleExtra("scheme")?.get("scene") != null) {
                val st = intent.getBundleExtra("scheme")?.get("scene").toString()
                Log.e("登录", "登录-Scene:$st")
            }
        } else if (LoginParamsHolder.getInstance().getParams() != null) {
            Log.e("登录", "0登录-开始取进入登录的场景位置")
            if (LoginParamsHolder.getInstance().getParams().getString("position") != null) {
                Log.e("登录", "0登录-Position：" + LoginParamsHolder.getInstance().getParams().getString("position"))
            }
            if (LoginParamsHolder.getInstance().getParams().getString("scene") != null) {
                val st = LoginParamsHolder.getInstance().getParams().getString("scene").toString()
                Log.e("登录", "0登录-Scene:$st")
            }
        }

        // Any onekey bundle skips the one-key redirect, whether or not it sets wauthloginback.
        // Only when the bundle is absent, one-key login is enabled and LoginFlagHelper reports it
        // ready does this screen forward its extras to OneKeyLoginActivity and finish.
        if (intent.getBundleExtra("onekey") != null) {
            if (intent.getBundleExtra("onekey")?.getBoolean("wauthOnekeyOhterLogin", false) == true) {
                wauthloginback = true
            }
        } else {
            if (LoginConfig.oneKeyLoginEnabled && LoginFlagHelper.getInstance().isOneKeyLoginReady()) {
                val intent1 = Intent(this, OneKeyLoginActivity::class.java)
                intent1.putExtra("fromwhere", "Login")
                intent1.putExtra("wauthloginback", wauthloginback)
                if (!TextUtils.isEmpty(sjjFastLogin)) {
                    intent1.putExtra("sjjFastLogin", sjjFastLogin)
                }
                startActivity(intent1)
                finish()
            }
        }
    }

    override fun initDataAfterView() {
    }


    /**
     * Passes the user entity to LoginSdkManager, then shows the toast. Exceptions are printed and
     * swallowed so they do not escape the callback.
     */
    override fun codeLoginSucess(entity: UserInfoEntity?) {
        try {
            LoginSdkManager.getInstance().onLoginSuccess(this, entity)
            LoginToastHelper.show("验证码登录成功")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread for each LoginSuccessEvent2 delivered to this subscriber and closes
     * the phone-entry screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginInSuccess(event: LoginSuccessEvent2?) {
        Log.e("登录", "登录成功之后关闭验证码输入手机号页面页面")
        finish()
    }


    /**
     * data picks the toast: 1 and 2 each have their own string, and other values show none. It
     * then opens VerifyCodeLoginActivity with the whitespace-free number and starts a 60-second
     * countdown in both UserInfoHelper and SendCodeCountdown. Finally it records the phone and a
     * code-sent flag.
     */
    override fun sendSucess(data: Int, position: Int) {
        if (data == 1) {
            ToastHelper.show(AppContextHelper.context().getString(R.string.toast_d_sucessToObtainVCode))
        } else if (data == 2) {
            ToastHelper.show(AppContextHelper.context().getString(R.string.toast_d_sucessVoiceCode))
        }
        startActivity(Intent(this@LoginActivity, VerifyCodeLoginActivity::class.java).putExtra("phone", et_phone.text.toString().replace("\\s".toRegex(), "")))
        UserInfoHelper.setCountdownSeconds(60)
        SendCodeCountdown.start(60)
        UserInfoHelper.setLastPhone(inputPhone)
        UserInfoHelper.setCodeSent(true)
    }

    fun sendError(data: Int, position: Int) {
    }

    override fun singleSignOn(res: Int, entity: UserInfoEntity?) {
        // Only -4 triggers navigation: the entity's mobile, with its spaces removed, goes to
        // LoginIdentityVerifyActivity. Other results get no action here.
        if (res == -4) {
            val intent = Intent(this@LoginActivity, LoginIdentityVerifyActivity::class.java)
            intent.putExtra("phone", entity?.mobile?.trim()?.replace(" ".toRegex(), ""))
            startActivity(intent)
        }
    }

    override fun createPresenter(activityLifecycleProvider: ActivityLifecycleProvider?): VerifyCodeLoginPresenter {
        return VerifyCodeLoginPresenter(this)
    }

    override fun initView(view: View?, bundle: Bundle?) {

    }

    override fun onResume() {
        // Runs before super.onResume. If the stored params carry a non-empty DUIA_AUTH_LOGIN and
        // the user is already logged in, this screen is replaced by DuiaAuthLoginActivity.
        if (!TextUtils.isEmpty(LoginParamsHolder.getInstance().getParams().getString("DUIA_AUTH_LOGIN")) && LoginHelper.getInstance().isLogin()) {
            startActivity(Intent(this, DuiaAuthLoginActivity::class.java))
            finish()
        }
        super.onResume()
    }


}
