/*
 * Lets the user request a verification code, type it and have it checked through a VerifyPrecenter
 * that business() builds with this fragment as its VerifyView. A click on the send button asks the
 * presenter for a code. The returnVerifyCode callback then starts a countdown held in codeTimer,
 * and isEndTimer records whether that countdown is still running. Typed text is spread over six
 * one-character TextViews, and a six-character entry goes to the presenter for checking. The
 * fragment also reacts to VerifyNotify and SelectPic events and posts SelectPic and
 * AudioVerifyNotify events over EventBus to report its progress and result.
 */
package com.evdanix.duiba.luntan.topiclist.ui.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.entity.AudioVerifyNotify
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic
import com.evdanix.duiba.luntan.sendtopic.entity.VerifyNotify
import com.evdanix.duiba.luntan.sendtopic.precenter.VerifyPrecenter
import com.evdanix.duiba.luntan.sendtopic.ui.VerifyView
import com.facebook.drawee.view.SimpleDraweeView

import duia.duiaapp.login.core.helper.LoginUserInfoHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import utils.KeyboardUtils
import utils.ToastUtils
import com.jakewharton.rxbinding2.view.RxView

class VerifyFragment : BaseFragment(), VerifyView {

    /**
     * Null until business() runs; every call through it uses ?., so a callback that fires earlier
     * does nothing.
     */
    var preccenter: VerifyPrecenter? = null

    /**
     * The running countdown subscription, replaced by each recodingTimer() call and disposed in
     * onDestroyView().
     */
    var codeTimer: Disposable? = null

    /**
     * True while no countdown is running, which is also the starting state.
     */
    var isEndTimer = true

    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_sendtopic_audioverify
    }

    override fun business() {

        // Built before any listener is wired, so clicks and text changes below always find a
        // presenter.
        preccenter = VerifyPrecenter(this, this)
        val send = requireView().findViewById<Button>(R.id.sendCode__button)

        // throttleFirst passes the first click and drops any further clicks for 1000 ms, so rapid
        // taps send one request. onNext swaps the send button for the timer button at once,
        // without waiting for the presenter; returnVerifyCodeFail swaps them back.
        RxView.clicks(send)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: Any) {
                        preccenter?.sendVerifyCode()
                        requireView().findViewById<Button>(R.id.sendCode__button)!!.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.sendCode__error)!!.visibility = View.GONE
                        requireView().findViewById<Button>(R.id.timer__verifybutton)!!.visibility = View.VISIBLE
                    }

                    override fun onError(e: Throwable) {

                    }
                })

        val close = requireView().findViewById<SimpleDraweeView>(R.id.lt_verify_close)
        RxView.clicks(close)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    // Posts the same SelectPic with showVerify 3 that updateInfo() posts after a
                    // successful check.
                    override fun onNext(t: Any) {
                        val selectPic = SelectPic(ArrayList())
                        selectPic.showVerify = 3
                        EventBus.getDefault().post(selectPic)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                })

        requireView().findViewById<EditText>(R.id.verifyCode__edit)?.addTextChangedListener(object : TextWatcher {
            // Runs on every change, including the programmatic clear in getUserInfo(true).
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // All six boxes are blanked first so that characters deleted from the field do not
                // stay on screen.
                requireView().findViewById<TextView>(R.id.tverifycode1)!!.text = ""
                requireView().findViewById<TextView>(R.id.tverifycode2)!!.text = ""
                requireView().findViewById<TextView>(R.id.tverifycode3)!!.text = ""
                requireView().findViewById<TextView>(R.id.tverifycode4)!!.text = ""
                requireView().findViewById<TextView>(R.id.tverifycode5)!!.text = ""
                requireView().findViewById<TextView>(R.id.tverifycode6)!!.text = ""

                // The text is trimmed only at its ends, so " 1234 " becomes "1234": boxes one to
                // four show 1, 2, 3 and 4, and boxes five and six stay empty.
                for (i in 0 until requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.text.trim().length) {
                    if (requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.text.trim().length > i) {
                        val id = when (i) {
                            0 -> {
                                R.id.tverifycode1
                            }
                            1 -> {
                                R.id.tverifycode2
                            }
                            2 -> {
                                R.id.tverifycode3
                            }
                            3 -> {
                                R.id.tverifycode4
                            }
                            4 -> {
                                R.id.tverifycode5
                            }
                            5 -> {
                                R.id.tverifycode6
                            }
                            else -> null
                        }
                        // Indexes 6 and above map to null, so characters past the sixth are never
                        // shown.
                        if (id != null) {
                            requireView().findViewById<TextView>(id)!!.text =
                                    requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.text.trim().subSequence(i, i + 1).toString()
                        }
                    }
                }
                // Only an exact length of 6 starts a check. A seventh character gives length 7,
                // which falls into the else branch and hides the error without checking again.
                if (requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.text.trim().length == 6) {
                    preccenter?.checkVerifyCode(requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.text.trim().toString())
                    requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.isCursorVisible = false
                } else {
                    requireView().findViewById<TextView>(R.id.sendCode__error)!!.visibility = View.GONE
                    requireView().findViewById<EditText>(R.id.verifyCode__edit)!!.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun handleView() {
    }

    override fun click(view: View) {
    }

    /**
     * Priority 100 lets this subscriber receive the event before lower-priority MAIN subscribers.
     * Only code 1 focuses the field and opens the keyboard; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    fun receiveEvent(eventBean: VerifyNotify) {
        if (eventBean.code == 1) {
            requireView().findViewById<EditText>(R.id.verifyCode__edit)?.requestFocus()
            KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(R.id.verifyCode__edit))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    fun receiveEvent(eventBean: SelectPic) {
        // Only showVerify 2 asks the presenter for user info; this class itself posts values 1 and
        // 3, which this handler ignores.
        if (eventBean.showVerify == 2) {
            preccenter?.getUserInfo()
        }
    }

    override fun showLodding() {
        showEmpty(BaseSubstituteEnum.loading)
    }

    override fun dismissLodding() {
        dismissEmpty()
    }


    /**
     * With isNeed false it posts the same AudioVerifyNotify(true) that updateInfo() posts after a
     * successful check, and does nothing else.
     */
    override fun getUserInfo(isNeed: Boolean) {
        if (!isNeed) {
            val selectPic = AudioVerifyNotify(true)
            EventBus.getDefault().post(selectPic)
        } else {

            // While a countdown is still running, no new code is sent and the current field and
            // timer stay as they are.
            if (isEndTimer) {
                requireView().findViewById<Button>(R.id.sendCode__button)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sendCode__error)?.visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.verifyCode_picsend)?.visibility = View.GONE
                requireView().findViewById<Button>(R.id.timer__verifybutton)?.visibility = View.VISIBLE
                // Clearing the text triggers the watcher, which blanks the six boxes and, since
                // the length is 0, hides the error and shows the cursor.
                requireView().findViewById<EditText>(R.id.verifyCode__edit)?.text = null
                preccenter?.sendVerifyCode()
                requireView().findViewById<RelativeLayout>(R.id.verifyCode_picsend)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.verifyCode__phone)?.text = LoginUserInfoHelper.getInstance().userInfo?.mobile ?: ""
            }
            // Posted whether or not a new code was sent above.
            val selectPic = SelectPic(ArrayList())
            selectPic.showVerify = 1
            EventBus.getDefault().post(selectPic)
        }
    }

    override fun getUserInfoFail() {
    }

    override fun checkCode() {
        // Asks the presenter to update user info; updateInfo() or updateInfoFail() handle the
        // outcome on screen.
        preccenter?.updateUserInfo()
        requireView().findViewById<TextView>(R.id.sendCode__error)?.visibility = View.GONE
    }

    override fun checkCodeFail() {
        // The error stays visible until the next edit that leaves the text at a length other than
        // 6, or a successful check.
        requireView().findViewById<TextView>(R.id.sendCode__error)?.visibility = View.VISIBLE
    }

    /**
     * 验证码倒计时
     */
    fun recodingTimer() {
        // While false, getUserInfo(true) does not send another code. The completion Action, an
        // error of this timer, or destroying the view sets it back to true.
        codeTimer?.dispose()
        isEndTimer = false
        requireView().findViewById<Button>(R.id.timer__verifybutton)?.visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.sendCode__button)?.visibility = View.GONE
        // interval(0, 1 s) emits 0, 1, 2 … and take(62) stops after 61, so completion arrives
        // about 61 seconds after the start.
        codeTimer = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(62)
                .doOnSubscribe { }
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long?) {
                        // Tick 0 shows "60s" and tick 59 shows "1s". Ticks 60 and 61 are skipped
                        // here, so "1s" stays on screen until the completion Action runs.
                        if (60 - aLong!! > 0) {
                            requireView().findViewById<Button>(R.id.timer__verifybutton)?.text = (60 - aLong).toString() + "s"
                        }
                    }
                }, Consumer<Throwable> { t: Throwable? -> isEndTimer = true }, object : Action {
                    // Runs only on normal completion and restores the send button. The error
                    // Consumer above only resets isEndTimer and leaves the timer button showing.
                    @Throws(Exception::class)
                    override fun run() {
                        requireView().findViewById<Button>(R.id.timer__verifybutton)?.visibility = View.GONE
                        requireView().findViewById<Button>(R.id.timer__verifybutton)?.text = ""
                        requireView().findViewById<Button>(R.id.sendCode__button)?.visibility = View.VISIBLE
                        isEndTimer = true
                    }
                })
    }

    override fun returnVerifyCode() {
        // The countdown starts only after the presenter reports a successful send.
        ToastUtils.showToast(context, "验证码发送成功")
        recodingTimer()
    }

    override fun returnVerifyCodeFail() {
        // Undoes the button swap made in the send click handler so that the user can ask again.
        requireView().findViewById<Button>(R.id.timer__verifybutton)?.visibility = View.GONE
        requireView().findViewById<Button>(R.id.sendCode__button)?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Disposing before the view goes away stops ticks and completion from calling
        // requireView(), which throws once the view is gone.
        codeTimer?.dispose()
        isEndTimer = true
        super.onDestroyView()
    }

    override fun showWrongStatePlaceholder(t: Throwable) {
    }

    override fun showNoDataPlaceholder(t: Throwable) {
    }

    override fun showNoNetPlaceholder(t: Throwable) {
    }

    override fun mContext(): Context {
        // Returns the application context, which stays valid even when this fragment is detached.
        return ApplicationHelper.mAppContext
    }

    override fun updateInfo() {
        ToastUtils.showToast(context, "验证通过")
        // Reports success as AudioVerifyNotify(true), then posts the same SelectPic with
        // showVerify 3 that the close button posts.
        val selectPic = AudioVerifyNotify(true)
        EventBus.getDefault().post(selectPic)
        requireView().findViewById<RelativeLayout>(R.id.verifyCode_picsend)?.visibility = View.GONE
        val selectPic1 = SelectPic(ArrayList())
        selectPic1.showVerify = 3
        EventBus.getDefault().post(selectPic1)
    }

    override fun updateInfoFail() {
        // Only shows a toast; the field, the error text and the countdown are left as they are.
        ToastUtils.showToast(context, "验证失败，请重新发送")
    }
}
