package duia.duiaapp.login.core.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.CommonUtils2

import duia.duiaapp.login.R
import duia.duiaapp.login.api.LoginApiService
import duia.duiaapp.login.core.helper.AccountCheckHelper
import duia.duiaapp.login.core.helper.DeviceInfoHelper
import session.UserSession
import duia.duiaapp.login.core.model.UserInfoEntity

import appconfig.AppConfig

class VerifyIdentityDialog(context: Activity) : Dialog(context) {

    private var mInput: AppCompatEditText? = null
    private var mButton: AppCompatButton? = null
    var mActivity: Activity? = null
    private var mWrongCount = 0

    fun initListener() {
        mButton?.setOnClickListener {
            // 错误达到5次后需先通过校验再验证
            if (mWrongCount >= 5) {
                // The network is checked before the extra verification starts, so an offline user
                // gets a hint instead of a failed check.
                if (CommonUtils2.isNetworkAvailable()) {
                    AccountCheckHelper.getInstance().startVerify(mActivity) { verifyIdentity() }
                } else {
                    ToastHelper.showToast("请检查网络状态")
                }
            } else {
                verifyIdentity()
            }
        }
    }

    private fun verifyIdentity() {
        // Input longer than 20 characters is rejected locally, so no request is sent and the wrong
        // count does not change.
        if (mInput?.text.toString().length > 20) {
            ToastHelper.showToast("请输入小于20位的密码")
            return
        }

        val loginApi = ServiceGenerator.getService(LoginApiService::class.java)
        loginApi.verifyPassword(
            //账号和密码均用RSA公钥加密后提交
            CommonUtils2.rsaEncrypt(
                UserSession.getInstance().getAccount(),
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="
            ),
            1,
            CommonUtils2.rsaEncrypt(
                mInput?.text.toString(),
                "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ=="
            ),
            AppConfig.getAppType(),
            DeviceInfoHelper.getDeviceId(),
            2
        )
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<UserInfoEntity>() {
                // Both network errors and server-reported failures count toward the 5-attempt
                // threshold.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastHelper.showToast("验证失败")
                    mWrongCount++
                }

                override fun onException(exception: BaseModel<*>) {
                    super.onException(exception)
                    ToastHelper.showToast("密码错误")
                    mWrongCount++
                }

                // Only a successful check closes the dialog. The dialog cannot be cancelled, so
                // this is the only way out.
                override fun onSuccess(t: UserInfoEntity) {
                    dismiss()
                }
            })
    }

    fun initView() {
        // The count starts at 0 each time the dialog is created. It is not kept across separate
        // dialog instances.
        mWrongCount = 0
        mInput = findViewById(R.id.login_dialog_verify_identity_input)
        mButton = findViewById(R.id.login_dialog_verify_identity_btn)
        val account = findViewById<AppCompatTextView>(R.id.login_dialog_verify_identity_account)
        // The account is shown masked, but the full account is what gets encrypted and sent.
        account?.text = "验证账号：${CommonUtils2.maskAccount(UserSession.getInstance().getAccount())}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_verify_identity)
        // Back press and outside taps are disabled so the user cannot skip identity verification.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A transparent window background lets the layout's own shape and background show through.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
        initListener()
    }

    init {
        mActivity = context
    }
}
