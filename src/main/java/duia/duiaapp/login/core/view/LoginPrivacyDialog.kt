/*
 * Shows a centered privacy-consent dialog whose two buttons report the user's choice to an
 * OnekeyLoginCallback and then shrink the dialog away. getInstance builds the dialog and fills the
 * button labels, and setPrivacyCallBack attaches the listener. Later, onActivityCreated binds the
 * inflated views, the labels and the linked consent text. A click in onClick starts endAnim and
 * then calls the callback at once, so the callback runs while the dialog is still on screen.
 * dismiss follows when the 300 ms scale animation ends or is cancelled.
 */
package duia.duiaapp.login.core.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl

import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.LoginCommonHelper
import duia.duiaapp.login.ui.userlogin.login.view.OnekeyLoginCallback

class LoginPrivacyDialog : BaseDialogHelper(), BaseClickListener, AndroidExtensions by AndroidExtensionsImpl() {
    private var tv_privacy_privacy: TextView? = null
    private var tv_privacy_agree: TextView? = null
    private var tv_privacy_unagree: TextView? = null

    /**
     * 同意
     */
    var okTitle = "同意并继续"
    /**
     * 不同意
     */
    var noTitle = "不同意"
    private var rootAnim: ObjectAnimator? = null
    /**
     * Animates the dialog's root view from full size to zero on both axes at once over 300 ms. The
     * listener dismisses on both end and cancel, so the dialog still closes if the animation is
     * interrupted.
     */
    private fun endAnim() {
        val animInX = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.0f)
        val animInY = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.0f)
        val animator: Animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            animInX,
            animInY
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 300
        animatorSet.start()
    }

    override fun createView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_loginprivacy, parent, false)
    }
    override fun onActivityCreated(
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(savedInstanceState)
        // This runs after getInstance, so its setCanceledBack(true) replaces the false set there,
        // while touches outside the dialog stay ignored.
        setCanceledBack(true)
        setCanceledOnTouchOutside(false)
        setGravity(Gravity.CENTER)
        val v = view
        tv_privacy_privacy = v?.findViewById(R.id.tv_privacy_privacy)
        tv_privacy_agree = v?.findViewById(R.id.tv_privacy_agree)
        tv_privacy_unagree = v?.findViewById(R.id.tv_privacy_unagree)
        // okTitle and noTitle are read only here, so values set before the view is created show up
        // on the buttons, and later changes are not applied.
        tv_privacy_agree?.text = okTitle
        tv_privacy_unagree?.text = noTitle
        // The HTML markup holds the two agreement links, and interceptHyperLink is given the text
        // view together with this markup.
        LoginCommonHelper.interceptHyperLink(
            tv_privacy_privacy,
            "<font color=\"#757575\">为了更好地保障您的合法权益，请您阅读并同意" +
                "<font color=\"#FF9800\"><a href=\"https://list.app.example/userAgreement\">用户注册协议</a ></font>" +
                "<font color=\"#FF9800\">、</font>" +
                "<font color=\"#FF9800\"><a href=\"https://list.app.example/policy\">隐私条款</a ></font>" +
                "                  </font>"
        )
        ViewClickHelper.bindClick(tv_privacy_agree, this)
        ViewClickHelper.bindClick(tv_privacy_unagree, this)
    }

    /**
     * Returns the same dialog so the call can be chained after getInstance.
     */
    fun setPrivacyCallBack(iPrivacyLoginView: OnekeyLoginCallback?): LoginPrivacyDialog {
        this.iPrivacyLoginView = iPrivacyLoginView
        return this
    }

    var iPrivacyLoginView: OnekeyLoginCallback? = null

    companion object {
        /**
         * A null argument keeps the default label. For example, getInstance(null, "拒绝") leaves the
         * agree button as "同意并继续" and sets the other button to "拒绝".
         */
        fun getInstance(okTitle: String?, noTitle: String?): LoginPrivacyDialog? {
            val dialog = LoginPrivacyDialog()
            dialog.setCanceledBack(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setGravity(Gravity.CENTER)
            if (okTitle != null) {
                dialog.okTitle = okTitle
            }
            if (noTitle != null) {
                dialog.noTitle = noTitle
            }
            return dialog
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_privacy_agree-> {
                //同意并登录
                endAnim()
                iPrivacyLoginView?.agreeLogin()
            }
            R.id.tv_privacy_unagree -> {
                //不同意
                endAnim()
                iPrivacyLoginView?.unagree()
            }
        }
    }
}
