/*
 * Shows a forum tip banner at most once per day. When more than a day has passed since the last
 * display, it requests a tip for the current SKU and group and holds the result for ten seconds.
 * It then sets the title, fades the content in over one second, keeps it for five seconds, fades
 * it out and hides the root. The last display time is kept in a preference, so the daily limit
 * holds across restarts. Resume, unhide and SKU change dispose any pending request and rerun
 * handleView; pause and hide cancel the request, both animators and the delayed fade-out.
 */
package com.evdanix.duiba.luntan

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evdanix.duiba.base_core.eventbus.SkuChangeEvent
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.tool_core.helper.AppContextHelper
import sku.SkuHelper2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe

class TipFragment : BaseFragment() {

    /**
     * 1000*60*60*24 = 86,400,000 ms, the minimum gap between two displays; it fits in an Int
     * because it is below 2^31.
     */
    var oneday: Int = 1000 * 60 * 60 * 24

    var valueAnimator: ObjectAnimator? = null
    var disvalueAnimator: ObjectAnimator? = null
    internal var animationdisposable: Disposable? = null
    internal var disposable: Disposable? = null

    /**
     * The default of 0 makes the first check pass, since the current time minus 0 is far more than
     * a day.
     */
    var lastshowtime: Long by DelegatesExt.preference(AppContextHelper.context(), "lastshowtime", 0L)


    /**
     * Read only by onSkuChange; when it is null, the fragment is not removed there.
     */
    var parent: Fragment? = null

    override fun setLayoutRes() = R.layout.fragment_tip

    override fun handleView() {
        // The root is hidden before the time check, so a call within the day leaves nothing on
        // screen.
        mRootView?.visibility = View.GONE
        if (!checkTime()) {
            return
        }
        // The delay holds the response back for ten seconds before it reaches the main thread, and
        // bindToLifecycle ends the chain with the fragment. The handle is stored so that resume,
        // hide, pause and SKU change can dispose it before it emits.
        disposable = ForumHttpServer.textAreaHttpApi.getTip(SkuHelper.SKU_ID_CURRENT, SkuHelper2.getGroupId(ApplicationHelper.mAppContext).toInt())
                .delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseModle<TopicGeneral>>(this@TipFragment.bindToLifecycle<BaseModle<TopicGeneral>>())
                .subscribe({ modle ->

                    val resInfo = modle.resInfo
                    if (resInfo != null) {
                        // A tap opens the topic detail screen. Types 1, 2 and 3 each pass their
                        // own topic type name, any other type passes an empty name, and the tip is
                        // hidden right after launching.
                        mRootView?.setOnClickListener(View.OnClickListener {

                            if (resInfo.type == 1) {
                                this@TipFragment.open(context, resInfo.id, TopicDetailActivity.TOPIC_EXE_TI_ID_DEFAULT, TopicDetailActivity.TOPIC_EXE_TI_NO_DEFAULT, "电台", "", -1, -1)
                            } else if (resInfo.type == 2) {
                                this@TipFragment.open(context, resInfo.id, TopicDetailActivity.TOPIC_EXE_TI_ID_DEFAULT, TopicDetailActivity.TOPIC_EXE_TI_NO_DEFAULT, "活动", "", -1, -1)
                            } else if (resInfo.type == 3) {
                                this@TipFragment.open(context, resInfo.id, TopicDetailActivity.TOPIC_EXE_TI_ID_DEFAULT, TopicDetailActivity.TOPIC_EXE_TI_NO_DEFAULT, "辅材", "", -1, -1)
                            } else {
                                this@TipFragment.open(context, resInfo.id, TopicDetailActivity.TOPIC_EXE_TI_ID_DEFAULT, TopicDetailActivity.TOPIC_EXE_TI_NO_DEFAULT, "", "", -1, -1)
                            }
                            mRootView!!.visibility = View.GONE
                        })

                    }
                    // Nothing is shown when the server returns no tip data.
                    if (resInfo == null) return@subscribe
                    // Made visible only when tip data exists; the fade-in then starts from the
                    // alpha that cancelObserable or the fade-out left at 0.
                    mRootView!!.visibility = View.VISIBLE
                    bindView(modle.resInfo!!)
                    showalpheAnimation()

                }, { e -> e.printStackTrace() })


    }


    internal fun bindView(topicGeneral: TopicGeneral) {
        mRootView!!.findViewById<TextView>(R.id.tv_title).text = topicGeneral.title
    }

    override fun business() {

    }

    override fun click(view: View) {}

    /**
     * Reruns the whole flow, including the daily check, so a reload within a day shows nothing.
     */
    fun reloadTip() {
        handleView()
    }

    override fun onResume() {
        super.onResume()

        // The pending request is disposed first so that an older delayed response cannot also show
        // the tip.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        reloadTip()

    }


    override fun onPause() {
        super.onPause()
        cancelObserable()
    }

    /**
     * Hiding behaves like onPause, and showing again behaves like onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            cancelObserable()
        } else {
            if (disposable != null) {
                if (!disposable!!.isDisposed) {
                    disposable!!.dispose()
                }
            }
            reloadTip()
        }
    }

    /**
     * The click report only logs its result and is not bound to the lifecycle.
     */
    fun clickAdd2Server() {
        ForumHttpServer.textAreaHttpApi.ClickAdd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ modle -> Log.d("clickAdd2Server", "成功") }, { e -> e.printStackTrace() })

    }

    fun checkTime(): Boolean {
        val now_time = System.currentTimeMillis()
        // The comparison is strict. For example, after a show at time T, a check at T+86,400,000
        // fails and a check at T+86,400,001 passes.
        return now_time - lastshowtime > oneday
    }

    fun checkFragmentShowing(): Boolean {
        // True exactly when the content alpha is 0, the state that cancelObserable and both
        // fade-out callbacks leave behind.
        return mRootView!!.findViewById<RelativeLayout>(R.id.rl_content).alpha == 0f
    }

    fun cancelObserable() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        if (animationdisposable != null) {
            if (!animationdisposable!!.isDisposed) {
                animationdisposable!!.dispose()
            }
        }
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
        }
        if (disvalueAnimator != null && disvalueAnimator!!.isRunning) {
            disvalueAnimator!!.cancel()
        }
        // Alpha is reset to 0 so that a later show fades in from fully transparent.
        mRootView!!.findViewById<RelativeLayout>(R.id.rl_content).alpha = 0f
        mRootView?.visibility = View.GONE

    }

    internal fun showalpheAnimation() {
        // The time is recorded when the fade-in starts, so the one-day window counts from the
        // display and not from the request.
        lastshowtime = System.currentTimeMillis()
        valueAnimator = ObjectAnimator.ofFloat(mRootView!!.findViewById(R.id.rl_content), "alpha", 0.0f, 1.0f).setDuration(1000)
        valueAnimator?.start()
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            // An ObjectAnimator that is cancelled also calls onAnimationEnd, so this flag stops a
            // cancelled fade-in from scheduling the fade-out.
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) disAlphaAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }

    private fun disAlphaAnimation() {
        // The fade-out is created here but starts only after the five-second Rx delay. Disposing
        // animationdisposable before then means it never starts.
        disvalueAnimator = ObjectAnimator.ofFloat(mRootView!!.findViewById(R.id.rl_content), "alpha", 1.0f, 0.0f).setDuration(1000)
        animationdisposable = Observable.just(disvalueAnimator)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { valueAnimator -> valueAnimator?.start() }
        disvalueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Both end and cancel leave alpha at 0 and the root gone, so the next show starts
                // from the same state.
                mRootView!!.findViewById<RelativeLayout>(R.id.rl_content).alpha = 0f
                mRootView?.visibility = View.GONE

            }

            override fun onAnimationCancel(animation: Animator?) {
                mRootView!!.findViewById<RelativeLayout>(R.id.rl_content).alpha = 0f
                mRootView?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
    }

    /**
     * Removes this fragment through the parent's fragment manager; commitAllowingStateLoss also
     * permits the commit after state is saved. It then disposes the pending request and reruns
     * handleView.
     */
    @Subscribe
    internal fun onSkuChange(skuChangeEvent: SkuChangeEvent) {
        if (parent != null) {
            val fragmentManager: FragmentManager? = parent!!.fragmentManager
            if (fragmentManager != null) {
                val transaction: FragmentTransaction? = fragmentManager.beginTransaction()
                if (transaction != null) {
                    transaction.remove(this)?.commitAllowingStateLoss()


                }
            }
        }


        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        handleView()
    }


    /**
     * 打开的通用接口
     */
    fun open(context: Context?, topicId: Long, topicExeTiId: Long,
             topicExeTiNo: Int, topicTypeName: String?, topicFirstPicUrl:
             String?, from: Int, statu: Int) {
        // A null context skips both the click report and the navigation.
        if (context == null) {
            return
        }
        clickAdd2Server()

        val intent = Intent(context, TopicDetailActivity::class.java)
        // The single-top flag is added only when the launching context is not already a
        // TopicDetailActivity.
        if (context !is TopicDetailActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        intent.putExtra(TopicDetailActivity.TOPIC_ID, topicId)
        intent.putExtra(TopicDetailActivity.TOPIC_TYPE_NAME, topicTypeName)
        intent.putExtra(TopicDetailActivity.TOPIC_EXE_TI_ID, topicExeTiId)
        intent.putExtra(TopicDetailActivity.TOPIC_EXE_TI_NO, topicExeTiNo)
        intent.putExtra(TopicDetailActivity.TOPIC_FIRST_URL, topicFirstPicUrl)
        intent.putExtra(TopicDetailActivity.SOURCE_FROM, from)
        intent.putExtra(TopicDetailActivity.ACTIVITY_STATUS, statu)
        context.startActivity(intent)
    }


}
