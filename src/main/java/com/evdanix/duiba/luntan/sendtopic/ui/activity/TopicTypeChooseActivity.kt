/*
 * Lets the user pick a category for a topic whose title, content, picture paths and optional audio
 * arrive as extras on the launching intent, then submits it. business() reads the extras, creates
 * the presenter and starts loading categories; SuccessCate fills the list, while FailGetCate hides
 * the push controls and offers a retry. A throttled click on the push view checks network and
 * login, reads the chosen cid from the adapter and calls sendTopic. SuccessSendTopic posts a
 * SendTopicNotify event, deletes the cached files and closes the screen. The isSending flag is
 * shared by the click handler and every result callback.
 */
package com.evdanix.duiba.luntan.sendtopic.ui.activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.evdanix.duiba.luntan.sendtopic.precenter.SendTopicPrecenter
import com.evdanix.duiba.luntan.sendtopic.ui.SendTopicBaseView
import com.evdanix.duiba.luntan.topiclist.adapter.TopicChooseAdapter
import com.evdanix.duiba.luntan.topiclist.entity.SendTopicNotify
import org.greenrobot.eventbus.EventBus
import utils.FileUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.lt_actvity_choose.*
import session.UserSession
import network.NetworkUtils2
import utils.ToastUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TopicTypeChooseActivity  : BaseActivity(), SendTopicBaseView {

    var topicTitle: String? = null
    var content: String? = null
    /**
     * Filled from the "picList" extra; each string in its list is treated as a file path and
     * wrapped in a File on every send.
     */
    var picList: SelectPic? = null
    var preccenter: SendTopicPrecenter? = null
    var audioLenght: Long = 0
    var audio: String? = null
    var adapter: TopicChooseAdapter? = null
    private var mCate = ArrayList<TopicCates>().toMutableList()

    /**
     * Copied from the adapter on each push click; null or 0 means no category is chosen, and the
     * send is refused.
     */
    var cid: Int? = 0

    override fun setLayoutRes() = R.layout.lt_actvity_choose

    /**
     * The non-null assertion throws if currentContext is null when this is called.
     */
    override fun mContext(): Context =currentContext!!


    override fun dismissLodding() {
        hideProgress()
    }

    override fun showLodding() {
        showEmpty(BaseSubstituteEnum.loading)
    }

    override fun showCountDot(count: Int?) {
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
    }

    /**
     * Both push views are hidden so nothing can be sent without categories; the retry action calls
     * startLoad again.
     */
    override fun FailGetCate() {
        isSending = false
        lt_sendtopic_push_view.visibility = View.GONE
        lt_sendtopic_push.visibility = View.GONE
        showEmpty(BaseSubstituteEnum.loadingFail){
            preccenter?.startLoad()
        }
    }

    override fun FailSendTopic() {
        isSending = false
    }

    /**
     * 布局方法
     */
    override fun handleView() {
        //返回
        RxView.clicks(lt_sendtopic_back_view).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(object : Observer<Any> {
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
            }
            // Because of throttleFirst, only the first click in each 1000 ms window reaches this
            // method.
            override fun onNext(t: Any) {
                finish()
            }
            override fun onError(e: Throwable) {
            }

        })
    }

    override fun SuccessCate(cate: List<TopicCates>) {
        lt_sendtopic_push_view.visibility = View.VISIBLE
        lt_sendtopic_push.visibility = View.VISIBLE
        isSending = false
        mCate = cate.toMutableList()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        lt_RecyclerView_choosetype.setLayoutManager(linearLayoutManager)

        // j counts the categories whose type is 0 and is passed to the adapter with the list; for
        // types [0, 1, 0], j is 2.
        var j=0
        for (i in mCate.indices) {
            // Clears isSelect on every entry, so a reload starts with no category selected.
            mCate[i].isSelect = false
            if (mCate[i].type == 0) {
                j += 1
            }
        }
        if (mCate.size > 0) {
            dismissEmpty()
            // The adapter gets a copy of mCate, not the same list object.
            adapter = TopicChooseAdapter(mCate.toMutableList<TopicCates?>(),j)

            lt_RecyclerView_choosetype.adapter = adapter
        } else {
            // An empty result hides the push controls again, even though they were made visible at
            // the top of this method.
            showEmpty(BaseSubstituteEnum.dataEmpty)
            lt_sendtopic_push.visibility = View.GONE
            lt_sendtopic_push_view.visibility = View.GONE
        }

    }

    override fun click(v: View) {
    }

    override fun SuccessSendTopic() {
        // The event is posted 100 ms later through the view's message queue, while finish() runs
        // right away.
        lt_sendtopic_push_view.postDelayed(({
            EventBus.getDefault().post(SendTopicNotify())
        }), 100)
        isSending = false
        deleteCache()
        finish()
    }

    override fun business() {
        content = intent.getStringExtra("content")
        topicTitle = intent.getStringExtra("title")
        // A missing extra yields null here, and the pictures are then skipped on send.
        picList = intent.extras?.getSerializable("picList") as SelectPic?
        audioLenght = intent.getLongExtra("audioLenght", 0)
        audio = intent.getStringExtra("audio")
        preccenter = SendTopicPrecenter(this, this)
        preccenter?.startLoad()

        RxView.clicks(lt_sendtopic_push_view).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(object : Observer<Any> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Any) {
                // Checks run in a fixed order: network, login, pending send, then category, and
                // each failure shows its own toast.
                if (!NetworkUtils2.isNetworkAvailable(applicationContext)) {
                    ToastUtils.show(currentContext, R.string.net_error)
                    return
                }
                if (UserSession.userId() <= 0) {
                    LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext)
                    ToastUtils.show(applicationContext, R.string.lt_substitute_nologin)
                    return
                }
                // isSending is set to true when a send request goes out, so this branch blocks a
                // second send while one is pending; each success or failure
                // callback clears it.
                if (!isSending) {
                    cid = adapter?.cid
                    if (cid != null && cid != 0) {
                        // Cleared first so that repeated attempts do not add the same files twice.
                        picListFile.clear()
                        if (picList != null) {
                            for (i in picList!!.list.indices) {
                                picListFile.add(File(picList!!.list[i]))
                            }
                        }

                        // Set before sendTopic is called, so a second click during the request
                        // hits the sending toast.
                        isSending = true
                        // Without an audio extra, a null file is passed and audioLenght keeps its
                        // default of 0.
                        if (audio != null) {
                            val file = File(audio!!)
                            // topicTitle!! and content!! throw if those extras were absent from
                            // the intent.
                            preccenter?.sendTopic(cid!!, topicTitle!!, content!!, audioLenght, picListFile, file,0)
                        } else {
                            preccenter?.sendTopic(cid!!, topicTitle!!, content!!, audioLenght, picListFile,null,0)
                        }

                    } else {
                        ToastUtils.show(applicationContext, R.string.lt_topip_nochoose)
                    }

                } else {
                    ToastUtils.show(applicationContext, R.string.lt_topicsending)
                }
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    var isSending = false//记录是否正在发送
    var picListFile = ArrayList<File>()

    /**
     * Called only from SuccessSendTopic, so the cached picture and audio files are kept when a
     * send fails.
     */
    fun deleteCache() {
        FileUtils.delete(FileUtils.getCacheFile(currentContext, "sendtopic_pic"))
        FileUtils.delete(FileUtils.getCacheFile(currentContext, "sendicAudio"))
    }

}
