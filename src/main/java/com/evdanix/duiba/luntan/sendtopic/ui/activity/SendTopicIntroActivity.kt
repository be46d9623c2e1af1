/*
 * Shows a full-screen intro menu with today's date and entries for posting a topic, asking for
 * help, the daily question and taking notes through an OCR camera. All wiring happens in
 * handleView, where each entry gets a click stream throttled to one tap per second. Each handler
 * first checks the network and, when offline, shows a toast and closes the intro. The four entries
 * then check login by user id and either launch their target screen and close, or broadcast a
 * login-dialog request and stay open. Runtime flags and the app type decide which entries are
 * visible.
 */
package com.evdanix.duiba.luntan.sendtopic.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.EveryDayPriseHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.module.OnlinPamasCorrelation
import com.evdanix.duiba.luntan.util.LunTanAppUtils
import com.lidroid.xutils.util.ToastUtil
import com.umeng.analytics.MobclickAgent

import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import org.greenrobot.eventbus.EventBus
import network.NetworkUtils2
import utils.ToastUtils
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SendTopicIntroActivity : BaseActivity() {
    /**
     * Layout whose views handleView looks up by id; every findViewById below expects these ids to
     * exist in it.
     */
    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_sendtopic_intro
    }

    override fun business() {

    }

    override fun click(view: View) {
        TODO("not implemented")
    }

    /**
     * Sets up the whole screen in order: the date header, the translucent background, one
     * throttled click stream per entry, and then entry visibility from runtime flags.
     */
    override fun handleView() {
        val tv_backgroud = findViewById<ImageView>(R.id.tv_backgroud)
        tv_backgroud?.setBackgroundColor(Color.parseColor("#000000"))
        //设置当前的日期
        val c = Calendar.getInstance()//获取当前日期
        // Calendar.MONTH counts from 0, so 1 is added: in March get returns 2 and the label reads
        // 3月.
        findViewById<TextView>(R.id.lt_intro_month).text = (c.get(Calendar.MONTH) + 1).toString() + "月"
        findViewById<TextView>(R.id.lt_intro_day).text = c.get(Calendar.DAY_OF_MONTH).toString()
        val sendtopic_intro_bj = findViewById<RelativeLayout>(R.id.sendtopic_intro_bj)
        // mutate() gives this view its own drawable state, so the alpha change below does not
        // spread to other views built from the same background resource.
        val alphaDrawable = sendtopic_intro_bj.background.mutate()
        //设置透明度为 百分之93
        alphaDrawable.alpha = 238
        // Built once and used by the help handler, which adds type 2 before starting it; the topic
        // entry goes through LunTanAppUtils instead, and the note handler creates its own local
        // Intent.
        val intent = Intent(applicationContext, SendTopicActivity::class.java)
        // The note entry is made visible only for app type 4; nothing in this class sets it to
        // GONE.
        if (AppInfo2.getAppType() == 4) {
            findViewById<LinearLayout>(R.id.lt_intro_note).visibility = View.VISIBLE
        }
        // throttleFirst lets the first click through and drops any others for the next 1000 ms.
        // Taps at 0 ms and 600 ms open one screen, while a tap at 1200 ms counts again. The same
        // guard is applied to every entry below.
        RxView.clicks(findViewById<LinearLayout>(R.id.lt_intro_topic))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(o: Any) {
                        if (!NetworkUtils2.isConnected(applicationContext)) {
                            ToastUtils.show(this@SendTopicIntroActivity, R.string.lt_note_net_error)
                            finish()
                        } else {
                            // A user id above 0 counts as logged in; otherwise a login-dialog
                            // broadcast is sent with a source tag, and this screen stays open.
                            if (UserSession.getUserId() > 0) {
                                LunTanAppUtils.startSendTopicActivity(this@SendTopicIntroActivity)
                                finish()
                            } else {
                                LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext, "r_fbtzzc_bbsregister")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        RxView.clicks(findViewById<LinearLayout>(R.id.lt_intro_help))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(o: Any) {
                        if (!NetworkUtils2.isConnected(applicationContext)) {
                            ToastUtils.show(this@SendTopicIntroActivity, R.string.lt_note_net_error)
                            finish()
                        } else {
                            // The analytics event fires whenever the device is online and before
                            // the login check, so taps by logged-out users are counted too.
                            MobclickAgent.onEvent(this@SendTopicIntroActivity, SkuHelper2.getSkuPrefix(ApplicationHelper.mAppContext) + "qiuzhu")
                            if (UserSession.getUserId() > 0) {
                                // The type extra of 2 is what separates this launch from the plain
                                // topic entry; on repeat taps, putExtra on the shared Intent
                                // overwrites the same key.
                                intent.putExtra("type", 2)
                                startActivity(intent)
                                finish()
                            } else {
                                LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext, "r_fbtzzc_bbsregister")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        RxView.clicks(findViewById<LinearLayout>(R.id.lt_intro_everyprace))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(o: Any) {
                        if (!NetworkUtils2.isConnected(applicationContext)) {
                            ToastUtils.show(this@SendTopicIntroActivity, R.string.lt_note_net_error)
                            finish()
                        } else {//打开每日一题页面
                            if (UserSession.getUserId() > 0) {
                                // An implicit Intent addressed by action name; setPackage limits
                                // resolution to this app's own package, so only an activity
                                // declared here with that action can receive it.
                                val `in` = Intent()
                                `in`.action = "duiabang.intent.action.EverydayPriseListActivity"
                                `in`.setPackage(packageName)
                                startActivity(`in`)
                                finish()
                            } else {
                                // Unlike the topic and help entries, this login broadcast carries
                                // no source tag.
                                LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        RxView.clicks(findViewById<LinearLayout>(R.id.lt_intro_note))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(o: Any) {
                        if (!NetworkUtils2.isConnected(applicationContext)) {
                            ToastUtils.show(this@SendTopicIntroActivity, R.string.lt_note_net_error)
                            finish()
                        } else {
                            if (NetworkUtils2.isConnected(applicationContext)) {
                                if (UserSession.getUserId() > 0) {
                                    MobclickAgent.onEvent(applicationContext, SkuHelper2.getSkuPrefix(ApplicationHelper.mAppContext) + "jiahaojibiji")
                                    //判断是否允许进行ocr识别
                                    if (UserHelper.OCR_ALLOW) {//允许
                                        // The camera screen receives an absolute path inside
                                        // app-private files storage as outputFilePath, and every
                                        // launch reuses the same pic.jpg.
                                        val file = File(applicationContext.filesDir, "pic.jpg")
                                        val intent = Intent()
                                        intent.putExtra("outputFilePath", file.absolutePath)
                                        intent.putExtra("contentType", "general")
                                        intent.putExtra("typePath", "noteFragment")
                                        intent.putExtra("bookName", "")
                                        intent.action = "com.evdanix.note.ocr.ui.ocr.ui.camera.CameraNewActivity"
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        intent.setPackage(packageName)
                                        startActivity(intent)
                                        finish()
                                    } else {
                                        // When OCR is not allowed, a request string is posted on
                                        // the default EventBus and the intro stays open. A later
                                        // tap takes the camera path only if UserHelper.OCR_ALLOW
                                        // has become true by then.
                                        EventBus.getDefault().post("apply_for_ocr_token")
                                        ToastUtil.showToast(applicationContext, "token获取中，请稍后")
                                    }
                                } else {
                                    LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext)
                                }
                            } else
                                ToastUtils.show(applicationContext, R.string.lt_note_net_error)
                        }
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        // The close icon just finishes the activity, under the same one-second throttle as the
        // other entries.
        RxView.clicks(findViewById<IconFontTextView>(R.id.send_close))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(o: Any) {
                        finish()
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })

        // These visibility checks run after the click streams are wired; a GONE entry cannot be
        // tapped, so its handler never fires while it is hidden.
        if (!OnlinPamasCorrelation.isHasQiuZhuInApp(applicationContext)) {//没有这个求助跳转
            findViewById<LinearLayout>(R.id.lt_intro_help).visibility = View.GONE
        }
        // Both branches set visibility explicitly, so the layout's default for the daily-question
        // entry has no effect once this runs.
        if (EveryDayPriseHelper.IS_HAS_EVERY_DAY_PRISE) {//每日一题是否存在
            findViewById<LinearLayout>(R.id.lt_intro_everyprace).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.lt_intro_everyprace).visibility = View.GONE
        }

    }
}
