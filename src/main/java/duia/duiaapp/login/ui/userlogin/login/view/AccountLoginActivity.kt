/*
 * Runs a phone-and-password login screen: the user types a phone number and password, accepts the
 * agreement, and AccountLoginPresenter performs the login. The presenter reads the input through
 * getInputAccount and getInputPw and reports the result back through loginError, singleSignOn or
 * LoginSucce. While the user types, the phone field is regrouped as 3-4-4 digits and the text
 * watchers enable or disable the login button. A per-day failure count kept in shared prefs makes
 * login pass through AccountCheckHelper verification once it reaches five. A successful login
 * posts LoginSuccessEvent2 and finishes, and the subscriber here also finishes when that event
 * arrives.
 */
package duia.duiaapp.login.ui.userlogin.login.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.base.basemvp.MvpActivity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.tencent.mars.xlog.Log
import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.AccountCheckHelper
import duia.duiaapp.login.core.helper.EnvConfig
import duia.duiaapp.login.core.helper.LoginToastHelper
import duia.duiaapp.login.core.model.UserInfoEntity
import duia.duiaapp.login.core.view.LoginPrivacyDialog
import duia.duiaapp.login.core.view.NormalWebViewActivity
import duia.duiaapp.login.ui.getpw.LoginForgetPasswordActivity
import duia.duiaapp.login.ui.userlogin.login.presenter.AccountLoginPresenter
import prefs.SharedPrefsHelper
import loginsdk.LoginSdkManager
import lifecycle.ActivityLifecycleProvider
import loginevent.LoginSuccessEvent2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountLoginActivity : MvpActivity<AccountLoginPresenter>(), AccountLoginView,
    AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * The lifecycle provider argument is ignored; the presenter is built with this activity as its
     * view.
     */
    override fun createPresenter(iActivityLifecycleProvider: ActivityLifecycleProvider?): AccountLoginPresenter {
        return AccountLoginPresenter(this)
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_login_account
    }

    override fun initDataBeforeView() {}
    override fun initView(view: View?, bundle: Bundle?) {}
    /**
     * Binds every lateinit view field; initListener dereferences them all, so this must have run
     * before it.
     */
    override fun findView(view: View?, bundle: Bundle?) {
        cl_account_login = findViewById(R.id.cl_account_login)
        tv_forget_pw = findViewById(R.id.tv_forget_pw)
        iv_account_login_back = findViewById(R.id.iv_account_login_back)
        tv_account_changing_mode = findViewById(R.id.tv_account_changing_mode)
        iv_account_phone_clean = findViewById(R.id.iv_account_phone_clean)
        et_account_pwd = findViewById(R.id.et_account_pwd)
        iv_account_pwd_show = findViewById(R.id.iv_account_pwd_show)
        btn_login_pwd = findViewById(R.id.btn_login_pwd)
        iv_account_pwd_clean = findViewById(R.id.iv_account_pwd_clean)
        et_accont_phone = findViewById(R.id.et_accont_phone)
        iv_account_read_state = findViewById(R.id.iv_account_read_state)
        tv_account_read_hint1 = findViewById(R.id.tv_account_read_hint1)
        tv_account_read_hint2 = findViewById(R.id.tv_account_read_hint2)
        tv_account_read_hint4 = findViewById(R.id.tv_account_read_hint4)
    }

    override fun initDataAfterView() {}
    override fun initListener() {
        cl_account_login.setOnClickListener {
            CommonUtils2.hideKeyboard(
                this
            )
        }
        tv_forget_pw.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    LoginForgetPasswordActivity::class.java
                )
            )
        }
        iv_account_login_back.setOnClickListener { finish() }
        tv_account_changing_mode.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    LoginActivity::class.java
                )
            )
        }
        // Resetting lastSLength to 0 makes the next typed character count as growth, so the phone
        // formatter runs again from an empty field.
        iv_account_phone_clean.setOnClickListener {
            lastSLength = 0
            et_accont_phone.setText("")
        }
        iv_account_pwd_clean.setOnClickListener { et_account_pwd.setText("") }
        iv_account_pwd_show.setOnClickListener {
            // The current inputType decides the toggle: visible-password switches to masked with
            // the not-show icon, and anything else, including the initial masked state, switches
            // to visible.
            if (et_account_pwd.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                et_account_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                iv_account_pwd_show.setImageDrawable(
                    getDrawable(
                        R.drawable.login_not_show_pwd
                    )
                )
            } else {
                et_account_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                iv_account_pwd_show.setImageDrawable(getDrawable(R.drawable.login_show_pwd))
            }
            // Changing inputType can move the cursor, so it is put back at the length of the text
            // with characters up to and including the space trimmed from both ends.
            et_account_pwd.setSelection(et_account_pwd.text.toString().trim { it <= ' ' }.length)
        }
        // Login needs the network first; if the agreement box is unticked, the privacy dialog asks
        // instead, and only its agree callback goes on to log in.
        btn_login_pwd.setOnClickListener {
            if (CommonUtils2.isNetworkAvailable()) {
                if (isAgreement) {
                    login()
                } else {
                    val dialog = LoginPrivacyDialog.getInstance(
                        "同意并登录",
                        "不同意"
                    )
                    dialog?.setPrivacyCallBack(object : OnekeyLoginCallback {
                        override fun agreeLogin() {
                            // Agreeing in the dialog also ticks the on-screen box, so later taps
                            // skip the dialog.
                            isAgreement = true
                            iv_account_read_state!!.setImageDrawable(
                                getDrawable(
                                    R.drawable.v3_0_login_icon_checked
                                )
                            )
                            login()
                        }

                        // Declining leaves isAgreement false and does not log in.
                        override fun unagree() {}
                    })?.show(
                        supportFragmentManager,
                        "loginprivacy"
                    )
                }
            } else {
                ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.toast_d_login_nonetwork))
            }
        }
        et_account_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // From the password side, the button needs at least one password character and
                    // at least 13 phone characters, spaces included, which a formatted 11-digit
                    // number reaches.
                    btn_login_pwd.setEnabled(s.length >= 1 && et_accont_phone.getText()!!.length >= 13)
                    iv_account_pwd_clean.setVisibility(if (s.length > 0) View.VISIBLE else View.GONE)
                    iv_account_pwd_show.setVisibility(if (s.length > 0) View.VISIBLE else View.GONE)
                }
            }
        })
        et_accont_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Regroups the phone text as "xxx xxxx xxxx" on every change, and compares length with
            // lastSLength to tell typing from deletion.
            override fun onTextChanged(sequence: CharSequence?, index: Int, before: Int, count: Int) {
                if (sequence == null || sequence.length == 0) return
                val sb = StringBuilder()
                // Equal lengths, as when one character replaces another, count as deletion here.
                val isIncrease = lastSLength < sequence.length
                lastSLength = sequence.length
                if (isIncrease) {
                    //增加字符
                    for (i in 0 until sequence.length) {
                        //第3位和第8位（第几位从0开始算起）
                        if (i == 3 || i == 8 || sequence[i] != ' ') {
                            sb.append(sequence[i])
                            // When the builder reaches length 4 or 9 and its last character is not
                            // a space, a space goes in before that character, e.g. typing "1381"
                            // gives "138 1".
                            if (sb.length == 4 || sb.length == 9) {
                                //第3和第8
                                val c = sb[sb.length - 1]
                                if (c != ' ') {
                                    sb.insert(
                                        sb.length - 1, ' '
                                    )
                                }
                            }
                        }
                    }
                    // setText below triggers this watcher again with the formatted text; that call
                    // rebuilds an identical string and returns here, which stops the recursion.
                    if (sb.toString() == sequence.toString()) {
                        return
                    }
                    // The cursor goes just after the inserted character, skipping a space the
                    // formatter added. Example: "1381" typed at index 3 gives sb[3] == ' ' and
                    // before 0, so location 5, which falls at the end of "138 1".
                    var location = index + 1
                    if (index < sb.length && sb[index] == ' ') {
                        location = if (before == 0) {
                            location + 1
                        } else {
                            location - 1
                        }
                    } else {
                        if (before == 1) {
                            location--
                        }
                    }
                    et_accont_phone.setText(sb.toString())
                    // minOf keeps the selection within the new text when characters were dropped.
                    et_accont_phone.setSelection(minOf(location, sb.length))
                } else {
                    //删除一个字符
                    if (sequence[sequence.length - 1] == ' ') {
                        et_accont_phone.setText(
                            sb.append(
                                sequence.subSequence(
                                    0, sequence.length - 1
                                )
                            ).toString()
                        )
                        et_accont_phone.setSelection(sequence.length - 1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    iv_account_phone_clean.setVisibility(if (s.length > 0) View.VISIBLE else View.GONE)
                    // From the phone side, the button needs at least 11 non-whitespace phone
                    // characters and at least 6 password characters, so which rule applies depends
                    // on the field edited last.
                    btn_login_pwd.setEnabled(Regex("\\s").replace(s,"").length >= 11 && et_account_pwd.getText()!!.length >= 6)
                }
            }
        })
        // The hint text and the checkbox icon both toggle the same isAgreement flag and redraw the
        // icon to match.
        tv_account_read_hint1.setOnClickListener {
            isAgreement = !isAgreement
            iv_account_read_state.setImageDrawable(
                getDrawable(
                    if (isAgreement) R.drawable.v3_0_login_icon_checked else R.drawable.v3_0_login_icon_nochecked
                )
            )
        }
        iv_account_read_state.setOnClickListener {
            isAgreement = !isAgreement
            iv_account_read_state.setImageDrawable(
                getDrawable(
                    if (isAgreement) R.drawable.v3_0_login_icon_checked else R.drawable.v3_0_login_icon_nochecked
                )
            )
        }
        tv_account_read_hint2.setOnClickListener {
            // The agreement page address is chosen by EnvConfig.env, compared case-insensitively
            // against the three environment names.
            val url = if (EnvConfig.env.equals("rdtest", ignoreCase = true)) {
                "https://list.rd.app.example/userAgreement"
            } else if (EnvConfig.env.equals("test", ignoreCase = true)) {
                "https://list.test.app.example/userAgreement"
            } else if (EnvConfig.env.equals("release", ignoreCase = true)) {
                "https://list.app.example/userAgreement"
            } else {
                ""
            }
            val intent = Intent(this, NormalWebViewActivity::class.java)
            intent.putExtra("title", "《用户注册协议》")
            intent.putExtra("url", url)
            startActivity(intent)
        }
        tv_account_read_hint4.setOnClickListener {
            // The privacy page address is chosen the same way as the agreement page address.
            val url = if (EnvConfig.env.equals("rdtest", ignoreCase = true)) {
                "https://list.rd.app.example/policy"
            } else if (EnvConfig.env.equals("test", ignoreCase = true)) {
                "https://list.test.app.example/policy"
            } else if (EnvConfig.env.equals("release", ignoreCase = true)) {
                "https://list.app.example/policy"
            } else {
                ""
            }
            val intent = Intent(this, NormalWebViewActivity::class.java)
            intent.putExtra("title", "《隐私条款》")
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    //登录限制
    fun login() {
        // Today's failure count is read with the name duia_login and today's date as yyyy.MM.dd,
        // defaulting to 0; loginError writes to the same place, so the count starts over on a new
        // date.
        val key = "duia_login"
        val perviousDateStr = DateUtils2.formatDate(TimeHelper.getCurrentTime(), "yyyy.MM.dd")
        val times = SharedPrefsHelper.getInt(this, key, perviousDateStr, 0)
        // After five or more failures today, the presenter login runs only from the callback
        // AccountCheckHelper.verify invokes, scheduled through ViewClickHelper with delay 0.
        if (times >= 5) {
            AccountCheckHelper.getInstance().verify(this) {
                ViewClickHelper.schedule(
                    0
                ) { view ->
                    CommonUtils2.hideKeyboard(
                        this
                    )
                    getPresenter().login()
                }
            }
        } else {
            CommonUtils2.hideKeyboard(this)
            getPresenter().login()
        }
    }

    /**
     * Adds one to today's failure count that login() checks, e.g. 4 becomes 5, after which logins
     * need verification. Any exception while reading or writing is printed and the count stays as
     * it was.
     */
    override fun loginError() {
        try {
            val duiaLogin = "duia_login"
            val today = DateUtils2.formatDate(TimeHelper.getCurrentTime(), "yyyy.MM.dd")
            val times = SharedPrefsHelper.getInt(this, duiaLogin, today, 0)
            SharedPrefsHelper.putInt(
                this,
                duiaLogin,
                today,
                times + 1
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {}
    /**
     * Whether the user agreed to the terms; starts false each time the activity is created and
     * gates login in the button handler.
     */
    var isAgreement = false
    /**
     * Phone text length seen by the previous onTextChanged call; the formatter compares against it
     * to tell growth from shrinkage.
     */
    var lastSLength = 0

    /**
     * Finishes this screen when a LoginSuccessEvent2 arrives on the main thread, including the one
     * LoginSucce posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginInSuccess(s: LoginSuccessEvent2?) {
        Log.e(
            "登录",
            "登录成功之后关闭账户密码登录页面"
        )
        finish()
    }

    override fun singleSignOn(code: Int, userInfoEntity: UserInfoEntity?) {
        Log.e("登录", "需要单点登录")
        android.util.Log.e("登录", "需要单点登录")
        // Only code -4 leads anywhere, opening identity verification; other codes just log.
        if (code == -4) {
            val intent = Intent(
                this,
                LoginIdentityVerifyActivity::class.java
            )
            // The mobile number is trimmed at both ends and has its spaces removed, and stays null
            // when the entity or its mobile is null.
            val phone: String? = userInfoEntity?.mobile?.trim { it <= ' ' }?.replace(" ", "")
            intent.putExtra("phone", phone)
            startActivity(intent)
        }
    }

    override fun LoginSucce(userInfoEntity: UserInfoEntity?) {
        try {
            // Hands the user to the login SDK, shows the success toast, broadcasts the event and
            // closes; if any step throws, the exception is printed and the remaining steps are
            // skipped.
            LoginSdkManager.getInstance().onLoginSuccess(this, userInfoEntity)
            LoginToastHelper.showToast("密码登录成功")
            EventBusHelper.post(LoginSuccessEvent2())
            finish()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getInputPw(): String {
        // Returned exactly as typed, including spaces.
        return et_account_pwd.text.toString()
    }

    override fun getInputAccount(): String {
        // Strips every whitespace character, including the formatter's grouping spaces, so "138
        // 1234 5678" yields "13812345678".
        val valueA = et_accont_phone.text.toString()
        //去除输入框中的空格
        return Regex("\\s").replace(valueA, "")
    }

    /**
     * Each view field is lateinit and set in findView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cl_account_login: ConstraintLayout
    private lateinit var tv_forget_pw: AppCompatTextView
    private lateinit var iv_account_login_back: AppCompatImageView
    private lateinit var tv_account_changing_mode: AppCompatTextView
    private lateinit var iv_account_phone_clean: AppCompatImageView
    private lateinit var et_account_pwd: AppCompatEditText
    private lateinit var iv_account_pwd_show: AppCompatImageView
    private lateinit var btn_login_pwd: AppCompatButton
    private lateinit var iv_account_pwd_clean: AppCompatImageView
    private lateinit var et_accont_phone: AppCompatEditText
    private lateinit var iv_account_read_state: AppCompatImageView
    private lateinit var tv_account_read_hint1: AppCompatTextView
    private lateinit var tv_account_read_hint2: AppCompatTextView
    private lateinit var tv_account_read_hint4: AppCompatTextView
}
